/*
 * Handles an auth request by type: only "tb" triggers BCUtils.auth, and every other type is
 * ignored without error.
 */
package app.jump

import android.content.Context
import org.alnotia.core.service.AuthCallback
import com.jr.android.BaseActivity
import com.jr.android.utils.BCUtils

class TbAuthHandler : AuthCallback {

    override fun auth(context: Context, type: String) {
        when (type) {
            "tb" -> {
                BCUtils.auth(context as BaseActivity)
            }
        }
    }
}
