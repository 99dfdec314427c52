/*
 * Turns a WeChat authorization result into a WeChat modification request. On success the union id,
 * nickname, avatar URL and sex go to the setting activity; otherwise a failure toast is shown.
 */
package app.setting

class WechatLoginCallback(private val host: WechatAuthHandler) : Function2<Boolean, HashMap<String, Any>?, Unit> {

    override fun invoke(success: Boolean, result: HashMap<String, Any>?) {

        // Each map value must be present with the cast type, or the cast throws.
        if (success && result != null) {

            host.parent.activity.requestModifyWechat(
                result["unionid"] as String,
                result["nickname"] as String,
                result["headimgurl"] as String,
                // a sex value of 0 is sent as "1", any other value as "2"
                if ((result["sex"] as Int) == 0) "1" else "2"
            )

        } else {
            host.parent.activity.toast("微信授权失败，请联系管理员")
        }
    }
}
