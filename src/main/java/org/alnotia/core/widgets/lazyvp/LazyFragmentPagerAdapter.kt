package org.alnotia.core.widgets.lazyvp

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewpager.widget.PagerAdapter

/**
 * Fragment pager adapter that adds a [Laziable] fragment only when its page becomes the current
 * one, so the pages the ViewPager keeps off screen do not load before they are shown. Other
 * fragments are added at once, as FragmentPagerAdapter does.
 */
abstract class LazyFragmentPagerAdapter(private val fragmentManager: FragmentManager) : PagerAdapter() {

    /** Marks a page fragment that is created at once but added only when its page is shown. */
    interface Laziable

    private var transaction: FragmentTransaction? = null
    private var currentPrimaryItem: Fragment? = null
    private val lazyItems = SparseArray<Fragment>()

    abstract fun getItem(container: ViewGroup, position: Int): Fragment

    /** Names the fragment of a page in the FragmentManager; by default the position. */
    open fun getItemId(position: Int): Long = position.toLong()

    private fun transaction(): FragmentTransaction =
        transaction ?: fragmentManager.beginTransaction().also { transaction = it }

    private fun name(container: ViewGroup, position: Int) = "lazyvp:${container.id}:${getItemId(position)}"

    override fun startUpdate(container: ViewGroup) {
        check(container.id != View.NO_ID) { "ViewPager with adapter $this requires a view id" }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        var fragment = fragmentManager.findFragmentByTag(name(container, position))
        if (fragment != null) {
            transaction().attach(fragment)
        } else {
            fragment = getItem(container, position)
            if (fragment is Laziable) {
                lazyItems.put(position, fragment)
            } else {
                transaction().add(container.id, fragment, name(container, position))
            }
        }
        if (fragment !== currentPrimaryItem) {
            fragment.setMenuVisibility(false)
        }
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (lazyItems.get(position) === obj) {
            // never added
            lazyItems.remove(position)
        } else {
            transaction().detach(obj as Fragment)
        }
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        val fragment = obj as Fragment
        if (fragment !== currentPrimaryItem) {
            currentPrimaryItem?.setMenuVisibility(false)
            fragment.setMenuVisibility(true)
            currentPrimaryItem = fragment
        }
        val lazy = lazyItems.get(position)
        if (lazy != null) {
            lazyItems.remove(position)
            transaction().add(container.id, lazy, name(container, position))
        }
    }

    override fun finishUpdate(container: ViewGroup) {
        transaction?.commitNowAllowingStateLoss()
        transaction = null
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = (obj as Fragment).view === view
}
