/*
 * No-op (CheckAdModel) -> Unit fitting HasCsjAdCallback's sucListener; the prefs write still
 * happens.
 */
package com.jr.android.utils

import com.jr.android.newModel.CheckAdModel

object HasCsjAdSuccess : (CheckAdModel) -> Unit {
    override fun invoke(p1: CheckAdModel) {

    }
}
