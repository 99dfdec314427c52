/*
 * Sends a RouteInfo to its destination. When is_tb_atuh is 1, navigation registers a one-shot
 * success listener, starts authorization, and re-enters itself with the flag cleared once
 * authorization succeeds. Otherwise AWake routes go to an AwakeCallback, while H5 and Native
 * routes may first show a notice dialog before navigationGo opens the route path through
 * RouteRequest.
 */
package com.jr.android.utils

import android.app.Activity
import android.content.Context
import com.orhanobut.logger.Logger
import com.jr.android.App
import com.jr.android.ui.login.BindInviteCodeActivity
import com.jalvonia.www.R
import org.alnotia.core.image.ImageLoader2
import app.res.core.route.RouteInfo
import lib.common.res.route.RouteRequest
import org.alnotia.core.service.AuthCallback
import org.alnotia.core.service.AwakeCallback
import org.alnotia.widget.panel.ActivityPanel
import org.alnotia.dialog.SearchDialog
import lib.core.dialog.builder.SearchDialogBuilder
import app.feedback.EventBusManager
import org.alnotia.utils.text.StringUtils

object RouteUtils {
    /**
     * Values compared with mode.type; no when branch matches NoHandle or any other value, so such
     * routes only count their event.
     */
    const val NoHandle = "0"
    const val Native = "1"
    const val H5 = "2"
    const val AWake = "3"

    fun navigation(context: Context, mode: RouteInfo) {
        if (mode.is_tb_atuh == 1) {
            // The listener is keyed "AuthTB" and removes itself on the first "BC:authSuc"
            // delivery, so one authorization resumes one navigation.
            EventBusManager.addListener("AuthTB", {action, intent ->
                EventBusManager.removeListener("AuthTB")
                // Clearing the flag before re-entering stops the recursive navigation call from
                // starting authorization again.
                mode.is_tb_atuh = 0
                mode.url?.let {
                    if (it.contains("://")) {
                        mode.url = "${mode.url}${(if (it.contains("?")) "&relationId=" else "?relationId=")}${intent.getStringExtra("taoBaoRid")}"
                    }
                }
                navigation(context, mode)
                true
            }, "BC:authSuc")
            var callback: AuthCallback = RouteRequest("AuthTB").navigationObj() as AuthCallback
            callback.auth(context, "tb")
        } else {
            when (mode.type) {
                AWake -> {
                    try {
                        // A failed lookup or cast lands in the catch and is only logged, so
                        // nothing opens.
                        var callback: AwakeCallback = RouteRequest(mode.path).navigationObj() as AwakeCallback
                        callback.aWake(context, mode)
                    }catch (e:Exception){
                        Logger.e("router", "错误的路由路径")
                    }
                }
                H5, Native -> {
                    // With a notice, navigation waits for a tap on saveBtn; closing the dialog by
                    // touching outside skips navigation.
                    mode.notice?.let {
                        SearchDialogBuilder(context, R.layout.dialog_home_tip).canceledOnTouchOutside(true).size(-1, 945).setPadding(100, 0, 100, 0)
                                .onInit { _, holder ->
                                    holder.setOnClick({ view, vh ->
                                        SearchDialog.dismiss()
                                        navigationGo(context, mode)
                                    }, R.id.saveBtn)
                                }
                                .show { _, holder ->
                                    holder.setText(R.id.titleTv, mode.notice.title)
                                    holder.setText(R.id.contentTv, mode.notice.content)
                                    // The background image is loaded only when the notice has a
                                    // picture.
                                    mode.notice.pic?.let {
                                        val img = holder.getImageView(R.id.imageBg)!!
                                        ImageLoader2.loadImage(context, it, img)
                                    }
                                }
                    } ?: run {
                        navigationGo(context, mode)
                    }
                }
            }
        }
        // Runs after every branch, including the one that only starts authorization, so an
        // authorized route reaches this line again after re-entry.
        JAnalyticsUtils.countEvent(mode.eventId)
    }

    private fun navigationGo(context: Context, mode: RouteInfo) {
        when (mode.path) {
            "CallBoss" -> {
                // This path only broadcasts an event and opens no route.
                EventBusManager.send("CallBoss")

            }
            "AwakeExclusiveCode" -> run {
                // 未绑定邀请人时先引导绑定，绑定成功后再跳转
                App.getInstance().userInfo()?.data?.let {
                    // Only the right button opens the bind screen; the left button or a result
                    // other than RESULT_OK leaves the user where they are.
                    if (StringUtils.isEmpty(it.invite_code)) {
                        ActivityPanel(context).default_("执行该操作需要绑定邀请人").setBtnRight("去填写").setBtnLeft("稍后填写")
                                .show { v, isRight ->
                                    if (isRight) {
                                        BindInviteCodeActivity.updateInviteCode(context, 3).navigation { resultCode, data ->
                                            if (resultCode == Activity.RESULT_OK) {
                                                RouteRequest(mode.path)
                                                        .addParams("title", mode.title)
                                                        .addParams("url", if (StringUtils.isEmpty(mode.url)) " " else mode.url).addParams("data", mode.data)
                                                        .navigation(context)
                                            }
                                        }
                                    }
                                }
                        // Returning from run skips the direct navigation below; when user info or
                        // its data is null, the let body is skipped and navigation goes ahead
                        // directly.
                        return@run
                    }
                }
                RouteRequest(mode.path)
                        .addParams("title", mode.title)
                        .addParams("url", if (StringUtils.isEmpty(mode.url)) " " else mode.url).addParams("data", mode.data)
                        .navigation(context)
            }
            else -> {
                // An empty url is sent as a single space rather than an empty string, the same as
                // in the branch above.
                RouteRequest(mode.path)
                        .addParams("title", mode.title)
                        .addParams("url", if (StringUtils.isEmpty(mode.url)) " " else mode.url).addParams("data", mode.data)
                        .navigation(context)
            }

        }
    }

}
