/*
 * Acts as the result callback for a link conversion, opening the converted url from
 * ChangeLinkModel.data with BCUtils.openTaobaoWithUrl.
 */
package app.jump

import android.app.Activity
import android.content.Context
import com.jr.android.model.ChangeLinkModel
import com.jr.android.utils.BCUtils

class TaobaoLinkCallback(private val context: Context): (ChangeLinkModel) -> Unit {

    override fun invoke(it: ChangeLinkModel) {
        BCUtils.openTaobaoWithUrl(context as Activity,it.data.url)
    }

}
