package com.jr.android.utils

import com.jr.android.BaseActivity

/** One share: the screen it starts from, the text that goes with it, and who hears 1 when it went out. */
class ShareContent(
    @JvmField val activity: BaseActivity,
    @JvmField val content: String,
    @JvmField val listener: (Int) -> Unit
)
