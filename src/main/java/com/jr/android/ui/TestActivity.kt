/*
 * Shows a test list: a RecyclerView inside a SmartRefreshLayout with refresh and load-more
 * listeners. onInit creates the Adapter and passes it, with this activity, to both listeners. The
 * listeners fill it, for instance with strings from buildIndexList.
 */
package com.jr.android.ui

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.main.ViewIds
import app.screen.LoadMoreListener
import app.screen.RefreshListener
import com.jr.android.BaseActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.jalvonia.www.R
import java.util.Random
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.core.base.BaseAdapter

class TestActivity : BaseActivity() {
    override fun onResultLayoutResId(): Int {
        return R.layout.layout_refresh_list2
    }

    override fun onInit() {
        //recyclerView
        adapter = Adapter()
        // adapter must be assigned before the listeners below receive it. Reading it before onInit
        // throws, because it is lateinit.
        findViewById<RecyclerView>(ViewIds.recyclerView).adapter = adapter
        findViewById<SmartRefreshLayout>(ViewIds.refreshLayout).setOnRefreshListener(RefreshListener(this, adapter))
        findViewById<SmartRefreshLayout>(ViewIds.refreshLayout).setOnLoadMoreListener(LoadMoreListener(this, adapter))

    }

    override fun onInitLayout() {

    }

    override fun onBindListener() {

    }

    override fun start() {

    }

    // read by app.screen's refresh and load-more listeners and app.test.TestListCallback
    @JvmField val random = Random()
    var number = 0
    lateinit var adapter: Adapter

    inner class Adapter : BaseAdapter<String>(R.layout.item_bank_card) {

        /**
         * itemData is ignored; both text views show only the row position, e.g. "itemData:2" for
         * the third row.
         */
        override fun onBindData(holder: BaseAdapter.BaseViewHolder, position: Int, itemData: String, viewType: Int) {
            holder.setText(R.id.bankNameTv, ("itemData:" + position))
                    .setText(R.id.bankCardNumTv, ("itemData:" + position))
        }


    }

    /**
     * 创建假数据
     */
    fun buildIndexList(size: Int): List<String> {
        val lis = ArrayList<String>()
        // The range is inclusive, so size 3 yields index:0 through index:3, four items.
        for (i in 0..size) {
            lis.add("index:$i")
        }
        return lis
    }

    /**
     * false stops BaseActivity from wrapping this screen in its base layout.
     */
    override val isUsingBaseLayout: Boolean
        get() = false

    companion object {

        /**
         * Starts TestActivity from any Context through NavigationBuilder.
         */
        fun action(context: Context) {
            NavigationBuilder(context,TestActivity::class.java).navigation()
        }
    }

}
