/*
 * Builds a focusable drop-down menu from server-supplied entries. init inflates one row per entry,
 * loads the row's icon when a path is given, and wires a click that dismisses before routing.
 * show() then measures the content and places it under an anchor. A null list gives an empty menu.
 */
package com.jr.android.widget.popwindow

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.jalvonia.www.R
import com.jr.android.model.HomeModel
import com.jr.android.utils.RouteUtils
import org.alnotia.core.image.ImageLoader2

/**
 * The home header's menu: one row (icon and name) per entry of the search bar's list; a tap opens the
 * entry's route and closes the menu.
 */
class HomeMenuPopWindow(private val activity: Activity, list: List<HomeModel.DataBean.SearchBarBean.ListBean>?) :
        PopupWindow(LayoutInflater.from(activity).inflate(R.layout.pop_home_menu, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {

    init {
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(0))
        val container = contentView.findViewById<LinearLayout>(R.id.menuContainer)
        // orEmpty turns a null list into zero rows instead of failing.
        list.orEmpty().forEach { entry ->
            val row = LayoutInflater.from(activity).inflate(R.layout.item_home_pop_menu, container, false)
            row.findViewById<TextView>(R.id.nameTv).text = entry.name
            // Skipped for a null or empty path, so the icon view keeps whatever the row layout
            // gives it.
            if (!entry.path.isNullOrEmpty()) ImageLoader2.loadImage(activity, entry.path, row.findViewById<ImageView>(R.id.iconIv))
            row.setOnClickListener {
                dismiss()
                // An entry without a route only closes the menu.
                entry.route?.let { RouteUtils.navigation(activity, it) }
            }
            container.addView(row)
        }
    }

    /** Below the anchor, right-aligned with it. */
    fun show(anchor: View) {
        // Nothing is shown over a screen that is already closing.
        if (activity.isFinishing) return
        // Measuring with unspecified specs gives the content's natural width before it is shown,
        // which the offset below needs.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // The x offset is the anchor width minus the menu width, which lines up the right edges.
        // For example, a 100 px anchor and a 300 px menu give -200, so the menu extends 200 px to
        // the left of the anchor.
        showAsDropDown(anchor, anchor.width - contentView.measuredWidth, 0)
    }
}
