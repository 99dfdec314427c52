package org.alnotia.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

/** The system clipboard. */
object ClipboardHelper {

    /** Puts [text] on the clipboard ("" clears what was copied); shows [toast] when given. */
    @JvmStatic
    @JvmOverloads
    fun copyTxt(context: Context?, text: String?, toast: String? = null) {
        context ?: return
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        cm.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
        if (!toast.isNullOrEmpty()) Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
    }

    /** The clipboard's text, trimmed ("" when there is none). */
    @JvmStatic
    fun parseTxt(context: Context?): String {
        val cm = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return ""
        val clip = cm.primaryClip ?: return ""
        if (clip.itemCount == 0) return ""
        return clip.getItemAt(0).coerceToText(context)?.toString()?.trim() ?: ""
    }
}
