/*
 * Shows one configured home section as a two-column grid, built from JSON passed in the fragment's
 * arguments. onInitLayout ties the fragment to its FirstFragment parent and attaches the adapter.
 * onBindListener wires item clicks and a touch listener. start decodes the arguments with Moshi
 * into HomeData, then refreshes the list through a loader that holds both the data and this
 * fragment. scrollToTop lets outside code reset the list position.
 */
package com.jr.android.ui.index.first

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.orhanobut.logger.Logger
import app.main.ViewIds
import app.home.first.FirstTouchListener
import app.home.first.HomeChildItemClickListener
import app.home.first.HomeChildListLoader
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
class HomeChildListFragment : BaseFragment(), LazyFragmentPagerAdapter.Laziable {
    var adapter: MBAreaAdapter = MBAreaAdapter()
    /**
     * Assigned in onInitLayout; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var parent: FirstFragment
    //初始化列表
    override fun onInitLayout() {
        // This fragment must be a child of FirstFragment; a missing or different parent makes the
        // cast throw.
        parent = parentFragment as FirstFragment
        // //初始化列表 样式 为 grid 布局 一行显示两个内容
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


    override fun onResultLayoutResId() = R.layout.fragment_home_child_list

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

    /**
     * 绑定 监听
     * item 点击跳转页面
     */
    override fun onBindListener() {
        //点击 每个Item 跳转页面
        adapter.onItemClickListener = HomeChildItemClickListener(this)
        // A View holds only one touch listener, so this replaces any listener set before instead
        // of adding to it.
        view!!.findViewById<RecyclerViewX>(ViewIds.rvXX).setOnTouchListener(FirstTouchListener(this))

    }


    /**
     * 触发 滚动 到顶部的 操作
     */
    fun scrollToTop() {
        // Jumps straight to the first item without animation.
        view!!.findViewById<RecyclerViewX>(ViewIds.rvXX).scrollToPosition(0)
    }


    //启动 加载数据
    override fun start() {
        //从上个页面传递过来的数据
        val json = arguments!!.getString("data", "")
        // Any parse exception is logged together with the raw JSON and turned into null, so bad
        // data ends start with nothing loaded instead of a crash.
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
            // Runs only when decoding produced a value; Moshi also returns null for a JSON null
            // literal, which skips loading the same way.
            view!!.findViewById<RecyclerViewX>(ViewIds.rvXX).refresh(HomeChildListLoader(data, this))
        }
    }
}
