/*
 * Ignores the screenshot string, sends ChangeCopy and shows a toast.
 */
package com.jr.android.utils

import app.feedback.EventBusManager
import app.feedback.QuickToast

val ShareHungryPosterCallback={it:String
    ->
    EventBusManager.send("ChangeCopy")
    QuickToast.show("保存成功")}
