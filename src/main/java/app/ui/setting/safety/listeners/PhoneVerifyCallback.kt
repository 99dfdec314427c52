/*
 * Runs once the phone check succeeds: it opens the mobile-change screen and finishes the
 * verification screen, so going back skips it. The VerifyPhoneModel contents are not used.
 */
package app.ui.setting.safety.listeners

import com.jr.android.newModel.VerifyPhoneModel
import com.jr.android.ui.setting.safety.ModifyMobileActivity
import com.jr.android.ui.setting.safety.PhoneVerifyActivity

/**
 * 手机验证成功后的回调
 */
class PhoneVerifyCallback(private val activity: PhoneVerifyActivity): (VerifyPhoneModel) -> Unit {
    override fun invoke(data: VerifyPhoneModel) {
        activity.startActivity(ModifyMobileActivity::class.java).navigation()
        activity.finish()
    }
}
