/*
 * Hosts five bottom tabs, each backed by one Fragment that getTabFragment creates on first use and
 * then reuses. switchFragment moves between tabs: it hides the current fragment and shows or adds
 * the target in contentContainer. It then broadcasts the old and new positions on the event bus,
 * stores currentPosition and recolours the tab bar through highlightTab. onInit adds the starting
 * fragment and registers the upgrade and homeIndex listener, while tab clicks reach MainTabClick.
 * The selected position survives recreation through onSaveInstanceState and
 * onRestoreInstanceState. Every onResume re-checks the VIP area expiry, which can start a location
 * request.
 */
package com.jr.android.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.main.ViewIds
import app.ads.TTAdSdkHolder
import app.screen.AdDialogBinder
import app.screen.LocationHandler
import app.screen.MainActionHandler
import app.screen.MainFlagReset
import app.screen.MainTabClick
import app.screen.NoOpPermissionCallback
import app.screen.PermissionResultCallback
import app.screen.PopAdHandler
import app.web.HtmlLoader
import com.gyf.immersionbar.ImmersionBar
import com.jr.android.App
import com.jr.android.BaseActivity
import com.jr.android.newModel.PopAdModel
import com.jr.android.ui.circle.CircleMainFragment
import com.jr.android.ui.index.HomeFragment
import com.jr.android.ui.privilege.PriviegeCenterFragment
import com.jr.android.ui.user.UserFragment
import com.jr.android.ui.vip.VipCenterFragment
import com.jr.android.utils.HttpRequestUtils
import com.jr.android.utils.LocationUtils
import com.jr.android.utils.UpgradeUtils
import com.jalvonia.www.R
import com.yanzhenjie.permission.AndPermission
import app.feedback.AppUserPrefs
import app.feedback.EventBusManager
import lib.core.dialog.builder.SearchDialogBuilder
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.async.DelayExecutor
import org.alnotia.utils.CalendarUtils
import org.alnotia.utils.text.StringUtils

class MainActivity : BaseActivity() {

    //是否点击过退出
    @JvmField var isExit = false
    override fun onResultLayoutResId(): Int {
        return R.layout.activity_main
    }

    //初始位置
    private var currentPosition = 0

    override val isShowTitle = false

    @JvmField var adIndex = 0
    /**
     * Created eagerly because it is the fallback for every position other than 1 to 4, negatives
     * included.
     */
    private val homeFragment = HomeFragment()
    /**
     * These four stay null until getTabFragment first asks for their position, then hold that
     * single instance for the activity's life.
     */
    private var privilegeFragment: PriviegeCenterFragment? = null
    private var circleFragment : CircleMainFragment? = null
    private var vipFragment : VipCenterFragment? = null
    private var userFragment: UserFragment? = null

