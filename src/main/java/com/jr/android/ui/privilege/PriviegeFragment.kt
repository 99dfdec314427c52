/*
 * Acts as the screen side of a privilege-center presenter: it shows category tabs, a rank list, a
 * brand list and a feedback list, plus a loading state. onInitLayout attaches the three adapters
 * held in fields to their lists, and onBindListener wires listener objects that each receive this
 * fragment. start asks the presenter for categories and rank and refreshes the feedback list, and
 * results come back through the getXxxSuc callbacks. The presenter field must be assigned through
 * setPresenter before start or any other presenter use, and cateId holds the id of the first
 * category tab.
 */
package com.jr.android.ui.privilege

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.main.ViewIds
import app.privilege.dialogs.CategoryBrandListCallback
import app.privilege.dialogs.CategoryTabSelectListener
import app.privilege.dialogs.CenterPresenter
import app.privilege.dialogs.CenterPresenterImpl
import app.privilege.dialogs.CenterView
import app.privilege.dialogs.FeedbackListCallback
import app.privilege.dialogs.JoinCountItemClickListener
import app.privilege.dialogs.JoinCountItemClickListener2
import app.privilege.dialogs.JoinCountItemClickListener3
import app.privilege.dialogs.JoinCountViewHandler
import app.privilege.dialogs.PrivilegeNumDialogBinder
import app.privilege.dialogs.PrivilegeRefreshListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.jr.android.newModel.Bank
import com.jr.android.newModel.Category
import com.jr.android.newModel.TequanAdvModel
import com.jr.android.newModel.UserInfo
import com.jr.android.ui.adapter.BrandAdapter
import com.jr.android.ui.adapter.PrivieveFeedbackAdapter
import com.jr.android.ui.adapter.PrivieveRank2Adapter
import com.jr.android.widget.SpaceItemDecoration
import com.jalvonia.www.R
import lib.core.dialog.builder.SearchDialogBuilder
import org.alnotia.utils.DensityUtils
import org.alnotia.core.base.BaseFragment
import org.alnotia.core.widgets.CompatSwipeRefreshLayout
import org.alnotia.core.widgets.RecyclerViewX

class PriviegeFragment : BaseFragment(), CenterView {

    /**
     * The builder gets a non-null context via context!!, so calling this while the fragment is
     * detached throws; the binder receives this fragment and the upgrade text.
     */
    fun showUpdateDialog(upgrade: String) {
        SearchDialogBuilder(this.context!!,R.layout.dialog_update,R.style.appTheme_Dialog)
            .size(-1,-1)
            .animStyle(R.style.dialogAnimScale)
            .show(PrivilegeNumDialogBinder(this,upgrade))
    }


    override fun getAdvSuc(adv: TequanAdvModel.DataBean) {

    }

    /**
     * Tabs are rebuilt from scratch on every result, and each tab carries its category id in its
     * tag. For categories with ids "3" and "7", two tabs are added and cateId becomes "3". An
     * empty list leaves no tabs and keeps the previous cateId. The refresh indicator is stopped
     * either way.
     */
    override fun getCategorySuc(value: List<Category>) {
        requireView().findViewById<TabLayout>(ViewIds.tabLayout).removeAllTabs()
        for ((index, item) in value.withIndex()) {
            if (index == 0) {
                cateId = item.id
            }
            val tab = requireView().findViewById<TabLayout>(ViewIds.tabLayout).newTab()
            tab.tag = item.id
            tab.text = item.name
            requireView().findViewById<TabLayout>(ViewIds.tabLayout).addTab(tab)
        }
        requireView().findViewById<CompatSwipeRefreshLayout>(ViewIds.swipeRefresh).isRefreshing = false

    }

    override fun getCategoryFail(msg: String) {

    }

    override fun getUserInfoSuc(userInfo: UserInfo) {

    }

    private var titles: MutableList<String> = ArrayList()

