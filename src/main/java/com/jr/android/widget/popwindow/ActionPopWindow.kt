/*
 * Builds a focusable drop-down menu whose rows are inflated in init from a fixed id/label list.
 * Each row's click first dismisses the window and then hands the callback a fresh MenuModel that
 * carries only that row's id, so the caller decides what each id does.
 */
package com.jr.android.widget.popwindow

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.jalvonia.www.R
import com.jr.android.newModel.MenuModel

/**
 * The goods detail's top-right menu: messages, home, search, favourites, footprints. A tap closes the
 * menu and hands the entry (ids 1 to 5) to [listener].
 */
class ActionPopWindow(private val activity: Activity, private val listener: (MenuModel) -> Unit) :
        PopupWindow(LayoutInflater.from(activity).inflate(R.layout.a06_pop_action, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {

    /**
     * The list order is the display order. The numeric id, not the position, is what reaches the
     * listener, so reordering rows keeps their meaning.
     */
    private val entries = listOf(1 to "消息", 2 to "首页", 3 to "搜索", 4 to "我的收藏", 5 to "我的足迹")

    init {
        isOutsideTouchable = true
        // Set together with the outside-touch flag, so a tap outside the rows closes the menu.
        setBackgroundDrawable(ColorDrawable(0))
        val container = contentView.findViewById<LinearLayout>(R.id.menuContainer)
        for ((id, name) in entries) {
            // attachToRoot is false, so the row takes the container's layout params and is added
            // below. The cast requires the item layout's root to be a TextView.
            val row = LayoutInflater.from(activity).inflate(R.layout.a06_item_action_menu, container, false) as TextView
            row.text = name
            row.setOnClickListener {
                dismiss()
                listener(MenuModel().also { it.id = id })
            }
            container.addView(row)
        }
    }
}
