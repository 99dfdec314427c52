package app.main.base.ui.web

import android.content.DialogInterface
import com.orhanobut.logger.Logger

/** The new-user gift panel came up (it blocks back and outside taps until the user picks a city). */
object DialogShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        Logger.d("新人免单礼弹窗已显示")
    }
}
