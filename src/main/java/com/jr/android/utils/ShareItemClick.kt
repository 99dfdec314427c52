/*
 * Handles clicks on share grid items by matching the item's type ("img", "url" or "Video") and
 * then its from key against the five target keys that ShareActionInit creates. A type outside
 * those three, or a key outside the five, matches no branch, so the click passes through with no
 * effect.
 */
package com.jr.android.utils

import android.view.View

object ShareItemClick : (View, Int, ShareDialog.Model) -> Unit {

    override fun invoke(view: View, position: Int, item: ShareDialog.Model) {
        // Every share target is matched, but none of them triggers an action here
        when (item.type) {
            "img" -> {
                // The arms are in a different order for each type, but that does not matter
                // because each key matches exactly one arm.
                when (item.from) {
                    "wechatMoments" -> {
                    }
                    "wechat" -> {
                    }
                    "qq" -> {
                    }
                    "more" -> {
                    }
                    "download" -> {
                    }
                }
            }
            "url" -> {
                when (item.from) {
                    "wechatMoments" -> {
                    }
                    "wechat" -> {
                    }
                    "qq" -> {
                    }
                    "more" -> {
                    }
                    "download" -> {
                    }
                }
            }
            "Video" -> {
                when (item.from) {
                    "download" -> {
                    }
                    "more" -> {
                    }
                    "qq" -> {
                    }
                    "wechatMoments" -> {
                    }
                    "wechat" -> {
                    }
                }
            }
        }
    }
}
