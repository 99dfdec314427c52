/*
 * No-op (String) -> Unit fitting ArticleShareCallback's onSuccess; the value is discarded.
 */
package com.jr.android.utils

object ArticleShareSuccess : (String) -> Unit {

    override fun invoke(p1: String) {

    }
}
