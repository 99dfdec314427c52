/*
 * Shows CircleItemFragment3 in collegeContainer under a light status bar. onInit adds the fragment
 * and onBindListener gives the back icon a CollegeBackClickListener built on this activity.
 */
package com.jr.android.ui.circle

import app.circle.CollegeBackClickListener
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import com.jr.android.ui.circle.item3.CircleItemFragment3
import org.alnotia.core.statusbar.StatusBarUtils

/** The business school on its own screen (from the VIP centre): a back button over CircleItemFragment3. */
class CollegeSchoolActivity : BaseActivity() {

    override val isUsingBaseLayout: Boolean = false

    override fun onResultLayoutResId(): Int = R.layout.activity_college_school

    override fun onInit() {
        StatusBarUtils.setLightStatusBar(this, true)
        // When the activity is recreated, the fragment manager restores the fragment it already
        // holds, so a second CircleItemFragment3 is not added on top of it.
        if (supportFragmentManager.findFragmentById(R.id.collegeContainer) == null) {
            supportFragmentManager.beginTransaction().add(R.id.collegeContainer, CircleItemFragment3()).commit()
        }
    }

    override fun onBindListener() {
        findViewById<android.view.View>(R.id.backIv).setOnClickListener(CollegeBackClickListener(this))
    }
}
