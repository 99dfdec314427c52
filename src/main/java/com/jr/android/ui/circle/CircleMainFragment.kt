package com.jr.android.ui.circle

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.circle.ShowFirstPageClickListener
import app.circle.ShowSecondPageClickListener
import com.jalvonia.www.R
import org.alnotia.core.base.BaseFragment
import org.alnotia.core.widgets.TabFragmentViewPager

/**
 * The circle tab of MainActivity: two header tabs over a pager of the hot-sale goods circle
 * (CircleItemFragment1) and the marketing articles (CircleItemFragment2).
 */
class CircleMainFragment : BaseFragment() {

    override val isUsingBaseLayout: Boolean = false

    override fun onResultLayoutResId(): Int = R.layout.fragment_circle_main

    private val pager: TabFragmentViewPager
        get() = getView(R.id.tvp) as TabFragmentViewPager

    override fun onInitLayout() {
        pager.setupData(childFragmentManager, arrayOf(CircleItemFragment1(), CircleItemFragment2()))
        highlight(0)
    }

    override fun onBindListener() {
        getView(R.id.circleFirstTv).setOnClickListener(ShowFirstPageClickListener(this))
        getView(R.id.circleSecondTv).setOnClickListener(ShowSecondPageClickListener(this))
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = highlight(position)
        })
    }

    /** The header tab of the shown page is bold and red, the other plain grey. */
    private fun highlight(position: Int) {
        val ctx = context ?: return
        listOf(R.id.circleFirstTv, R.id.circleSecondTv).forEachIndexed { i, id ->
            (getView(id) as TextView).apply {
                val selected = i == position
                isSelected = selected
                setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
                setTextColor(ContextCompat.getColor(ctx, if (selected) R.color.a07_red else R.color.a07_text_gray))
            }
        }
    }
}
