/*
 * Maps a BaseModel HTTP reply onto two lambdas: a SUC code calls suc, other codes pass msg to
 * failed, and errors pass their message (or toString if none) to failed.
 */
package com.jr.android.utils

import com.jr.android.BaseActivity
import org.alnotia.core.model.BaseModel
import org.alnotia.http.callback.Callback

class AddAdCallback(private val suc: () -> Unit, private val failed: (String) -> Unit) : Callback<BaseModel>() {

    override fun onFailure(throwable: Throwable, isNetworkError: Boolean) {
        failed.invoke(throwable.message ?: throwable.toString())
    }

    override fun onResponse(data: BaseModel?) {
        // Null data calls neither lambda.
        data?.let {
            if (it.code == BaseActivity.SUC) {
                suc.invoke()
            } else {
                failed.invoke(it.msg)
            }
        }
    }
}
