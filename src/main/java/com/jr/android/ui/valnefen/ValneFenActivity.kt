/*
 * Drives a screen that shows daily exchange figures from a ValneFenModel.DataBean and lets the
 * user exchange an amount typed into an edit field. onInit registers an event listener and creates
 * an ADMoneyPresenter, and setPresenter stores the presenter the activity then calls.
 * onBindListener attaches a listener object to each view, and every listener is built with this
 * activity. start resets the amount to 1 and asks the presenter to load, and requestDataSuc fills
 * the labels from the returned bean. Both exchange success callbacks start the presenter again, so
 * the figures reload after each exchange.
 */
package com.jr.android.ui.valnefen

import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

import app.main.ViewIds
import app.main.screen.admoney.ADMoneyPresenter
import app.main.screen.admoney.AddPriceHdListener
import app.main.screen.admoney.BackClickListener
import app.main.screen.admoney.Card0ClickListener
import app.main.screen.admoney.Card1ClickListener
import app.main.screen.admoney.Card2ClickListener
import app.main.screen.admoney.Card3ClickListener
import app.main.screen.admoney.DhClickListener
import app.main.screen.admoney.DhValueTextWatcher
import app.main.screen.admoney.HdAdClickListener
import app.main.screen.admoney.HistoryClickListener
import app.main.screen.admoney.Presenter
import app.main.screen.admoney.QdClickListener
import app.main.screen.admoney.QuestionClickListener
import app.main.screen.admoney.RefreshListener
import app.main.screen.admoney.RuleClickListener
import app.main.screen.admoney.ScrollChangeListener
import app.main.screen.admoney.SjZhuanPanClickListener
import app.main.screen.admoney.TodayJfClickListener
import app.main.screen.admoney.TodayJfResultClickListener
import app.main.screen.admoney.View2
import app.main.screen.admoney.YbClickListener

import app.feedback.EventBusManager
import org.alnotia.utils.DensityUtils
import org.alnotia.utils.ScreenUtils

import com.jr.android.BaseActivity
import com.jr.android.model.ValneFenModel
import com.jalvonia.www.R

import org.alnotia.core.widgets.CompatSwipeRefreshLayout

class ValneFenActivity : BaseActivity(), View2 {
    /**
     * This is read from usingBaseLayout on every access, so changing that field changes what later
     * reads return.
     */
    override val isUsingBaseLayout: Boolean get() {
        return usingBaseLayout
    }

    /**
     * Only setPresenter assigns this. Until then, start and both success callbacks throw
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: Presenter
        private set

    var usingBaseLayout = false

    override fun onResultLayoutResId(): Int {
        return R.layout.activity_ad_money
    }

    override fun onInitLayout() {
        val tb = findViewById<TextView>(ViewIds.backTv)
        val lp = tb.layoutParams as ConstraintLayout.LayoutParams
        // The back label's top margin is replaced by the status bar height, so it sits just below
        // the status bar.
        lp.topMargin = ScreenUtils.getStatusHeight(getActivity())

        val hintTv = findViewById<TextView>(ViewIds.hintTv)
        val hintLp = hintTv.layoutParams as ConstraintLayout.LayoutParams
        // The hint label's margin is added to rather than replaced, so its layout offset is kept
        // and shifted down by the status bar height.
        hintLp.topMargin = hintLp.topMargin + ScreenUtils.getStatusHeight(getActivity())
    }

    /**
     * Blank, non-numeric or out-of-range text such as "" or "99999999999" makes toInt throw. The
     * catch then returns 0, so callers never see an exception.
     */
    override fun getAmountCount(): Int {
        try {
            return findViewById<EditText>(ViewIds.dhValueEt).text.toString().toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }
    }

    /**
     * addTextChangedListener adds a watcher rather than replacing one, so calling this twice would
     * leave two DhValueTextWatchers on the amount field.
     */
    override fun onBindListener() {
        findViewById<LinearLayout>(ViewIds.qdContainer).setOnClickListener(QdClickListener(this))
        findViewById<LinearLayout>(ViewIds.todayJfContainer).setOnClickListener(TodayJfClickListener(this))
        findViewById<ImageView>(ViewIds.sjZhuanPanIv).setOnClickListener(SjZhuanPanClickListener(this))
        findViewById<ImageView>(ViewIds.hdAdIv).setOnClickListener(HdAdClickListener(this))
        findViewById<TextView>(ViewIds.ruleTv).setOnClickListener(RuleClickListener(this))
        findViewById<CompatSwipeRefreshLayout>(ViewIds.refreshLayout).setOnRefreshListener(RefreshListener(this))
        findViewById<TextView>(ViewIds.backTv).setOnClickListener(BackClickListener(this))
        findViewById<ImageView>(ViewIds.historyTv).setOnClickListener(HistoryClickListener(this))
        findViewById<EditText>(ViewIds.dhValueEt).addTextChangedListener(DhValueTextWatcher(this))
        findViewById<TextView>(ViewIds.dhTv).setOnClickListener(DhClickListener(this))
        findViewById<NestedScrollView>(ViewIds.scrollView).setOnScrollChangeListener(ScrollChangeListener(this))
        findViewById<ConstraintLayout>(ViewIds.ybContainer).setOnClickListener(YbClickListener(this))
        findViewById<CardView>(ViewIds.card1).setOnClickListener(Card1ClickListener(this))
        findViewById<LinearLayout>(ViewIds.todayJfResultContainer).setOnClickListener(TodayJfResultClickListener(this))
        findViewById<CardView>(ViewIds.card2).setOnClickListener(Card2ClickListener(this))
        findViewById<CardView>(ViewIds.card0).setOnClickListener(Card0ClickListener(this))
        findViewById<CardView>(ViewIds.card3).setOnClickListener(Card3ClickListener(this))
        findViewById<ImageView>(ViewIds.questionIv).setOnClickListener(QuestionClickListener(this))
    }

