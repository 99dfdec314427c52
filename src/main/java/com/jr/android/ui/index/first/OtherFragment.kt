/*
 * Builds one tab page of HomeFragment, made of a horizontal two-row category menu, a horizontal
 * strip of goods cards, a row of four sort tabs and a two-column goods grid, all under a
 * collapsing app bar with pull-to-refresh. Clicks, tab changes, refreshes and list loading go to
 * listener and callback objects that each receive this fragment, so the public adapters and query
 * fields are the state they share. onInit reads the "key" and "site" arguments and the parent, and
 * onInitLayout sets the lists' layout managers, adapters and tabs. The app bar offset listener is
 * attached only between onResume and onPause.
 */
package com.jr.android.ui.index.first

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.first.BottomGoodsClickListener
import app.home.first.CategoryListCallback
import app.home.first.GoodsListCallback
import app.home.first.HourGoodsClickListener
import app.home.first.HourGoodsListCallback
import app.home.first.MenuItemClickListener2
import app.home.first.OtherAppBarOffsetListener
import app.home.first.OtherFragmentClickListener
import app.home.first.OtherFragmentClickListener2
import app.home.first.OtherRefreshListener
import app.home.first.TabSelectedListener
import com.google.android.material.appbar.AppBarLayout
import com.jr.android.App
import com.jr.android.newModel.GoodsModel
import com.jr.android.newModel.SuperCategoryModel
import com.jr.android.ui.adapter.GoodsVerticalAdapter
import com.jr.android.ui.index.HomeFragment
import com.jr.android.widget.SpaceItemDecoration
import com.jalvonia.www.R
import kotlinx.android.synthetic.main.item_fragment_index_other_3.*
import org.alnotia.utils.DensityUtils
import org.alnotia.utils.ScreenUtils
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.base.BaseFragment
import org.alnotia.core.widgets.lazyvp.LazyFragmentPagerAdapter
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.math.abs

