package com.jr.android.ui.index.xg

import android.widget.TextView
import app.main.ViewIds
import app.ui.xg.listeners.XGListPlusBackClickHandler
import app.ui.xg.listeners.XGListPlusFragmentArgsFactory
import com.google.android.material.tabs.TabLayout
import com.jalvonia.www.R
import com.jr.android.newModel.TabModel
import org.alnotia.core.base.BaseFragment
import org.alnotia.core.widgets.TabFragmentViewPager
import org.alnotia.core.widgets.lazyvp.LazyFragmentPagerAdapter

/**
 * The ranking (argument "type" true) or best-seller page of a flash-sale column: one tab per goods
 * category, each an XGListPlus2Fragment of the page's column ids and the category's cid.
 */
class XGListPlusFragment : BaseFragment(), LazyFragmentPagerAdapter.Laziable {

    /** The goods categories of the lists (cid 0: all). */
    private val tabs: List<TabModel> = listOf("全部", "女装", "男装", "内衣", "美妆", "配饰", "鞋品", "箱包", "儿童",
            "母婴", "居家", "美食", "数码", "家电", "其他", "车品", "文体", "宠物")
            .mapIndexed { i, name -> TabModel().apply { id = i; this.name = name } }

    override val isUsingBaseLayout: Boolean = false

    override fun onResultLayoutResId(): Int = R.layout.a04_fragment_xg_list_plus

    override fun onInitLayout() {
        val ranking = arguments?.getBoolean("type", false) ?: false
        requireView().findViewById<TextView>(R.id.titleTv).text = if (ranking) "热销榜单" else "大家都在买"
    }

    override fun onBindListener() {
        onClick(XGListPlusBackClickHandler(this), R.id.backIv)
    }

    override fun start() {
        val pager = requireView().findViewById<TabFragmentViewPager>(ViewIds.tabFvp)
        if (pager.count > 0) return
        pager.setupData(childFragmentManager, XGListPlus2Fragment::class.java, tabs.size, XGListPlusFragmentArgsFactory(tabs, this))
        pager.setupTabLayout(requireView().findViewById<TabLayout>(ViewIds.tabLayout), 0, *tabs.map { it.name ?: "" }.toTypedArray())
    }
}
