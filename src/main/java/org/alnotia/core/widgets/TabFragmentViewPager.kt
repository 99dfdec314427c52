/*
 * Hosts fragment pages that are built on first request from given instances, from one class or
 * from a class per position, and runs bindArgs on each new fragment. The private adapter caches
 * each fragment by position, so getItem and currentFragment can return it. setupTabLayout names
 * the pages and links a TabLayout. Each setupData call makes a new adapter with a fresh serial, so
 * its fragment tags differ from those of the previous adapter.
 */
package org.alnotia.core.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import org.alnotia.core.widgets.lazyvp.LazyFragmentPagerAdapter

/**
 * ViewPager of fragment pages (lazily added, see [LazyFragmentPagerAdapter]), given as instances
 * or as classes; bindArgs gives each new page its arguments.
 */
open class TabFragmentViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    private var pages: PageAdapter? = null

    /** Number of pages; 0 before setupData. */
    val count: Int
        get() = adapter?.count ?: 0

    /** The fragment of the current page, null before it is created. */
    val currentFragment: Fragment?
        get() = getItem(currentItem)

    /**
     * Null when setupData has not run, when the position is out of range, or when that page has
     * not been created or found again yet.
     */
    fun getItem(position: Int): Fragment? = pages?.fragments?.getOrNull(position)

    @JvmOverloads
    fun setupData(fragmentManager: FragmentManager, fragments: Array<out Fragment>, bindArgs: ((Int, Fragment) -> Any?)? = null) {
        setup(fragmentManager, fragments.size, bindArgs) { fragments[it] }
    }

    @JvmOverloads
    fun setupData(fragmentManager: FragmentManager, clazz: Class<out Fragment>, count: Int, bindArgs: ((Int, Fragment) -> Any?)? = null) {
        // Every page is a new instance of the same class, made through its no-argument
        // constructor.
        setup(fragmentManager, count, bindArgs) { clazz.newInstance() }
    }

    @JvmOverloads
    fun setupData(fragmentManager: FragmentManager, classes: Array<out Class<out Fragment>>, bindArgs: ((Int, Fragment) -> Any?)? = null) {
        setup(fragmentManager, classes.size, bindArgs) { classes[it].newInstance() }
    }

    private fun setup(fragmentManager: FragmentManager, count: Int, bindArgs: ((Int, Fragment) -> Any?)?, create: (Int) -> Fragment) {
        // bindArgs runs once per fragment, right after it is created, and its return value is
        // dropped.
        val pageAdapter = PageAdapter(fragmentManager, count) { position ->
            create(position).also { bindArgs?.invoke(position, it) }
        }
        pages = pageAdapter
        adapter = pageAdapter
    }

    /** Tabs for the pages with these titles, in page order; selects selectIndex. */
    fun setupTabLayout(tabLayout: TabLayout, selectIndex: Int = 0, vararg titles: String) {
        // Titles are stored before notifyDataSetChanged so that setupWithViewPager reads them
        // through getPageTitle; the loop below sets them again on the created tabs.
        pages?.titles = titles.toList()
        adapter?.notifyDataSetChanged()
        tabLayout.setupWithViewPager(this)
        titles.forEachIndexed { i, title -> tabLayout.getTabAt(i)?.text = title }
        // An index outside 0 until count, such as 5 with 3 pages, keeps the current page.
        if (selectIndex in 0 until count) {
            currentItem = selectIndex
            tabLayout.getTabAt(selectIndex)?.select()
        }
    }

    private class PageAdapter(fragmentManager: FragmentManager, private val size: Int, private val create: (Int) -> Fragment) :
        LazyFragmentPagerAdapter(fragmentManager) {
        // Tells the pages of this adapter from those of an earlier one in the FragmentManager.
        private val serial = nextSerial++
        val fragments = arrayOfNulls<Fragment>(size)
        var titles: List<String> = emptyList()

        override fun getItem(container: ViewGroup, position: Int): Fragment =
            fragments[position] ?: create(position).also { fragments[position] = it }

        /**
         * Records whatever fragment LazyFragmentPagerAdapter returns, including one found again by
         * its tag in the FragmentManager, so getItem sees it too.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            super.instantiateItem(container, position).also { fragments[position] = it as Fragment }

        /**
         * Serial 2 and position 3 give id 20003, the number that goes into the fragment's tag.
         */
        override fun getItemId(position: Int): Long = serial.toLong() * 10000 + position

        override fun getCount(): Int = size

        override fun getPageTitle(position: Int): CharSequence? = titles.getOrNull(position)
    }

    private companion object {
        var nextSerial = 0
    }
}
