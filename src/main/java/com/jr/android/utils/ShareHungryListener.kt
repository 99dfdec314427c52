/*
 * A no-op (Int) -> Unit listener that ignores its argument.
 */
package com.jr.android.utils

val ShareHungryListener={it:Int
    -> }