    /**
     * Accessing this before setPresenter has run throws UninitializedPropertyAccessException, so
     * start depends on it being set first.
     */
    private lateinit var   presenter: CenterPresenter

    override fun setPresenter(presenter: CenterPresenter){
        this.presenter =  presenter
    }

    /**
     * Paired with showDialog so the swipe-refresh spinner and the loading dialog always change
     * state together.
     */
    override fun hideDialog() {
        requireView().findViewById<CompatSwipeRefreshLayout>(ViewIds.swipeRefresh).isRefreshing = false
        loadingDialog.dismiss()
    }

    override fun showDialog(content: String) {
        requireView().findViewById<CompatSwipeRefreshLayout>(ViewIds.swipeRefresh).isRefreshing = true
        loadingDialog.show(content)
    }

    override fun onBindListener() {
        requireView().findViewById<CompatSwipeRefreshLayout>(ViewIds.swipeRefresh).setupAppBarLayout(requireView().findViewById<AppBarLayout>(ViewIds.indexAppBarLayout))
        requireView().findViewById<CompatSwipeRefreshLayout>(ViewIds.swipeRefresh).setOnRefreshListener (PrivilegeRefreshListener(this))
        privieveRankAdapter.setOnItemClickListener(JoinCountItemClickListener(this))
        feedbackAdapter.setOnItemClickListener(JoinCountItemClickListener2(this))
        brankAdapter.setOnItemClickListener(JoinCountItemClickListener3(this))
        // One handler object serves both the rank "more" view and the discount view.
        onClick(JoinCountViewHandler(this),R.id.rankMoreTv,R.id.discountTv)

        requireView().findViewById<TabLayout>(ViewIds.tabLayout).addOnTabSelectedListener(CategoryTabSelectListener(this))

        requireView().findViewById<RecyclerViewX>(ViewIds.brankRv).refresh(CategoryBrandListCallback(this),false)
    }

    override fun onInit() {
        // The created instance is not kept here; the presenter field gets its value only through
        // setPresenter.
        CenterPresenterImpl(this,this)

    }

    override fun onResultLayoutResId(): Int  = R.layout.fragment_privieve

    /**
     * Category and rank results arrive later through getCategorySuc and getRankSuc, while the
     * feedback list loads through its own callback.
     */
    override fun start() {
        presenter.requestCategory()
        presenter.requestRank()
        requireView().findViewById<RecyclerViewX>(ViewIds.feedbackRv).refresh(FeedbackListCallback(this))
    }


    override fun getRankSuc(item: List<Bank>) {
      // Replaces the whole rank list rather than appending.
      privieveRankAdapter.setNewData(item)
    }


    override fun onInitLayout(){


        ImmersionBar.with(this)
            .titleBar(requireView().findViewById<TextView>(ViewIds.titleIv))
            .statusBarDarkFont(true, 0.2f)
            .init()

        requireView().findViewById<RecyclerView>(ViewIds.privieveRankRv).adapter = privieveRankAdapter
        requireView().findViewById<RecyclerViewX>(ViewIds.brankRv).adapter = brankAdapter

        requireView().findViewById<RecyclerViewX>(ViewIds.feedbackRv).adapter = feedbackAdapter

        // The 20 dp value is converted to pixels, so the feedback item spacing scales with screen
        // density.
        requireView().findViewById<RecyclerViewX>(ViewIds.feedbackRv).addItemDecoration(SpaceItemDecoration(DensityUtils.dip2px(this.context!!, 20f).toInt(),0,0))

    }

    /**
     * The adapters are created with the fragment, so onInitLayout and onBindListener work on the
     * same instances.
     */
    var privieveRankAdapter = PrivieveRank2Adapter()
    var brankAdapter = BrandAdapter()
    var feedbackAdapter = PrivieveFeedbackAdapter()



    /**
     * Stays empty until the first category result arrives.
     */
    var cateId = ""


}