    /**
     * 检查是否会员 过期
     */
    private fun checkVipExpiry() {
        // The needRanSe preference is written false before the check, so it ends up false on the
        // expired path as well as the normal one.
        AppUserPrefs.putValue("needRanSe", false)
        val userInfoBean = App.instance.userInfo()
        val areaEndTime = userInfoBean.data.area_end_time
        // An empty area_end_time skips the expiry test entirely.
        if(StringUtils.isEmpty(areaEndTime).not()){
            // Compares the current time in millis with area_end_time converted by
            // CalendarUtils.toLong. Once it has passed, it requests location and returns before
            // the second write.
            if(CalendarUtils.timeInMillis() > CalendarUtils.toLong(areaEndTime)){//到期时间已过
                requestLocation()//需要执行重新申请地址
                return
            }
        }
        AppUserPrefs.putValue("needRanSe", false)

    }



    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // A missing key reads as 0, so this falls back to the home tab. switchFragment hides
        // whatever currentPosition holds at this moment.
        switchFragment(savedInstanceState.getInt(POSITION))
    }

    /**
     * super is not called, so only the tab position goes into the bundle; the lint warning for
     * that is suppressed.
     */
    @SuppressLint("MissingSuperCall")
    public override fun onSaveInstanceState(outState: Bundle) { //保存位置
        outState.putInt(POSITION, currentPosition)
    }

    /**
     * 切换碎片
     */
    fun switchFragment(position: Int, tag: String = "") {
        // Reads currentPosition before it is overwritten at 116, so doubleIndex goes out whenever
        // the user leaves or re-taps the home tab.
        if (currentPosition == 0) {
            EventBusManager.send(doubleIndex)
        }


        // Tabs 1 and 2 switch the status bar to dark text; other tabs leave the existing bar
        // settings untouched.
        if (position == 1 || position == 2) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, 0.2f)
                    .init()
        }
        (if (getTabFragment(position).isAdded) {
            supportFragmentManager.beginTransaction().hide(getTabFragment(currentPosition)).show(getTabFragment(position))
        } else {
            supportFragmentManager.beginTransaction().hide(getTabFragment(currentPosition)).add(R.id.contentContainer, getTabFragment(position))
        }).commitAllowingStateLoss()
        EventBusManager.send(Intent().putExtra(show, position).putExtra(hide, currentPosition), action)
        currentPosition = position
        highlightTab(position)
    }



    override fun onInit() {
        AppUserPrefs.putValue("has_first", true)


            // MainActionHandler receives the appUpgrade and homeIndex events for this activity.
            EventBusManager.addListener(this, MainActionHandler(this), "appUpgrade", "homeIndex")
            //更新
            UpgradeUtils.checkUpgrade(this)
            // On a fresh start currentPosition is 0, so this adds homeFragment as the first
            // visible tab.
            supportFragmentManager.beginTransaction().add(R.id.contentContainer, getTabFragment(currentPosition)).commitAllowingStateLoss()


    }

    override fun onBindListener() {
        onClick(
                MainTabClick(this),
                R.id.tabHome,
                R.id.tabCircle,
                R.id.tabRush,
                R.id.tabBrand,
                R.id.tabMine
        )
    }

    /**
     * 显示新人优惠券弹框
     */
    fun showNewPersonDialog() {
    }

    /**
     * 根据位置获取碎片
     */
    fun getTabFragment(position: Int): Fragment {
        // Maps 1 to vip, 2 to circle, 3 to privilege and 4 to user. Anything else returns home.
        return when (position) {
            1 -> {
                if(vipFragment == null) vipFragment =  VipCenterFragment()
                vipFragment!!
            }
            2 -> {
                if(circleFragment == null) circleFragment =  CircleMainFragment()
                circleFragment!!
            }
            3 -> {
                if(privilegeFragment == null) privilegeFragment = PriviegeCenterFragment()
                privilegeFragment!!

            }
            4 -> {//个人
                if (userFragment == null) {
                    userFragment = UserFragment()
                }
                userFragment!!
            }
            else -> {
                homeFragment
            }
        }

    }

    /**
     * 选中某个位置
     */
    private  fun highlightTab(position: Int) {
        //切换
        resetBottomTabs()
        // Every tab is greyed first, then the chosen one gets its selected icon and black text. An
        // unknown position, e.g. 7, returns here and leaves all five grey.
        val tab = when (position) {
            0 -> {
                findViewById<ImageView>(ViewIds.tab1Iv).setImageResource(R.drawable.ic_home_select)
                findViewById<TextView>(ViewIds.tab1Tv)
            }
            1 -> {
                findViewById<ImageView>(ViewIds.imgCircle).setImageResource(R.drawable.ic_msg_select)
                findViewById<TextView>(ViewIds.tvCircle)
            }
            2 -> {
                findViewById<ImageView>(ViewIds.tab3Iv).setImageResource(R.drawable.ic_discovery_select)
                findViewById<TextView>(ViewIds.tab3Tv)
            }
            3 -> {
                findViewById<ImageView>(ViewIds.imgBrand).setImageResource(R.drawable.ic_privieve_select)
                findViewById<TextView>(ViewIds.tvBrand)
            }
            4 -> {
                findViewById<ImageView>(ViewIds.imgMine).setImageResource(R.drawable.ic_mine_select)
                findViewById<TextView>(ViewIds.tvMine)

            }
            else -> {
                return
            }
        }
        tab.setTextColor(resources.getColor(R.color.black))

    }

    /**
     * 显示弹框
     */
    fun showPopAdDialog(bean: PopAdModel.DataBean?, index: Int) {
        if (bean == null) return
        // Bounds check against the list size. With 3 items, index 3 fails 3 > 2 and returns. An
        // empty list gives size - 1 = -1, so index 0 also returns.
        if (index > bean.list.size - 1) return
        // Shows the ad as a full-screen dialog with a scale animation; AdDialogBinder fills the
        // layout from the bean at this index.
        SearchDialogBuilder(this, R.layout.dialog_home_adv, R.style.appTheme_Dialog).size(MATCH_PARENT, MATCH_PARENT).animStyle(R.style.dialogAnimScale).show(AdDialogBinder(bean, this, index, bean))


    }


    override fun onInitLayout() {}

    /**
     * 退出
     */
    override fun onBackPressed() {

        // The first press only arms isExit and shows a toast asking for another press.
        // MainFlagReset is queued to run 2000 ms later. A second press while isExit is still true
        // exits the app.
        if (isExit.not()) {
            isExit = true
            toast("再按一次退出")
            DelayExecutor.delay(MainFlagReset(this), 2000L)
        } else {
            App.instance.exit()
            super.onBackPressed()
        }

    }

    override fun onResume() {
        super.onResume()

        // Runs on every return to the foreground, not just at creation, so the expiry check
        // repeats each time.
        checkVipExpiry()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases HtmlLoader's resources when the activity is destroyed.
        HtmlLoader.recycle()
    }


    override fun start() {
        // Fetches popup-ad data; PopAdHandler receives the response for this activity.
        HttpRequestUtils.requestPopAD(this,PopAdHandler(this))
    }

    /**
     * 获取定位
     */
    private  fun requestLocation() {

        //判断有没有gps
        if (LocationUtils.checkGps()) {
            // Starts locating only when LocationUtils.checkGps passes, with LocationHandler as the
            // callback. Otherwise it calls showNewPersonDialog.
            LocationUtils.start(false, LocationHandler(this))
        } else {
            showNewPersonDialog()
        }

    }

    /**
     * 权限
     */
    fun requestPermission() {
        // The ad SDK's own permission request runs first, independent of the list below.
        TTAdSdkHolder.INSTANCE.get().requestPermissionIfNecessary(this);

        val deniedPermissions= if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q){
            arrayOf<String>()
        }else{
            arrayOf<String>(Manifest.permission.READ_PHONE_STATE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (deniedPermissions.isEmpty()) {
            return
        }

        // Granting does nothing further; a denial is passed to PermissionResultCallback.
        AndPermission.with(this)
                .runtime()
                .permission(*deniedPermissions)
                .onGranted(NoOpPermissionCallback.INSTANCE)
                .onDenied(PermissionResultCallback(this))
                .start()

    }

    companion object {

        /**
         * Event channel name built from the class's simple name, giving "MainActivityaction".
         */
        val action = (MainActivity::class.java.simpleName + "action")
        const val show = "actionShowFragment"
        const val hide = "actionHideFragment"

        const val doubleIndex = "doubleIndex"

        const val POSITION = "position"



        /**
         * Starts MainActivity from any Context through NavigationBuilder.
         */
        fun action(context: Context) {
            NavigationBuilder(context,MainActivity::class.java).navigation()
        }
    }

    /**
     * Puts all five tabs in their unselected icon and grey text; highlightTab calls this before
     * marking one tab.
     */
    @SuppressLint("ResourceAsColor")
    private fun resetBottomTabs() {
        findViewById<ImageView>(ViewIds.tab1Iv).setImageResource(R.drawable.ic_home_unselect)
        findViewById<TextView>(ViewIds.tab1Tv).setTextColor(resources.getColor(R.color.gray))
        findViewById<ImageView>(ViewIds.imgBrand).setImageResource(R.drawable.ic_privieve_unselect)
        findViewById<TextView>(ViewIds.tvBrand).setTextColor(resources.getColor(R.color.gray))
        findViewById<ImageView>(ViewIds.tab3Iv).setImageResource(R.drawable.ic_discovery_unselect)
        findViewById<TextView>(ViewIds.tab3Tv).setTextColor(resources.getColor(R.color.gray))
        findViewById<ImageView>(ViewIds.imgCircle).setImageResource(R.drawable.ic_msg_unselect)
        findViewById<TextView>(ViewIds.tvCircle).setTextColor(resources.getColor(R.color.gray))
        findViewById<ImageView>(ViewIds.imgMine).setImageResource(R.drawable.ic_mine_unselect)
        findViewById<TextView>(ViewIds.tvMine).setTextColor(resources.getColor(R.color.gray))
    }
}
