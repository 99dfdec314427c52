/*
 * Stateless singleton handler that accepts a VerifyPhoneModel and discards it.
 */
package com.jr.android.utils

import com.jr.android.newModel.VerifyPhoneModel

object IgnoreVerifyPhoneModel : (VerifyPhoneModel)->Unit {
    override fun invoke(e: VerifyPhoneModel) {
        // ignore
    }
}
