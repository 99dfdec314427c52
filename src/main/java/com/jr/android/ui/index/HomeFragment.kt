/*
 * Home screen fragment that shows category tabs over a pager and a top bar with search text and
 * icons. onInit creates the IndexPresenter, and start() asks it to load, so onInit must run before
 * start() or the lateinit presenter throws. The presenter reports back through requestCategorySuc
 * or requestCateGoryFailed, and setTopData fills the top bar. The category response is kept in
 * column_cate, whose colors changeTabSelect and changeTabNormal read later.
 */
package com.jr.android.ui.index

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import app.main.ViewIds
import app.main.shared.screen.home.CategoryFragmentFactory
import app.main.shared.screen.home.DoubleIndexListener
import app.main.shared.screen.home.IndexContractPresenter
import app.main.shared.screen.home.IndexContractView
import app.main.shared.screen.home.IndexPresenter
import app.main.shared.screen.home.MenuClickListener
import app.main.shared.screen.home.RefreshClickListener
import app.main.shared.screen.home.TabSelectedListener

import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.jr.android.model.HomeModel
import com.jr.android.newModel.HomeCategoryPlusModel
import com.jr.android.ui.index.first.FirstFragment
import com.jr.android.ui.index.first.GuessLikeListFragment
import com.jr.android.ui.index.first.OtherFragment
import com.jr.android.widget.ArcHeaderView
import com.jr.android.widget.popwindow.HomeMenuPopWindow
import com.jalvonia.www.R

import app.feedback.EventBusManager
import org.alnotia.core.image.ImageLoader2
import org.alnotia.utils.text.StringUtils

import org.alnotia.core.base.BaseFragment
import org.alnotia.core.widgets.TabFragmentViewPager

class HomeFragment : BaseFragment(), IndexContractView {

    /**
     * Holds the last model passed to setTopData; nothing in this class reads it back.
     */
    var firstModel: HomeModel? = null
    /**
     * Replaced on each successful category load; while it is null or its color fields are empty,
     * the tab styling methods use their built-in defaults.
     */
    var column_cate: HomeCategoryPlusModel.DataBean.ColumnCateBean? = null
    var homeMenuPopWindow: HomeMenuPopWindow? = null
    /**
     * Assigned in onInit or through setPresenter; reading it before either one throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: IndexContractPresenter

    /**
     * Gradient start and end colors for the header views; setTopData reapplies whatever is stored
     * here, and setFirstColor replaces it.
     */
    var firstColors: IntArray = intArrayOf(Color.parseColor("#FD0165"), Color.parseColor("#FD0132"))




    override fun onInitLayout() {
    }

    override fun start() {
        presenter.start()
    }

    override fun onInit() {
        ImmersionBar.with(this)
            .statusBarView(view!!.findViewById<ArcHeaderView>(ViewIds.statusView))
            .init()

        // Registers this fragment under the "doubleIndex" key so that event reaches
        // DoubleIndexListener.
        EventBusManager.addListener(this, DoubleIndexListener(this), "doubleIndex")
        presenter = IndexPresenter(this, this)
    }

    override fun onBindListener() {
        // Only wires the refresh button here; the container itself is made visible by
        // requestCateGoryFailed and hidden again on success.
        getView(R.id.noMsgContainer).apply {
            setBackgroundColor(Color.WHITE)
            val btn = findViewById<View>(R.id.refreshBtn)
            btn.visibility = View.VISIBLE
            btn.setOnClickListener(RefreshClickListener(this@HomeFragment))
        }
        view!!.findViewById<TabLayout>(ViewIds.tabLayoutX).addOnTabSelectedListener(TabSelectedListener(this))
        // A single MenuClickListener receives clicks from all four views and must tell them apart
        // by id.
        onClick(MenuClickListener(this), R.id.menuIv, R.id.signInIv, R.id.msgIv, R.id.searchText)
    }

    override fun onResultLayoutResId(): Int = R.layout.fragment_index3

    override fun showDialog(content: String) {
            loadingDialog.show(content)
    }

    override fun hideDialog() {
        loadingDialog.dismiss()
    }


