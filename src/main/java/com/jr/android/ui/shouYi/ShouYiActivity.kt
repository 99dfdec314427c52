/*
 * Shows an income screen for one of four periods picked by tabs: header totals plus two grids of
 * per-category details. On start it requests "/self_center/get_info" with ShouYiIncomeCallback,
 * and showIncome fills the views from an IncomeModel, choosing the period from the type field. The
 * tab, refresh, back and event bus handlers all receive this activity. The nested Adapter sizes
 * each cell to a quarter of the screen width after margins.
 */
package com.jr.android.ui.shouYi

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import app.main.ViewIds
import app.income.tab.IncomeTabListener
import app.income.tab.ShouYiActionHandler
import app.income.tab.ShouYiAdapterCreator
import app.income.tab.ShouYiAdapterFactory
import app.income.tab.ShouYiBackClickListener
import app.income.tab.ShouYiIncomeCallback
import app.income.tab.ShouYiRefreshListener
import app.income.tab.ShouYiScrollListener

import com.google.android.material.tabs.TabLayout
import com.jr.android.BaseActivity
import com.jr.android.newModel.IncomeDetail
import com.jr.android.newModel.IncomeModel
import com.jalvonia.www.R

import app.feedback.EventBusManager
import org.alnotia.http.HttpRequest
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.utils.DensityUtils
import org.alnotia.utils.ScreenUtils
import lib.base.util.WindowInsetsUtils

import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.widgets.CompatSwipeRefreshLayout

class ShouYiActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            NavigationBuilder(context, ShouYiActivity::class.java).navigation()
        }
    }

    /**
     * Period index: 0 today, 1 yesterday, 2 this month, 3 last month, matching the tab order built
     * in onInitLayout; any other value makes showIncome display "0.0" and leave both lists
     * unchanged.
     */
    var type = 0
    /**
     * Set only by showIncome when it gets non-null data; a null argument keeps the previous value.
     */
    var model: IncomeModel? = null
    override val isUsingBaseLayout: Boolean = false
    /**
     * Both adapters are built lazily on first use; tuiguangAdapter shows the "mine" details and
     * groupAdapter the "association" details for the selected period.
     */
    private val tuiguangAdapter by lazy(ShouYiAdapterCreator.INSTANCE)
    private val groupAdapter by lazy(ShouYiAdapterFactory.INSTANCE)

    override fun onInit() {
        // Registers the handler under this class's simple name as its key.
        EventBusManager.addListener(this, ShouYiActionHandler(this), ShouYiActivity::class.java.simpleName)
    }

    override fun onInitLayout() {
        WindowInsetsUtils.setupFitsSystemWindowsFromToolbar(this, findViewById<Toolbar>(ViewIds.toolbarX))
        findViewById<RecyclerView>(ViewIds.tuiguangRv).adapter = tuiguangAdapter
        findViewById<RecyclerView>(ViewIds.groupRv).adapter = groupAdapter
        findViewById<TabLayout>(ViewIds.tabLayout).addOnTabSelectedListener(IncomeTabListener(this))
        mutableListOf(
            "今日",
            "昨日",
            "本月",
            "上月"
        ).forEachIndexed { index, s ->
            val layout = layoutInflater.inflate(R.layout.layout_date, findViewById<TabLayout>(ViewIds.tabLayout), false)
            // layout_date is inflated with attachToRoot false, so the TabLayout only supplies
            // layout params and the view is attached through the tab's custom view.
            val title = getView(R.id.titleTv, layout) as TextView
            val indicator = getView(R.id.indicatorTv, layout) as TextView
            title.text = s
            // The tag holds the tab's position, the same number used as type.
            title.tag = index
            indicator.visibility = View.GONE
            val tab = findViewById<TabLayout>(ViewIds.tabLayout).newTab().setCustomView(layout)
            // ColorDrawable(0) is fully transparent; the cast assumes layout_date's root is a
            // ConstraintLayout and throws otherwise.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                (layout as ConstraintLayout).background = ColorDrawable(0)
            }
            findViewById<TabLayout>(ViewIds.tabLayout).addTab(tab)
        }
    }

    fun requestData() {
        HttpRequest.RequestBuilder("/self_center/get_info")
            .binder(this)
            .enqueue(ShouYiIncomeCallback(this))
    }

    /**
     * A null income is ignored entirely. The header fields do not depend on type. For type 1,
     * mine.yesterday's details go to tuiguangAdapter, association.yesterday's details to
     * groupAdapter, and mine.yesterday.money to incomeTv. apply runs even when mine or the period
     * is null, so the adapters then get null, and a null amount leaves incomeTv empty.
     */
    fun showIncome(income: IncomeModel?) {
        if (income != null) {
            this.model = income
            findViewById<TextView>(ViewIds.amountTv).text = income.earn_money.toString()
            findViewById<TextView>(ViewIds.currentMonthTv).text = "¥${income.this_month}"
            findViewById<TextView>(ViewIds.previousMonthTv).text = "¥${income.up_month}"
            findViewById<TextView>(ViewIds.waitTv).text = "¥${income.all_month}"

            val amount = when (type) {
                0 -> income.mine?.today.apply {
                    tuiguangAdapter.setNewData(this?.deatil)
                    groupAdapter.setNewData(income.association?.today?.deatil)
                }?.money

                1 -> income.mine?.yesterday.apply {
                    tuiguangAdapter.setNewData(this?.deatil)
                    groupAdapter.setNewData(income.association?.yesterday?.deatil)
                }?.money

                2 -> income.mine?.month.apply {
                    tuiguangAdapter.setNewData(this?.deatil)
                    groupAdapter.setNewData(income.association?.month?.deatil)
                }?.money

                3 -> income.mine?.lastmonth.apply {
                    tuiguangAdapter.setNewData(this?.deatil)
                    groupAdapter.setNewData(income.association?.lastmonth?.deatil)
                }?.money

                else -> "0.0"
            }
            findViewById<TextView>(ViewIds.incomeTv).text = amount
        }
    }

    override fun onBindListener() {
        findViewById<NestedScrollView>(ViewIds.scrollView).setOnScrollChangeListener(ShouYiScrollListener.INSTANCE)
        findViewById<ImageView>(ViewIds.backIv).setOnClickListener(ShouYiBackClickListener(this))
        findViewById<CompatSwipeRefreshLayout>(ViewIds.refreshLayout).setOnRefreshListener(ShouYiRefreshListener(this))
    }

    override fun onResultLayoutResId(): Int = R.layout.activity_shouyi

    override fun start() {
        requestData()
    }

    /**
     * Drops the last two characters and appends "01", so a string ending in "17" becomes the same
     * string ending in "01". Input shorter than two characters throws, because the substring end
     * would be negative.
     */
    fun getMonthFirstTime(date: String): String {
        val substring = date.substring(0, date.length - 2)
        return "${substring}01"
    }

    class Adapter() : BaseAdapter<IncomeDetail>(R.layout.item_income) {

        /**
         * Example: a 1080 px screen at density 3 gives a 30 px margin, width 1080 − 120 = 960, a
         * 45 px gap and (960 − 45) / 4 = 228 px, rounded down by integer division.
         */
        override fun onBindData(holder: BaseViewHolder, position: Int, itemData: IncomeDetail, viewType: Int) {
            val layoutParams = holder.itemView.layoutParams
            val screenWidth = ScreenUtils.getScreenWidth(context)
            val marginHorizontal = DensityUtils.dip2px(context!!, 10f).toInt()
            val width = screenWidth - marginHorizontal * 4
            val gapHorizontal = DensityUtils.dip2px(context!!, 15f).toInt()
            // Four items per row
            layoutParams.width = (width - gapHorizontal) / 4
            holder.setText(R.id.nameTv, itemData.name)
                .setText(R.id.moneyTv, itemData.money)
                .setText(R.id.countTv, itemData.count)
        }

        override fun onResultMargin(position: Int): Float {
            return DensityUtils.dip2px(context, 10f)
        }

        override fun onResultMarginLeft(position: Int): Float {
            // Odd positions get a 5 dp left margin; even positions keep the base margin.
            return if (position % 2 != 0)
                DensityUtils.dip2px(context, 5f)
            else
                super.onResultMarginLeft(position)
        }
    }
}
