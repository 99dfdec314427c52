package lib.core.app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.jalvonia.www.R

/**
 * Small modal "busy" dialog with a spinner and a message: `show("保存中")` ... `dismiss()`.
 * Calls made while the activity is finishing are ignored.
 */
class LoadingDialog(private val host: Context) : Dialog(host, R.style.appTheme_Dialog) {

    private val messageTv: TextView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.app_dialog_loading, null)
        messageTv = view.findViewById(R.id.loadingMsgTv)!!
        setContentView(view)
        setCanceledOnTouchOutside(false)
    }

    fun show(message: CharSequence?) {
        messageTv.text = if (message.isNullOrEmpty()) DEFAULT_MESSAGE else message
        show()
    }

    override fun show() {
        val owner = host as? Activity
        if (owner != null && (owner.isFinishing || owner.isDestroyed)) return
        if (messageTv.text.isNullOrEmpty()) messageTv.text = DEFAULT_MESSAGE
        super.show()
    }

    override fun dismiss() {
        if (!isShowing) return
        try {
            super.dismiss()
        } catch (e: IllegalArgumentException) {
            // the window went away together with the activity
        }
    }

    private companion object {
        const val DEFAULT_MESSAGE = "加载中..."
    }
}
