/*
 * Handles the launch-screen ad response. The failure listener runs on transport errors, on
 * non-success codes, and when no success listener is set.
 */
package com.jr.android.utils

import com.jr.android.BaseActivity
import com.jr.android.newModel.StartAdModel
import app.feedback.AppUserPrefs
import org.alnotia.http.JsonUtils
import org.alnotia.http.callback.HttpCallback

/**
 * 启动页广告回调
 */
class RequestLauncherADCallback(
    private val sucListener: ((model: StartAdModel) -> Unit)?,
    private val failedListener: (() -> Unit)?
) : HttpCallback<StartAdModel>() {
    override fun onFailure(e: Throwable, isNetworkError: Boolean) {
        failedListener?.invoke()
    }

    override fun onResponse(value: StartAdModel?) {
        if (value != null && value.code == BaseActivity.SUC) {
            sucListener?.let {
                // The model is saved as JSON under startAdPic before the listener runs, so it is
                // stored only when a success listener exists.
                AppUserPrefs.putValue("startAdPic", JsonUtils.parseToJson(value))
                it.invoke(value)
            } ?: failedListener?.invoke()
        } else {
            failedListener?.invoke()
        }
    }
}
