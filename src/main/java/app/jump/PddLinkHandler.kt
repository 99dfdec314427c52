/*
 * Routes a link from RouteInfo: values containing "://" open through PDDUtils.openPDD, while bare
 * values go through BCUtils.changeLink under the "pdd" key with PddOpener as the result callback.
 */
package app.jump

import android.content.Context
import org.alnotia.core.service.AwakeCallback
import app.res.core.route.RouteInfo
import com.jr.android.BaseActivity
import com.jr.android.utils.BCUtils
import com.jr.android.utils.PDDUtils
import org.alnotia.utils.text.StringUtils

class PddLinkHandler:AwakeCallback {

    override fun aWake(context: Context,  model: RouteInfo) {
        // An empty url leaves this method a no-op.
        if (!StringUtils.isEmpty(model.url)){
            if (model.url.contains("://")) {
                PDDUtils.openPDD(context,model.url)
            }else{
                context as BaseActivity
                BCUtils.changeLink(context,"pdd",model.url,"",PddOpener(context))
            }
        }
    }

}
