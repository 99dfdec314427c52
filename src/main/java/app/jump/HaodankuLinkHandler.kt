/*
 * Sends a link from RouteInfo either straight to BCUtils.openTaobaoWithUrl or first through
 * BCUtils.changeLink under the "haodanku" key, with TaobaoLinkCallback opening the converted
 * result.
 */
package app.jump

import android.app.Activity
import android.content.Context
import org.alnotia.core.service.AwakeCallback
import app.res.core.route.RouteInfo
import com.jr.android.BaseActivity
import com.jr.android.utils.BCUtils
import org.alnotia.utils.text.StringUtils

class HaodankuLinkHandler:AwakeCallback {

    override fun aWake(context: Context,  model: RouteInfo) {
        if (!StringUtils.isEmpty(model.url)){
            // Any value containing "://" counts as a full url; an empty url skips both branches
            // and does nothing.
            if (model.url.contains("://")) {
                BCUtils.openTaobaoWithUrl(context as Activity,model.url)
            }else{
                context as BaseActivity
                BCUtils.changeLink(context,"haodanku",model.url,"",TaobaoLinkCallback(context))
            }
        }
    }

}