    /**
     * The message says the exchange succeeded. Restarting the presenter reloads the data so the
     * balances shown reflect the exchange.
     */
    override fun requestDHSuc() {
        toast("兑换成功")
        presenter.start()
    }

    /**
     * This works the same way as requestDHSuc.
     */
    override fun requestDHSJSuc() {
        toast("兑换成功")
        presenter.start()
    }

    override fun onInit() {
        // AddPriceHdListener is registered under the "AddPriceHD" key with this activity as its
        // owner.
        EventBusManager.addListener(this, AddPriceHdListener(this), "AddPriceHD")
        // The presenter registers itself through setPresenter
        ADMoneyPresenter(this, this)
    }

    override fun setPresenter(presenter: Presenter) {
        this.presenter = presenter
    }

    override fun hideDialog() {
        // Both loading indicators are cleared here: the dialog and the swipe-refresh spinner.
        loadingDialog.dismiss()
        findViewById<CompatSwipeRefreshLayout>(ViewIds.refreshLayout).isRefreshing = false
    }

    override fun start() {
        // The amount is reset to "1" on every start. If the text watcher is already bound, this
        // setText also triggers it.
        findViewById<EditText>(ViewIds.dhValueEt).setText("1")
        // Moving the cursor to the end of the text lets the user keep typing after the preset
        // digit.
        findViewById<EditText>(ViewIds.dhValueEt).setSelection(findViewById<EditText>(ViewIds.dhValueEt).length())

        presenter.start()
    }

    override fun showDialog(content: String) {
        loadingDialog.show(content)
    }

    /**
     * This holds the last bean from requestDataSuc and stays null until the first load succeeds.
     */
    var model: ValneFenModel.DataBean? = null

    override fun requestDataSuc(model: ValneFenModel.DataBean) {
        this.model = model
        findViewById<TextView>(ViewIds.amountTv).text = model.today_yuanbao_number
        findViewById<TextView>(ViewIds.ybTv1).text = model.yesterday_yuanbao
        findViewById<TextView>(ViewIds.ybTv2).text = model.today_pre_yuanbao
        findViewById<TextView>(ViewIds.ybTv3).text = model.up_yuanbao
        findViewById<TextView>(ViewIds.jbTotalValueTv).text = model.gold_surplus
        findViewById<TextView>(ViewIds.jbValueTv).text = model.gold_price
        findViewById<TextView>(ViewIds.todayJfValueTv).text = model.today_integral_sum
        findViewById<TextView>(ViewIds.todayJfValueTvY).text = model.yesterday_integral
        findViewById<TextView>(ViewIds.todayChangeValueTv).text = model.now_gold_rate
        findViewById<TextView>(ViewIds.todayChangeValueTvY).text = model.yesterday_gold_rate
        findViewById<TextView>(ViewIds.todayResultValueTv).text =
            DensityUtils.numberSplit(model.today_integral_sum.toDouble() / 10000 * model.now_gold_rate.toDouble())
        findViewById<TextView>(ViewIds.todayResultValueTvY).text = model.yesterday_gold

        findViewById<TextView>(ViewIds.todayJfValueTvYY).text = model.ad_today
        findViewById<TextView>(ViewIds.todayChangeValueTvYY).text = model.ad_yesterday
        findViewById<TextView>(ViewIds.todayResultValueTvYY).text = model.ad_month

        findViewById<TextView>(ViewIds.toDayTbValueTv).text = model.integral_self
        findViewById<TextView>(ViewIds.toDayJdValueTv).text = model.integral_share
        findViewById<TextView>(ViewIds.toDayPddValueTv).text = model.area_integral_today

        // The count is inserted with %d. For example, a value of 3 gives 今日已赚3次.
        findViewById<TextView>(ViewIds.adCountTv).text = String.format("今日已赚%d次", model.ad_hudong_times)
    }
}
