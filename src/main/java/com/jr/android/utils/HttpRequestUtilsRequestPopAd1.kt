/*
 * Provides a do-nothing PopAdModel callback object whose invoke ignores its argument.
 */
package com.jr.android.utils

import com.jr.android.newModel.PopAdModel

object HttpRequestUtilsRequestPopAd1 : (PopAdModel) -> Unit{
    override fun invoke(p1: PopAdModel) {

    }
}
