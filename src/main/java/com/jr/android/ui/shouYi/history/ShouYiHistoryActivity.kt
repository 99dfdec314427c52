package com.jr.android.ui.shouYi.history

import com.jalvonia.www.R
import com.jr.android.BaseActivity

/** One history list under the base title bar: "id" 1 the withdrawals, else the settled months. */
class ShouYiHistoryActivity : BaseActivity() {

    override fun onResultLayoutResId(): Int = R.layout.activity_shouyi_history

    override fun onInitLayout() {
        if (supportFragmentManager.findFragmentById(R.id.contentContainer) != null) return
        val list = if (getParams("id", 0) == 1) TXListFragment() else JSListFragment()
        supportFragmentManager.beginTransaction().replace(R.id.contentContainer, list).commit()
    }
}
