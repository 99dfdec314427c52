/*
 * Shows one configured home section as a two-column grid inside a FirstPlusFragment, decoding its
 * section data from JSON in the arguments. Unlike the other list fragments, it passes scroll state
 * and vertical deltas straight to the parent, which decides how its picture and floating button
 * react. The parent field is set in onInitLayout and must be assigned before any scroll callback
 * fires.
 */
package com.jr.android.ui.index.first

import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.main.ViewIds
import app.home.first.HomeChildPlusItemClickListener
import app.home.first.HomeChildPlusListLoader
import com.jr.android.newModel.HomeData
import com.jr.android.ui.adapter.MBAreaAdapter
import com.jr.android.widget.SpaceItemDecoration
import com.jalvonia.www.R
import org.alnotia.utils.DensityUtils
import org.alnotia.http.JsonUtils
import org.alnotia.core.base.BaseFragment
import org.alnotia.core.widgets.RecyclerViewX
import org.alnotia.core.widgets.lazyvp.LazyFragmentPagerAdapter

//首页 带配置的 板块 列表
class HomeChildListPlusFragment : BaseFragment(), LazyFragmentPagerAdapter.Laziable {
    var adapter: MBAreaAdapter = MBAreaAdapter()
    private lateinit var parent: FirstPlusFragment
    //初始化列表
    override fun onInitLayout() {
        // Throws if this fragment is not a child of FirstPlusFragment.
        parent = parentFragment as FirstPlusFragment
        //初始化列表 样式 为 grid 布局 一行显示两个内容
        val mlayoutManager = GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false)
        view!!.findViewById<RecyclerViewX>(ViewIds.rvXX).layoutManager = mlayoutManager
        view!!.findViewById<RecyclerViewX>(ViewIds.rvXX).addItemDecoration(
                SpaceItemDecoration(
                        DensityUtils.dip2px(context!!, 5f).toInt(),
                        1
                )
        )
        //设置适配器
        view!!.findViewById<RecyclerViewX>(ViewIds.rvXX).adapter = adapter
    }

    override fun onResultLayoutResId() = R.layout.fragment_home_child_list_plus

    override fun onInit() {}
    /**
     * 绑定 监听
     * item 点击跳转页面
     */
    override fun onBindListener() {
        //点击 每个Item 跳转页面
        adapter.onItemClickListener = HomeChildPlusItemClickListener(this)
        view!!.findViewById<RecyclerViewX>(ViewIds.rvXX).addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The base call runs first, and then the new state, such as idle or dragging, goes
                // to the parent.
                super.onScrollStateChanged(recyclerView, newState)
                parent.picVisible(newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Every delta, including 0, is passed on with no item-count check here; a positive
                // dy means the content moved toward its end.
                parent.fabVisible(dy)
            }
        })
    }

    //启动 加载数据
    override fun start() {
        //从上个页面传递过来的数据
        val json = arguments!!.getString("data", "")
        // Decoding failures are logged with the JSON and become null, which skips loading.
        val data: HomeData? = try {
            JsonUtils.moshi.adapter(HomeData::class.java).fromJson(json)
        } catch (e: Exception) {
            Log.e(JsonUtils::class.java.simpleName,
                    "json or class error , from  " + HomeData::class.java.simpleName + " \nerror json :" + json)
            e.printStackTrace()
            null
        }
        //初始化 首页发现 页面 的单独的模块数据 使用 带配置的 刷新
        if (data != null) {
            // The loader receives both the decoded data and this fragment.
            view!!.findViewById<RecyclerViewX>(ViewIds.rvXX).refresh(HomeChildPlusListLoader(data, this))
        }
    }
}
