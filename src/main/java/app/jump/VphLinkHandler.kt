/*
 * Routes the RouteInfo url: values containing "://" open through VPHUtils.openWph, other values
 * are converted by BCUtils.changeLink under the "vph" key and WphOpener receives the result.
 */
package app.jump

import android.content.Context
import org.alnotia.core.service.AwakeCallback
import app.res.core.route.RouteInfo
import com.jr.android.BaseActivity
import com.jr.android.utils.BCUtils
import com.jr.android.utils.VPHUtils
import org.alnotia.utils.text.StringUtils

class VphLinkHandler:AwakeCallback {

    override fun aWake(context: Context,  model: RouteInfo) {
        // An empty url leaves this method a no-op.
        if (!StringUtils.isEmpty(model.url)){
            if (model.url.contains("://")) {
                VPHUtils.openWph(context,model.url)
            }else{
                context as BaseActivity
                BCUtils.changeLink(context,"vph", model.url,"",WphOpener(context))
            }
        }
    }

}
