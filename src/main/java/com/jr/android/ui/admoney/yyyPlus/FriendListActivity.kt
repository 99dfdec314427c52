/*
 * Shows the user's friend list: a header view above a RecyclerViewX whose rows show avatar,
 * status, nickname and a money amount. onInitLayout must create the adapter before start asks the
 * list to refresh through FriendListRequestCallback. Pull-to-refresh goes to FriendListRefresher,
 * and the four clickable ids share one InviteBindHost handler.
 */
package com.jr.android.ui.admoney.yyyPlus

import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.valnefen.ad.FriendListRefresher
import app.main.base.ui.admoney.ad.FriendListRequestCallback
import app.valnefen.ad.InviteBindHost
import app.main.ViewIds

import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.jr.android.BaseActivity
import com.jr.android.newModel.FriendItem
import com.jalvonia.www.R

import app.feedback.AppUserPrefs
import org.alnotia.utils.DensityUtils

import java.math.BigDecimal
import java.math.RoundingMode

import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.widgets.CompatSwipeRefreshLayout
import org.alnotia.core.widgets.RecyclerViewX

class FriendListActivity : BaseActivity() {

    lateinit var adapter: Adapter


    override fun onBindListener() {

        val refreshLayout = findViewById<CompatSwipeRefreshLayout>(ViewIds.refreshLayout)
        val appBarLayout = findViewById<AppBarLayout>(ViewIds.indexAppBarLayout)
        refreshLayout.setupAppBarLayout(appBarLayout)

        findViewById<CompatSwipeRefreshLayout>(ViewIds.refreshLayout).setOnRefreshListener(FriendListRefresher(this))

        // One InviteBindHost instance receives the clicks from all four views.
        onClick(InviteBindHost(this), R.id.friendContainer, R.id.backIv, R.id.friendDoubleContainer,R.id.inviteBtn)
    }

    override val isUsingBaseLayout: Boolean get() {
        return false
    }

    override fun onInit() {

        ImmersionBar.with(this).titleBar(findViewById<ConstraintLayout>(ViewIds.titleContainer)).init()
    }

    override fun onInitLayout() {

        adapter = Adapter()
        // The header is inflated with a null parent and attachToRoot false, so the layout params
        // of its XML root are not applied. It is added before the adapter is attached to the list.
        val headerView = LayoutInflater.from(this).inflate(R.layout.header_friend, null, false)
        adapter.addHeaderView(headerView)

        val rv = findViewById<RecyclerViewX>(ViewIds.friendRv)
        rv.adapter = adapter
    }

    override fun onResultLayoutResId(): Int {
        return R.layout.activity_friend_list
    }

    override fun start() {

        // The friend tab and its count start selected and the double tab starts deselected.
        findViewById<TextView>(ViewIds.friendTv).isSelected = true
        findViewById<TextView>(ViewIds.friendNumTv).isSelected = true
        findViewById<TextView>(ViewIds.friendDoubleTv).isSelected = false
        findViewById<TextView>(ViewIds.friendDoubleNumTv).isSelected = false


        val rv = findViewById<RecyclerViewX>(ViewIds.friendRv)
        rv.refresh(FriendListRequestCallback(this))

    }

    inner class Adapter : BaseAdapter<FriendItem>(R.layout.item_friend_list) {
        /**
         * Money goes through its string form into BigDecimal, is rounded HALF_UP to 7 decimals and
         * is printed without exponent notation, so 1.23456789 shows as 1.2345679 and 0.5 as
         * 0.5000000.
         */
        override fun onBindData(holder: BaseViewHolder, position: Int, itemData: FriendItem, viewType: Int) {

            // The status label is enabled only for row 0 or a working friend (is_task() == 1),
            // whatever text was chosen for it.
            holder.setImgUrl(R.id.avatarIv, itemData.avatar)
                .setText(R.id.statusTv, when {
                    // the current user's own entry
                    itemData.id == AppUserPrefs.getValue("appUserID", "") -> "自己"
                    // Codes 0, 1 and 2 map to resting, working and pending activation; any other
                    // code leaves the label empty.
                    itemData.is_task() ==0 -> "休息中"
                    itemData.is_task() ==1 -> "工作中"
                    itemData.is_task() ==2 -> "待激活"
                    else -> ""
                }).setEnabled(R.id.statusTv,position == 0 || itemData.is_task() == 1)
                .setText(R.id.nameTv, itemData.nickname)
                .setText(
                    R.id.moneyTv,
                    BigDecimal(itemData.money.toString()).setScale(7, RoundingMode.HALF_UP).toPlainString()
                )
        }

        /**
         * Each side gets 20dp of padding, converted to pixels for this activity's density on every
         * call.
         */
        override fun onResultPaddingLeft(position: Int): Float {
            return DensityUtils.dip2px(this@FriendListActivity, 20f).toFloat()
        }

        override fun onResultPaddingRight(position: Int): Float {
            return DensityUtils.dip2px(this@FriendListActivity, 20f).toFloat()
        }

    }

}
