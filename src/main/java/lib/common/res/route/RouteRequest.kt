/*
 * Turns a route path into a class name through the ROUTES table, loads that class by reflection
 * only when it is used, and then either starts it as a screen through NavigationBuilder or
 * instantiates it as a handler. Parameters are collected in insertion order and copied into a
 * builder only when navigation(context) runs, so every addParams call must come first. Whether a
 * class is a screen or a handler is decided by testing whether it extends Activity, so one path
 * cannot serve both uses. Lookup failures and wrong-kind paths are logged and end without
 * throwing, but a failing handler constructor still throws.
 */
package lib.common.res.route

import android.app.Activity
import android.content.Context
import android.util.Log
import app.jump.EmptyAwakeCallback
import lib.base.router.navigation.NavigationBuilder

/**
 * Navigation by route path (server-driven routes, see RouteUtils): `RouteRequest(path).addParams(..).navigation(ctx)`
 * opens the screen registered for the path; `navigationObj()` gives the handler (AwakeCallback / AuthCallback)
 * registered for it. Unknown paths are logged and do nothing.
 */
class RouteRequest(val path: String?) {

    /**
     * LinkedHashMap keeps the order in which keys were first added. A repeated key replaces its
     * value but keeps its first position. Null values are stored here and later dropped by
     * NavigationBuilder.addParams, which puts no extra for null.
     */
    private val params = LinkedHashMap<String, Any?>()

    /**
     * Nothing is validated here. Parameters are only used by navigation(context), and
     * navigationObj ignores them, so parameters added for a handler path have no effect.
     */
    fun addParams(key: String, value: Any?): RouteRequest {
        params[key] = value
        return this
    }

    /**
     * A null context is passed on to NavigationBuilder, which logs it and returns without starting
     * anything.
     */
    fun navigation(context: Context?) {
        // When resolve() returns null it has already logged why: either the path is unknown or the
        // class could not be loaded.
        val cls = resolve() ?: return
        // isAssignableFrom is true for Activity and for any subclass of it. Any other class
        // registered under a path, for example an intended handler, stops here with only a log
        // line.
        if (!Activity::class.java.isAssignableFrom(cls)) {
            Log.e(TAG, "route $path is a handler, not a screen: ${cls.name}")
            return
        }
        // A new builder is made on each call, so calling navigation twice on one RouteRequest
        // starts the screen twice with the same parameters.
        val builder = NavigationBuilder(context, cls)
        // Each value goes through the builder's type dispatch. Strings, numbers and booleans
        // become typed extras, string arrays stay as they are, Parcelable and Serializable values
        // keep those forms, and any other object is sent as JSON text.
        params.forEach { (k, v) -> builder.addParams(k, v) }
        // The overload without a callback starts the screen without waiting for a result.
        // FLAG_ACTIVITY_NEW_TASK is added when the context is not an Activity.
        builder.navigation()
    }

    /** A new instance of the handler registered for the path; for an unknown path or a screen, a no-op AwakeCallback. */
    @Suppress("UNCHECKED_CAST")
    fun <T> navigationObj(): T {
        // Because of erasure, the cast to T is not checked here. If the caller expects a type that
        // EmptyAwakeCallback does not implement, the ClassCastException appears where the caller
        // assigns or uses the result.
        val cls = resolve() ?: return EmptyAwakeCallback() as T
        // This is the mirror of the check in navigation(context): screen classes are refused, so a
        // screen path used as a handler gives the no-op callback instead of an instance.
        if (Activity::class.java.isAssignableFrom(cls)) {
            Log.e(TAG, "route $path is a screen, not a handler: ${cls.name}")
            return EmptyAwakeCallback() as T
        }
        // Requires an accessible no-argument constructor and makes a new instance on every call,
        // with no caching. A missing or throwing constructor escapes as a reflection exception,
        // the one failure here that is not turned into a log line.
        return cls.getDeclaredConstructor().newInstance() as T
    }

    /**
     * The lookup has two steps: the path to a name in ROUTES, then the name to a Class. A null
     * path is looked up like any other key. HashMap accepts null keys and the table as built has
     * none, so a null path is logged as unknown.
     */
    private fun resolve(): Class<*>? {
        val name = ROUTES[path]
        if (name == null) {
            // This also covers paths that are matched exactly but differ only in case, since map
            // lookup is case-sensitive.
            Log.e(TAG, "unknown route path: $path")
            return null
        }
        // The one-argument Class.forName also runs the class's static initialisers the first time
        // it loads the class.
        return try {
            Class.forName(name)
        } catch (e: ClassNotFoundException) {
            Log.e(TAG, "route $path: no class $name")
            null
        }
    }

