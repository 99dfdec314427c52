/*
 * No-op (GoldBalance) -> Unit fitting BalanceCallback's onSuccess; the balance is ignored.
 */
package com.jr.android.utils

import com.jr.android.newModel.GoldBalance

object BalanceSuccess : (GoldBalance) -> Unit {
    override fun invoke(it: GoldBalance) {

    }
}
