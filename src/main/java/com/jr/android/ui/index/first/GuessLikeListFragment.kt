/*
 * Shows a two-column grid of recommended items in a lazily loaded pager page, with pull-to-refresh
 * and a floating button that follows the scroll direction. onInitLayout builds the grid and
 * attaches the adapter. onBindListener wires item clicks, scrolling, refresh and the button. start
 * asks the list to refresh through a loader built with this fragment. Every step reaches views
 * through view!!, so each one must run while the fragment's view exists.
 */
package com.jr.android.ui.index.first

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.orhanobut.logger.Logger
import app.main.ViewIds
import app.home.first.GuessLikeItemClickListener
import app.home.first.GuessLikeListLoader
import app.home.first.GuessLikeRefreshListener
import app.home.first.GuessLikeScrollClickListener
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jr.android.ui.adapter.MBAreaAdapter
import com.jr.android.widget.SpaceItemDecoration
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.jalvonia.www.R
import org.alnotia.utils.DensityUtils
import org.alnotia.core.base.BaseFragment
import org.alnotia.core.widgets.RecyclerViewX
import org.alnotia.core.widgets.lazyvp.LazyFragmentPagerAdapter

/****
 * 首页 猜你喜欢 板块
 * */
class GuessLikeListFragment : BaseFragment(), LazyFragmentPagerAdapter.Laziable {
    //适配器
    var adapter: MBAreaAdapter = MBAreaAdapter()
    /**
     * Starts at 1 and is never changed in this class; it and adapter are public, so the listeners
     * and loader built with this fragment can reach them.
     */
    var page: Int = 1
    //初始化 界面
    override fun onInitLayout() {
        // Two spans, vertical and not reversed, so items fill each row left to right, two per row.
        val mlayoutManager = GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false)
        view!!.findViewById<RecyclerViewX>(ViewIds.rvXX).layoutManager = mlayoutManager
        // The spacing is 5 dp converted to pixels and truncated to an Int, so it scales with
        // screen density.
        view!!.findViewById<RecyclerViewX>(ViewIds.rvXX).addItemDecoration(
                SpaceItemDecoration(
                        DensityUtils.dip2px(context!!, 5f).toInt(),
                        1
                )
        )
        view!!.findViewById<RecyclerViewX>(ViewIds.rvXX).adapter = adapter
    }

    override fun onResultLayoutResId() = R.layout.fragment_guess_like_list

    override fun onInit() {}

    fun getIMEI(context: Context): String {
        var imei = ""
        try {
            //实例化TelephonyManager对象
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            //获取IMEI号
            val deviceId: Any = if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                tm.deviceId
            } else {
                tm.javaClass.getMethod("getImei").invoke(tm)
            }
            imei = deviceId.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            imei = ""
        }
        Logger.e("imei$imei")
        return imei
    }

    override fun onBindListener() {
        //列表 点击 事件
        adapter.onItemClickListener = GuessLikeItemClickListener(this)
        //列表 滑动 时 切换 fab 的显示
        view!!.findViewById<RecyclerViewX>(ViewIds.rvXX).addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // The button is toggled only once the adapter holds more than 10 items;
                        // with 10 or fewer, its visibility is left as it is. For example, with 11
                        // items, a scroll of dy = -12 shows a hidden button, while dy = 8 hides a
                        // shown one.
                        if (adapter.data.isNotEmpty() && adapter.data.size > 10) {
                            // A zero vertical delta, as in a purely horizontal scroll or a layout
                            // pass, hides the button.
                            if (dy == 0) {
                                view!!.findViewById<FloatingActionButton>(ViewIds.fab).visibility = View.GONE
                            } else if (dy > 0) {
                                if (view!!.findViewById<FloatingActionButton>(ViewIds.fab).visibility == View.VISIBLE) {
                                    view!!.findViewById<FloatingActionButton>(ViewIds.fab).visibility = View.GONE
                                }
                            } else {
                                // A negative dy means the content moved toward its start; the
                                // button reappears only if it was hidden.
                                if (view!!.findViewById<FloatingActionButton>(ViewIds.fab).visibility == View.GONE) {
                                    view!!.findViewById<FloatingActionButton>(ViewIds.fab).visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }
        )

        //下拉刷新 监听
        view!!.findViewById<SmartRefreshLayout>(ViewIds.refreshLayout).setOnRefreshListener(GuessLikeRefreshListener(this))
        //关闭 加载更多
        view!!.findViewById<SmartRefreshLayout>(ViewIds.refreshLayout).setEnableLoadMore(false)
        view!!.findViewById<FloatingActionButton>(ViewIds.fab).setOnClickListener(GuessLikeScrollClickListener(this))
    }


    /**
     * Loading begins here and not in the empty onInit; refresh receives a loader that holds this
     * fragment and so can reach adapter and page.
     */
    override fun start() {
        //初始化 猜你喜欢 数据
        view!!.findViewById<RecyclerViewX>(ViewIds.rvXX).refresh(GuessLikeListLoader(this))
    }
}
