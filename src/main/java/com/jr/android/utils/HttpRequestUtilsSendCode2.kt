/*
 * Provides a second do-nothing CodeModel callback object whose invoke ignores its argument.
 */
package com.jr.android.utils

import com.jr.android.newModel.CodeModel

object HttpRequestUtilsSendCode2 : (CodeModel) -> Unit{
    override fun invoke(p1: CodeModel) {

    }
}