    override fun setPresenter(presenter: IndexContractPresenter) {
        this.presenter = presenter
    }

    /**
     * Shows the error text over the screen without touching any tabs loaded earlier.
     */
    override fun requestCateGoryFailed(msg: String) {
        getView(R.id.noMsgContainer).apply {
            visibility = View.VISIBLE
            val msgTv=findViewById<TextView>(R.id.hintErrorTv)
            msgTv.text=msg
        }

    }

    override fun requestCategorySuc(categoryModel: HomeCategoryPlusModel) {
        var homeColumn = categoryModel.getData()

        // Stored before the tabs are built, so the color lookups below and later tab changes see
        // this response's colors.
        column_cate = homeColumn.getColumn_cate()

        //隐藏无数据提示布局
        getView(R.id.noMsgContainer).visibility = View.GONE

        // Inserts a fixed tab at index 0 directly into the response list, so the fragment factory
        // built below sees it too; calling this again with the same model would insert it a second
        // time.
        run {
              var first_cate=HomeCategoryPlusModel.DataBean.ListBean()
                first_cate.name="推荐"
                first_cate.category_id=0
                first_cate.site="haodanku"
                categoryModel.getData().list.add(0,first_cate)
        }



        // Second fixed tab at index 1, so server categories start at index 2: a response with 5
        // categories gives 7 tabs, pages 0 and 1 fixed and pages 2 to 6 OtherFragment.
        run {
              var guess_love=HomeCategoryPlusModel.DataBean.ListBean()
            guess_love.name="猜你喜欢"
            guess_love.category_id=1
            guess_love.site="haodanku"
            categoryModel.getData().list.add(1,guess_love)
        }

        // The class list follows list order, so page positions match the tabs built further down.
        val tabClazz = mutableListOf<Class<out Fragment>>()
        for (position in 0 until categoryModel.getData().list.size) {
            val clazz = if (position == 0) {
                FirstFragment::class.java
            } else
                if(position == 1){
                    GuessLikeListFragment::class.java
                }
            else {
                OtherFragment::class.java
            }
            tabClazz.add(clazz)
        }

        view!!.findViewById<TabFragmentViewPager>(ViewIds.vpRv).setupData(childFragmentManager, arrayOf(*tabClazz.toTypedArray()), CategoryFragmentFactory(categoryModel))
        // setupWithViewPager creates its own tabs; removing them leaves only the custom TextView
        // tabs added below.
        view!!.findViewById<TabLayout>(ViewIds.tabLayoutX).setupWithViewPager(view!!.findViewById<TabFragmentViewPager>(ViewIds.vpRv))
        if (view!!.findViewById<TabLayout>(ViewIds.tabLayoutX).getChildCount() > 0) {
            view!!.findViewById<TabLayout>(ViewIds.tabLayoutX).removeAllTabs()
        }

        // Default unselected color; Color.parseColor throws IllegalArgumentException if the server
        // sends a malformed value.
        var nochecked_color: String? = "#E6FFFFFF"
        if (column_cate != null && !column_cate?.nochecked_fontcolor.isNullOrEmpty()) {
            nochecked_color = column_cate?.nochecked_fontcolor
        }
        categoryModel.getData().getList().forEach { model ->
            val tabView = TextView(activity)
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, // 宽度根据实际情况调整
                LinearLayout.LayoutParams.MATCH_PARENT
            ) // 高度根据实际情况调整
            params.setMargins(
                0, // left
                0, // top
                0,
                0
            ) // bottom
            tabView.setLayoutParams(params)
            tabView.text = model.name
            tabView.setTextSize(15f)
            // The category id is stored as the tab view's tag so it can be read back from the tab
            // later.
            tabView.setTag(model.category_id)
            tabView.setGravity(Gravity.CENTER)
            tabView.setTextColor(Color.parseColor(nochecked_color))
            tabView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            view!!.findViewById<TabLayout>(ViewIds.tabLayoutX).apply {
            addTab(
                newTab()
                    .setCustomView(tabView)
                    .apply {
                        // On API 23 and later, each tab view's default background is replaced with
                        // a transparent ColorDrawable.
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            (view as LinearLayout).background = ColorDrawable(0)
                    })

        }

        }
        //设置header
        categoryModel.getData().column_cate?.apply {
            // A blank image leaves menuIv showing whatever it held before.
            if (StringUtils.isEmpty(category_image)) return@apply
            ImageLoader2.loadCommonImage(context!!, category_image, view!!.findViewById<ImageView>(ViewIds.menuIv))
        }

    }

    fun setCategoryVisible(visible: Boolean) {

    }

    fun setTopData(model: HomeModel) {
        firstModel = model
        StringUtils.isEmpty(model.data.background_image)
        // The stored gradient is reapplied only while the pager is on the first page.
        if (view!!.findViewById<TabFragmentViewPager>(ViewIds.vpRv).currentItem == 0) {
            setFirstColor(*firstColors)
        }
        val search_bar=model.data.search_bar
        view!!.findViewById<TextView>(ViewIds.searchText).setText(search_bar.search_words)
        // The popup is rebuilt with the full icon list on every call.
        homeMenuPopWindow=HomeMenuPopWindow(activity!!,search_bar.getList())

        // Entry 0 drives the sign-in icon and entry 1 the message icon; for example, a list of one
        // shows only the sign-in icon and never reads index 1.
        if(!search_bar.getList().isEmpty()){
            val signInModel=search_bar.getList().get(0)
            if(signInModel!==null){
                view!!.findViewById<ImageView>(ViewIds.signInIv).visibility=View.VISIBLE
                ImageLoader2.loadCommonImage(activity!!, signInModel.path, view!!.findViewById<ImageView>(ViewIds.signInIv))
            }
            if(search_bar.list.size>=2){
                val messageModel=search_bar.list.get(1)
                if(messageModel!==null){
                    view!!.findViewById<ImageView>(ViewIds.msgIv).visibility=View.VISIBLE
                    ImageLoader2.loadCommonImage(activity!!, messageModel.path, view!!.findViewById<ImageView>(ViewIds.msgIv))
                }
            }

        }

    }


    fun setTopHeight(height: Int) {
    }

    /**
     * Any number of colors is stored, but only exactly two are applied to both header views; for
     * example, setFirstColor(c) keeps [c], so later setTopData calls also leave the headers
     * unchanged.
     */
    fun setFirstColor(vararg colors: Int) {
        firstColors = colors
        if (colors.size == 2) {
            view!!.findViewById<ArcHeaderView>(ViewIds.topBgIv).setColor(colors[0], colors[1])
            view!!.findViewById<ArcHeaderView>(ViewIds.statusView).setColor(colors[0], colors[1])
        }

    }

    /**
     * Selected look is 17sp bold in the checked color, or opaque white by default; the custom view
     * is cast to TextView, which only holds for tabs built in requestCategorySuc.
     */
    @SuppressLint("ObjectAnimatorBinding")
    fun changeTabSelect(tab: TabLayout.Tab) {
        if (tab.customView != null) {
            val textView = tab.customView as TextView

            // 更换自定义TabView子控件的字体颜色
            textView.setTextColor(Color.parseColor(if (column_cate != null && !column_cate?.checked_fontcolor.isNullOrEmpty()) column_cate?.checked_fontcolor else "#FFFFFFFF"))
            textView.textSize = 17f
            // 加粗字体
            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
    }

    /**
     * Restores the 15sp normal look with the same default color used when the tabs were built, so
     * a deselected tab matches its first appearance.
     */
    @SuppressLint("ObjectAnimatorBinding")
    fun changeTabNormal(tab: TabLayout.Tab) {
        if (tab.customView != null) {
            val textView = tab.customView as TextView
            // 更换自定义TabView子控件的字体颜色
            textView.setTextColor(Color.parseColor(if (column_cate != null && !column_cate?.nochecked_fontcolor.isNullOrEmpty()) column_cate?.nochecked_fontcolor else "#E6FFFFFF"))
            textView.textSize = 15f
            // 设置字体样式
            textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

}
