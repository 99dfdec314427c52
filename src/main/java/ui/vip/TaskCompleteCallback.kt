/*
 * On success, copies the stored tbNickname into the cached user data and posts UserFragment's
 * simple class name as an event. It then reports the fragment's current task id as complete, and
 * RefreshOnEvent handles the reply.
 */
package ui.vip

import app.feedback.AppUserPrefs
import app.feedback.EventBusManager
import org.alnotia.core.callback.DetailCallback
import com.jr.android.App
import com.jr.android.ui.user.UserFragment
import com.jr.android.ui.vip.VipCenterFragment
import com.jr.android.utils.HttpRequestUtils

class TaskCompleteCallback(@JvmField val fragment: VipCenterFragment) :
    DetailCallback<Any>() {
    override fun suc(value: Any) {
        App.instance.userInfo().data.tb_rid_name = AppUserPrefs.getValue("tbNickname", "")
        EventBusManager.send(UserFragment::class.java.simpleName)
        HttpRequestUtils.taskComplete(fragment.baseActivity, fragment.idStr, RefreshOnEvent(this))
    }
}
