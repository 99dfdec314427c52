/*
 * Receives the WeChat authorization result. On success with a profile map, it asks
 * AccountSafetyActivity to change the bound account; otherwise it shows a failure toast.
 */
package app.ui.setting.safety.listeners

/**
 * 微信授权结果的回调
 */
class WechatAuthCallback(private val clickListener: AccountSafetyClickListener): (Boolean, HashMap<String, Any>?) -> Unit {

    override fun invoke(success: Boolean, map: HashMap<String, Any>?) {
        if (success && map != null) {
            // Each cast throws if its key is missing or holds another type. A sex of 0 is sent as
            // "1" and any other value as "2"; for example, 1 becomes "2".
            clickListener.activity.requestModifyWechat(map["unionid"] as String,
                                                        map["nickname"] as String,
                                                        map["headimgurl"] as String,
                                                        if (map["sex"] as Int == 0) "1" else "2")
        } else {
            clickListener.activity.toast("微信授权失败，请联系管理员")
        }
    }
}
