package com.jr.android.ui.common.by

import android.os.Bundle
import com.jalvonia.www.R
import com.jr.android.BaseActivity

/** Goods list page of the VIP "browse goods" task: one BYListFragment, given the task "id". */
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
    }
}
