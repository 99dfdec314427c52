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
                // putValue runs only when sucListener is set; without it, even a SUC reply reaches
                // failedListener.
                sucListener?.let { listener ->
                    AppUserPrefs.putValue("hasCsjAd", it.data)
                    listener.invoke(it)
                    return
                }
            }

        }
        // Also reached on null data or a code other than SUC.
        failedListener?.invoke()
    }
}
