/*
 * No-op success listener that ignores the share model.
 */
package com.jr.android.utils

import com.jr.android.newModel.CommonShareModel

object RequestCommonShareSuccess : (CommonShareModel) -> Unit {
    override fun invoke(it: CommonShareModel) {
    }
}
