package com.jr.android.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.FileOutputStream

/** Files picked through the system. */
object FileUtils {

    /**
     * A file path for [uri]: a file:// Uri's own path; for content:// a copy of the content in the cache
     * directory (kept under the picked file's name). null when it cannot be read.
     */
    @JvmStatic
    fun getPath(context: Context, uri: Uri?): String? {
        uri ?: return null
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        if (uri.scheme != ContentResolver.SCHEME_CONTENT) return null
        return try {
            val dir = File(context.cacheDir, "picked").apply { mkdirs() }
            val file = File(dir, displayName(context, uri) ?: "file_${System.currentTimeMillis()}")
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { i -> FileOutputStream(file).use { i.copyTo(it) } }
            file.absolutePath
        } catch (e: Exception) {
            null
        }
    }

    private fun displayName(context: Context, uri: Uri): String? =
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0)?.substringAfterLast('/') else null
        }
}
