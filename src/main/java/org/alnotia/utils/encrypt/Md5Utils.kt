package org.alnotia.utils.encrypt

import java.security.MessageDigest

object Md5Utils {
    /** MD5 of the UTF-8 bytes of s, as 32 lower-case hex digits; null counts as "". */
    @JvmStatic
    fun getMD5String(s: String?): String =
        MessageDigest.getInstance("MD5").digest((s ?: "").toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it.toInt() and 0xff) }
}
