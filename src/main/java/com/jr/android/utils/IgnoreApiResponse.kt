/*
 * Stateless singleton handler that accepts a BaseModel and discards it.
 */
package com.jr.android.utils

import org.alnotia.core.model.BaseModel

object IgnoreApiResponse : (BaseModel)->Unit {
    override fun invoke(response: BaseModel) {
        // ignore
    }
}
