/*
 * Handles a CheckAdModel reply: a SUC code saves its data to AppUserPrefs under "hasCsjAd" and
 * then calls sucListener, while null data, other codes and transport failures call failedListener.
 */
package com.jr.android.utils

import com.jr.android.BaseActivity
import com.jr.android.newModel.CheckAdModel
import app.feedback.AppUserPrefs
import org.alnotia.http.callback.Callback

class HasCsjAdCallback(private val sucListener: ((CheckAdModel) -> Unit)?, private val failedListener: (() -> Unit)?) : Callback<CheckAdModel>() {

    override fun onFailure(throwable: Throwable, isNetworkError: Boolean) {
        failedListener?.invoke()
    }

    override fun onResponse(data: CheckAdModel?) {
        data?.let {
            if (it.code == BaseActivity.SUC) {
                // putValue runs on every SUC reply, whether or not sucListener is set.
                AppUserPrefs.putValue("hasCsjAd", it.data)
                sucListener?.invoke(it)
                // Returning here keeps a success from also reaching the failure call below.
                return
            }

        }
        failedListener?.invoke()
    }
}