    companion object {
        /**
         * Every log line in this class uses this tag, covering unknown paths, missing classes and
         * wrong-kind paths.
         */
        private const val TAG = "RouteRequest"

        /** Route path → class name (resolved when navigated, so screens not in the build do not break it). */
        @JvmField
        val ROUTES: MutableMap<String, String> = hashMapOf(
            "AuthTB" to "app.jump.TbAuthHandler",
            "AwakeTbApp" to "app.jump.HaodankuLinkHandler",
            "AwakeJD" to "app.jump.JdLinkHandler",
            "AwakePDD" to "app.jump.PddLinkHandler",
            "AwakeVPH" to "app.jump.VphLinkHandler",
            "AwakeSN" to "app.jump.SuningLinkHandler",
            "AwakeGoods" to "com.jr.android.ui.goods.GoodsDetailsActivity",
            "AwakeSearch" to "com.jr.android.ui.searchResult.SearchResultActivity",
            "AwakeExclusiveCode" to "com.jr.android.ui.user.MakeInviteCodeOneActivity",
            // Native paths: screen simple names
            "AboutActivity" to "com.jr.android.ui.about.AboutActivity",
            "AccountSafetyActivity" to "com.jr.android.ui.setting.safety.AccountSafetyActivity",
            "ActivationCodeActivity" to "com.jr.android.ui.privilege.ActivationCodeActivity",
            "ActivationSuccessActivity" to "com.jr.android.ui.privilege.ActivationSuccessActivity",
            "AddressAddUpdateActivity" to "com.jr.android.ui.setting.address.AddressAddUpdateActivity",
            "AddressListActivity" to "com.jr.android.ui.setting.address.AddressListActivity",
            "AdviceActivity" to "com.jr.android.ui.advice.AdviceActivity",
            "AreaFansSearchActivity" to "com.jr.android.ui.areaFans.AreaFansSearchActivity",
            "AreaOrderActivity" to "com.jr.android.ui.areaOrder.AreaOrderActivity",
            "BTHistoryActivity" to "com.jr.android.ui.user.BTHistoryActivity",
            "BYMainActivity" to "com.jr.android.ui.common.by.BYMainActivity",
            "BalanceActivity" to "com.jr.android.ui.user.balance.BalanceActivity",
            "BindAliPayActivity" to "com.jr.android.ui.setting.safety.BindAliPayActivity",
            "BindAliPayVerifyActivity" to "com.jr.android.ui.setting.safety.BindAliPayVerifyActivity",
            "BindInviteCodeActivity" to "com.jr.android.ui.login.BindInviteCodeActivity",
            "BindWechatActivity" to "com.jr.android.ui.setting.safety.BindWechatActivity",
            "BrandDetailsActivity" to "com.jr.android.ui.brandDetails.BrandDetailsActivity",
            "BrandListActivity" to "com.jr.android.ui.brandList.BrandListActivity",
            "CheckMsgActivity" to "com.jr.android.ui.login.mobile.CheckMsgActivity",
            "ClassifyActivity" to "com.jr.android.ui.classfiy.ClassifyActivity",
            "ClassifyActivity2" to "com.jr.android.ui.classfiy.ClassifyActivity2",
            "ClassifyGoodsListActivity" to "com.jr.android.ui.goodsList.ClassifyGoodsListActivity",
            "CmGameListActivity" to "com.jr.android.ui.cmGame.CmGameListActivity",
            "CollectActivity" to "com.jr.android.ui.collect.CollectActivity",
            "CollegeSchoolActivity" to "com.jr.android.ui.circle.CollegeSchoolActivity",
            "EarnActivity" to "com.jr.android.ui.valnefen.yyyPlus.EarnActivity",
            "ExchangeYuanbaoActivity" to "com.jr.android.ui.signinRedpacket.ExchangeYuanbaoActivity",
            "FGTActivity" to "com.jr.android.ui.index.findGoodThings.FGTActivity",
            "FansActivity" to "com.jr.android.ui.fans.FansActivity",
            "FansListActivity" to "com.jr.android.ui.fans.FansListActivity",
            "FansListPlusActivity" to "com.jr.android.ui.fans.FansListPlusActivity",
            "FansSearchActivity" to "com.jr.android.ui.fans.FansSearchActivity",
            "FindOrderActivity" to "com.jr.android.ui.order.FindOrderActivity",
            "FriendListActivity" to "com.jr.android.ui.admoney.yyyPlus.FriendListActivity",
            "FrozenDetailActivity" to "com.jr.android.ui.signinRedpacket.FrozenDetailActivity",
            "GoldFrozenActivity" to "com.jr.android.ui.vip.GoldFrozenActivity",
            "GoodsDetailsActivity" to "com.jr.android.ui.goods.GoodsDetailsActivity",
            "GoodsShareActivity" to "com.jr.android.ui.goodsShare.GoodsShareActivity",
            "HourListActivity" to "com.jr.android.ui.index.first.HourListActivity",
            "IVMainListActivity" to "com.jr.android.ui.circle.item3.IVMainListActivity",
            "IncreaseActivity" to "com.jr.android.ui.signinRedpacket.IncreaseActivity",
            "IncreaseCenterActivity" to "com.jr.android.ui.signinRedpacket.IncreaseCenterActivity",
            "IncreaseRecordActivity" to "com.jr.android.ui.signinRedpacket.IncreaseRecordActivity",
            "IncreaseValueActivity" to "com.jr.android.ui.signinRedpacket.IncreaseValueActivity",
            "InfoListActivity" to "com.jr.android.ui.circle.item3.InfoListActivity",
            "IntegralDetailActivity" to "com.jr.android.ui.signinRedpacket.IntegralDetailActivity",
            "LargeCouponActivity" to "com.jr.android.ui.index.findGoodThings.LargeCouponActivity",
            "LauncherActivity" to "com.jr.android.ui.LauncherActivity",
            "LoginActivity" to "com.jr.android.ui.login.LoginActivity",
            "LoginMobileActivity2" to "com.jr.android.ui.login.mobile.LoginMobileActivity2",
            "LorreTecActivity" to "com.jr.android.ui.lorreTec.LorreTecActivity",
            "MBAreaActivity" to "com.jr.android.ui.index.motherBody.MBAreaActivity",
            "MBAreaTwoActivity" to "com.jr.android.ui.index.motherBody.MBAreaTwoActivity",
            "MainActivity" to "com.jr.android.ui.MainActivity",
            "MakeInviteCodeOneActivity" to "com.jr.android.ui.user.MakeInviteCodeOneActivity",
            "MakeInviteCodeTwoActivity" to "com.jr.android.ui.user.MakeInviteCodeTwoActivity",
            "MiniProgramShareActivity" to "com.jr.android.ui.share.smallProgram.MiniProgramShareActivity",
            "ModifyMobileActivity" to "com.jr.android.ui.setting.safety.ModifyMobileActivity",
            "ModifyNicknameActivity" to "com.jr.android.ui.setting.ModifyNicknameActivity",
            "ModifyPsdActivity" to "com.jr.android.ui.setting.safety.ModifyPsdActivity",
            "ModifyTagActivity" to "com.jr.android.ui.setting.ModifyTagActivity",
            "MsgActivity" to "com.jr.android.ui.notice.MsgActivity",
            "MsgDetailActivity" to "com.jr.android.ui.notice.MsgDetailActivity",
            "MsgPlusActivity" to "com.jr.android.ui.notice.MsgPlusActivity",
            "ObtainActivity" to "com.jr.android.ui.admoney.yyyPlus.ObtainActivity",
            "OilDetailActivity" to "com.jr.android.ui.oilPreferential.OilDetailActivity",
            "OilOrderActivity" to "com.jr.android.ui.oilPreferential.OilOrderActivity",
            "OilPreferentialActivity" to "com.jr.android.ui.oilPreferential.OilPreferentialActivity",
            "OperationCenterActivity" to "com.jr.android.ui.user.operationCenter.OperationCenterActivity",
            "OrderActivity" to "com.jr.android.ui.order.OrderActivity",
            "OrderMainActivity" to "com.jr.android.ui.order.OrderMainActivity",
            "OrderRankActivity" to "com.jr.android.ui.order.OrderRankActivity",
            "OrderResultErrorActivity" to "com.jr.android.ui.order.OrderResultErrorActivity",
            "OrderResultSucActivity" to "com.jr.android.ui.order.OrderResultSucActivity",
            "PddActivity" to "com.jr.android.ui.pdd.PddActivity",
            "PhoneVerifyActivity" to "com.jr.android.ui.setting.safety.PhoneVerifyActivity",
            "PlatformNoticeActivity" to "com.jr.android.ui.notice.PlatformNoticeActivity",
            "PrivilegeListActivity" to "com.jr.android.ui.privilege.PrivilegeListActivity",
            "PrivilegeRechargeActivity" to "com.jr.android.ui.privilege.PrivilegeRechargeActivity",
            "QuYuDaiLiActivity" to "com.jr.android.ui.user.QuYuDaiLiActivity",
            "RecommendActivity" to "com.jr.android.ui.notice.RecommendActivity",
            "RedPacketDetailActivity" to "com.jr.android.ui.valnefen.yyyPlus.RedPacketDetailActivity",
            "RedPacketWalletActivity" to "com.jr.android.ui.valnefen.yyyPlus.RedPacketWalletActivity",
            "RegionalPartnerActivity" to "com.jr.android.ui.user.regional.RegionalPartnerActivity",
            "RemoteFreePostActivity" to "com.jr.android.ui.index.remoteFree.RemoteFreePostActivity",
            "SNActivity" to "com.jr.android.ui.sn.SNActivity",
            "SchoolDetailActivity" to "com.jr.android.ui.circle.item3.SchoolDetailActivity",
            "SearchActivity" to "com.jr.android.ui.search.SearchActivity",
            "SearchCourseActivity" to "com.jr.android.ui.circle.item3.SearchCourseActivity",
            "SearchResultActivity" to "com.jr.android.ui.searchResult.SearchResultActivity",
            "SelectorAreaActivity1" to "com.jr.android.ui.setting.area.SelectorAreaActivity1",
            "SelectorAreaActivity2" to "com.jr.android.ui.setting.area.SelectorAreaActivity2",
            "SelectorAreaActivity3" to "com.jr.android.ui.setting.area.SelectorAreaActivity3",
            "SelectorCityActivity" to "com.jr.android.ui.user.regional.SelectorCityActivity",
            "SelectorCountryActivity" to "com.jr.android.ui.user.regional.SelectorCountryActivity",
            "SelectorProvinceActivity" to "com.jr.android.ui.user.regional.SelectorProvinceActivity",
            "SeltanorActivity" to "com.jr.android.ui.classfiy.SeltanorActivity",
            "SettingActivity" to "com.jr.android.ui.setting.SettingActivity",
            "ShareActivity" to "com.jr.android.ui.share.ShareActivity",
            "ShouYiActivity" to "com.jr.android.ui.shouYi.ShouYiActivity",
            "ShouYiHistoryActivity" to "com.jr.android.ui.shouYi.history.ShouYiHistoryActivity",
            "ShowLogoutActivity" to "com.jr.android.ui.setting.ShowLogoutActivity",
            "ShowTBActivity" to "com.jr.android.ui.setting.ShowTBActivity",
            "ShowWechatActivity" to "com.jr.android.ui.setting.ShowWechatActivity",
            "SigninRedpacketActivity" to "com.jr.android.ui.signinRedpacket.SigninRedpacketActivity",
            "SuperBackActivity" to "com.jr.android.ui.index.superBack.SuperBackActivity",
            "SystemNoticeActivity" to "com.jr.android.ui.notice.SystemNoticeActivity",
            "TMCSActivity" to "com.jr.android.ui.tmcs.TMCSActivity",
            "TMGJActivity" to "com.jr.android.ui.tmgj.TMGJActivity",
            "TaoBaoActivity" to "com.jr.android.ui.taobao.TaoBaoActivity",
            "TaoBaoAuthWebActivity" to "com.jr.android.ui.auth.TaoBaoAuthWebActivity",
            "TestActivity" to "com.jr.android.ui.TestActivity",
            "TiXanActivityFirst" to "com.jr.android.ui.tiXian.TiXanActivityFirst",
            "ValneFenActivity" to "com.jr.android.ui.valnefen.ValneFenActivity",
            "ValueAddCenterActivity" to "com.jr.android.ui.signinRedpacket.ValueAddCenterActivity",
            "VideoDetailActivity" to "com.jr.android.ui.circle.VideoDetailActivity",
            "VipGoldActivity" to "com.jr.android.ui.vip.VipGoldActivity",
            "VoiceListActivity" to "com.jr.android.ui.circle.item3.VoiceListActivity",
            "WebActivity" to "com.jr.android.ui.WebActivity",
            "WebFastElectricActivity" to "com.jr.android.ui.web.WebFastElectricActivity",
            "WebHDActivity" to "com.jr.android.ui.web.WebHDActivity",
            "WebJSActivity" to "com.jr.android.ui.web.WebJSActivity",
            "WebSpecialActivity" to "com.jr.android.ui.web.WebSpecialActivity",
            "WithdrawActivity" to "com.jr.android.ui.tiXian.WithdrawActivity",
            "WithdrawDetailActivity" to "com.jr.android.ui.valnefen.yyyPlus.WithdrawDetailActivity",
            "WphActivity" to "com.jr.android.ui.wph.WphActivity",
            "XGActivity" to "com.jr.android.ui.index.xg.XGActivity",
            "YYYActivity" to "com.jr.android.ui.valnefen.yyy.YYYActivity",
            "YYYPlusActivity" to "com.jr.android.ui.valnefen.yyyPlus.YYYPlusActivity"
        )
    }
}