@SuppressLint("RestrictedApi")
class OtherFragment : BaseFragment(), LazyFragmentPagerAdapter.Laziable {
    /**
     * Set in onInit by casting parentFragment, so hosting this fragment outside HomeFragment
     * throws a ClassCastException, and reading it before onInit throws.
     */
    lateinit var parent:HomeFragment
    val menuAdapter =MenuAdapter()
    val hourRvAdapter = HourAdapter()
    val bottomAdapter = GoodsVerticalAdapter()
    var nextPage = 1
    var searchKey= ""
    var commission =""
    var orderBy = ""
    /**
     * This default survives only when there are no arguments; with arguments, onInit overwrites it
     * with the "site" value, or "" if that key is missing.
     */
    var site = "haodanku"
    var sort = "desc"
    /**
     * One instance is kept so that onPause removes the same object that onResume added.
     */
    private val changedListener = OtherAppBarOffsetListener(this )
    /**
     * Jumps the grid to its first item and sets the app bar behavior's offset to 0, which puts the
     * header back at its unscrolled position; if the behavior is not an AppBarLayout.Behavior,
     * only the list moves.
     */
    fun scrollTop() {
        bottomRv.scrollToPosition(0)
        val behavior = (indexAppBarLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior
        if(behavior is AppBarLayout.Behavior){
            behavior.topAndBottomOffset = 0
        }
    }

    override fun onBindListener() {
        moreTv. setOnClickListener(OtherFragmentClickListener(this))
        fab.setOnClickListener(OtherFragmentClickListener2(this))
        menuAdapter.onItemClickListener = MenuItemClickListener2(this)
        hourRvAdapter.onItemClickListener = HourGoodsClickListener(this)
        bottomAdapter.onItemClickListener = BottomGoodsClickListener(this)
        bottomRv.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            // Hides the fab while scrolling down and shows it again while scrolling up
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Does nothing until fab.tag holds a Boolean, and ignores moves of 10 px or less;
                // for example dy = 15 hides the button, dy = -15 shows it, dy = -5 changes
                // nothing.
                if(fab.tag is Boolean && abs(dy)>10){
                    if(dy>0){
                        if(fab.visibility == View.VISIBLE){
                            fab.visibility = View.GONE
                        }
                    }else{
                        if(fab.visibility == View.GONE){
                            fab.visibility = View.VISIBLE
                        }
                    }
                }

            }
        })
        tabLayoutX.addOnTabSelectedListener(TabSelectedListener(this))
        menuRv.refresh(CategoryListCallback(this@OtherFragment))
        bottomRv. refresh(GoodsListCallback(this@OtherFragment))
        lastHourRv.refresh(HourGoodsListCallback(this@OtherFragment))
        refreshLayout.setOnRefreshListener(OtherRefreshListener(this))
        // Only pull-down refresh is enabled on this layout, and loading more pages is not handled
        // by it.
        refreshLayout.setEnableLoadMore(false)
    }

    override fun start() {

    }

    override fun onInit() {
        arguments?.let {
            // Missing keys fall back to "", so searchKey is never null here.
            searchKey= it.getString("key","")
            site  = it.getString("site","")
        }
        parent= parentFragment as HomeFragment
    }

    override fun onInitLayout() {
        // Each card is a third of App.instance.getWidth() minus 13 dp; for example 1080 px at
        // density 3 gives 360 - 39 = 321 px.
        hourRvAdapter.width =((App.instance.getWidth()/3).toFloat() - DensityUtils.dip2px(activity!!,13F)).toInt()
        lastHourRv.layoutManager = LinearLayoutManager(activity!!,RecyclerView.HORIZONTAL,false)
        lastHourRv. adapter = hourRvAdapter
        lastHourRv.loadMoreEnable(false)


        // Two rows that scroll sideways, so items fill column by column.
        menuRv.layoutManager =GridLayoutManager(activity,2,RecyclerView.HORIZONTAL,false)
        menuRv.adapter = menuAdapter
        menuRv.loadMoreEnable(false)

        val gridLayoutManager = GridLayoutManager(activity,2,RecyclerView.VERTICAL,false)
        bottomRv.layoutManager = gridLayoutManager
        val space= DensityUtils.dip2px(activity!!,10F).toInt()
        bottomRv.addItemDecoration(SpaceItemDecoration(space,RecyclerView.VERTICAL))
       bottomRv. adapter = bottomAdapter
        // Only the fourth label, at index 3, gets the down-arrow drawable. Every title starts with
        // tag 0 and unselected.
        val termList = mutableListOf("精选","销量","最新","价格")
        val dDrawableLeft = DensityUtils.dip2px(activity!!,2F)
        tabLayoutX.run {
            for (i in termList.withIndex()) {
                val customView = layoutInflater.inflate(R.layout.layout_filter, this, false)
                val constraintLayout = getView<LinearLayout>(R.id.constraintLayout, customView)
                val titleTv = getView<TextView>(R.id.titleTv, customView)
                if(i.index == 3){
                    titleTv.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_filter_down,0)
                    titleTv.compoundDrawablePadding =dDrawableLeft.toInt()
                }
               titleTv.text = i.value
                titleTv.tag =0
                titleTv.isSelected = false
                constraintLayout.isSelected = false
                val tab = newTab().setCustomView(customView)
                addTab(tab)
            }
        }
    }

    override fun onResume() {
        // Paired with the removal in onPause so the listener never outlives the visible page.
        indexAppBarLayout.addOnOffsetChangedListener(changedListener)
        super.onResume()
    }

    override fun onPause() {
        indexAppBarLayout.removeOnOffsetChangedListener(changedListener)
        super.onPause()
    }

    override fun onResultLayoutResId(): Int {
        return R.layout.item_fragment_index_other_3
    }
    /**
     * Items take the width the fragment assigns before binding. Price goes into endPriceTv, struck
     * through and gray, while EndPrice fills priceTv.
     */
    class HourAdapter :BaseAdapter<GoodsModel.DataBean>(R.layout.item_tm_index){
        var width = 0
        override fun onBindData(holder: BaseViewHolder, position: Int, itemData: GoodsModel.DataBean, viewType: Int) {
            holder. itemView.layoutParams.width = width
           holder. setText(R.id.titleTv,itemData.Title)
                    .setText(R.id.priceTv,  itemData.EndPrice)
                    .setImgUrl(R.id.coverIv,itemData.PicLogo)
                    .setText(R.id.endPriceTv,itemData.Price).getTextView(R.id.endPriceTv)!!.apply { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
            holder.getTextView(R.id.endPriceTv)!!.setTextColor(Color.GRAY)
        }
    }
    class MenuAdapter :BaseAdapter<SuperCategoryModel.DataBean.ChildBean>(R.layout.item_fragment_other_class_categ){
        override fun onBindData(holder: BaseViewHolder, position: Int, itemData: SuperCategoryModel.DataBean.ChildBean, viewType: Int) {
           holder. itemView.run {
                // Screen width minus twice 10 dp, divided by five; for 1080 px at density 3 that
                // is (1080 - 60) / 5 = 204 px. The dp value is truncated to Int before doubling.
                layoutParams.width =(ScreenUtils.getScreenWidth(this@MenuAdapter.context)-DensityUtils.dip2px(this@MenuAdapter.context!!,10F).toInt()*2)/5
            }
            holder. setText(R.id.nameTv,itemData.name).setImgUrl(R.id.coverIv,itemData.image)
        }

        /**
         * Gives every menu item the same 10 dp top margin, whatever its position.
         */
        override fun onResultMarginTop(position: Int): Float {
            return DensityUtils.dip2px(mContext, 10F)
        }
    }
}
