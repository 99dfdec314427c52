package com.jr.android.ui.common.by

import android.os.Bundle
import app.feedback.EventBusManager
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import com.jr.android.utils.HttpRequestUtils
import org.alnotia.async.DelayExecutor

/**
 * Goods list page of the VIP "browse goods" task: one BYListFragment, given the task "id". Browsed for the
 * task's 30 seconds, the task is reported; its success sends special_success (the VIP tab reloads).
 */
class BYMainActivity : BaseActivity() {

    override fun onResultLayoutResId(): Int = R.layout.a04_activity_by_main

    override fun onInitLayout() {
        if (getParams("title", "").isEmpty()) setTitle("好货推荐")
        val fragment = BYListFragment()
        fragment.arguments = Bundle().apply {
            putString("id", getParams("id", ""))
            putString("site", getParams("site", ""))
            putBoolean("haodanku", getParams("haodanku", false))
        }
        supportFragmentManager.beginTransaction().replace(R.id.a04ByContainer, fragment).commit()
        if (getId().isNotEmpty()) DelayExecutor.delay({
            if (!isFinishing) HttpRequestUtils.taskComplete(this, getId(), { EventBusManager.send("special_success") })
        }, 30_000L)
    }
}
