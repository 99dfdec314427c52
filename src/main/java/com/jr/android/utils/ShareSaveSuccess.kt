/*
 * Save-success callback that posts the ChangeCopy event and shows a success toast. It ignores the
 * path argument.
 */
package com.jr.android.utils

import app.feedback.EventBusManager
import app.feedback.QuickToast

object ShareSaveSuccess : (String) -> Unit {
    override fun invoke(it: String) {
        EventBusManager.send("ChangeCopy")
        QuickToast.show("保存成功")
    }
}
