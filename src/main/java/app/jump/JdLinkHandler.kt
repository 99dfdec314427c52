/*
 * Routes a link from RouteInfo: full urls go to JDUtils.awakeJD, while other values are converted
 * by BCUtils.changeLink under the "jd" key and handed to JdOpener.
 */
package app.jump

import android.content.Context
import org.alnotia.core.service.AwakeCallback
import app.res.core.route.RouteInfo
import com.jr.android.BaseActivity
import com.jr.android.utils.BCUtils
import com.jr.android.utils.JDUtils
import org.alnotia.utils.text.StringUtils

class JdLinkHandler:AwakeCallback {

    override fun aWake(context: Context, model: RouteInfo) {
        if (!StringUtils.isEmpty(model.url)){
            if (model.url.contains("://")) {
                JDUtils.awakeJD(context,model.url)
            }else{
                // Throws ClassCastException unless the context is a BaseActivity, and otherwise
                // smart-casts context for the changeLink call.
                context as BaseActivity
                BCUtils.changeLink(context,"jd",model.url,"",JdOpener(context))
            }
        }
    }

}
