/*
 * When the RanSe request succeeds, posts UserFragment's simple class name on the event bus, sets
 * needRanSe to false, then saves the user info.
 */
package com.jr.android.utils

import com.jr.android.ui.user.UserFragment
import app.feedback.AppUserPrefs
import app.feedback.EventBusManager
import org.alnotia.core.callback.DetailCallback

/**
 * 染色的回调
 */
class RanSeCallback : DetailCallback<String>() {
    override fun suc(value: String) {
        EventBusManager.send(UserFragment::class.java.simpleName)
        AppUserPrefs.putValue("needRanSe", false)
        HttpRequestUtils.requestSaveUserInfo()
    }
}
