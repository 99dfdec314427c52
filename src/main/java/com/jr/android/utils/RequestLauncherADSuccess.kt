/*
 * No-op success listener that ignores the launch-screen ad model.
 */
package com.jr.android.utils

import com.jr.android.newModel.StartAdModel

object RequestLauncherADSuccess : (StartAdModel) -> Unit {
    override fun invoke(it: StartAdModel) {
        //成功
    }
}
