/*
 * Routes the RouteInfo url: a value containing "://" is opened with SNUtils.openSuning, anything
 * else is converted by BCUtils.changeLink under the "suning" key and SuningOpener receives the
 * result.
 */
package app.jump

import android.content.Context
import org.alnotia.core.service.AwakeCallback
import app.res.core.route.RouteInfo
import com.jr.android.BaseActivity
import com.jr.android.utils.BCUtils
import com.jr.android.utils.SNUtils
import org.alnotia.utils.text.StringUtils

class SuningLinkHandler : AwakeCallback {

    override fun aWake(context: Context, model: RouteInfo) {
        if (!StringUtils.isEmpty(model.url)) {
            if (model.url.contains("://")) {
                SNUtils.openSuning(context, model.url)
            } else {
                // Casts to BaseActivity, throwing if the context is any other type.
                context as BaseActivity
                BCUtils.changeLink(context, "suning", model.url, "", SuningOpener(context))
            }
        }
    }

}
