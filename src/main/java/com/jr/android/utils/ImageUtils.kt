package com.jr.android.utils

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.Glide
import com.jr.android.App
import org.alnotia.async.DelayExecutor
import org.alnotia.async.callback.AsyncTaskCallback
import org.alnotia.utils.encrypt.Md5Utils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/** Saving images: to the app's image cache (for sharing) and to the system album. */
object ImageUtils {

    /** Writes [bitmap] as [fileName] (PNG for ".png", else JPEG) in the app's image cache; returns the file's path. */
    @JvmStatic
    fun saveBitmap(context: Context?, bitmap: Bitmap, fileName: String): String {
        val file = File(App.instance.getAppCacheDirImg(), fileName)
        val format = if (fileName.endsWith(".png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        FileOutputStream(file).use { bitmap.compress(format, 100, it) }
        return file.absolutePath
    }

    /** The whole content of [scrollView], also the part scrolled out of sight, on white; null when it has no size. */
    @JvmStatic
    fun shotScrollView(scrollView: NestedScrollView): Bitmap? {
        var height = 0
        for (i in 0 until scrollView.childCount) height += scrollView.getChildAt(i).height
        if (scrollView.width <= 0 || height <= 0) return null
        val bitmap = Bitmap.createBitmap(scrollView.width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        scrollView.draw(canvas)
        return bitmap
    }

    /**
     * Puts the image file at [path] into the system album: with [copy] a copy goes to Pictures (the
     * file stays where it is), without it the file itself is scanned into the gallery.
     */
    @JvmStatic
    fun updateToSystemAlbum(context: Context, path: String, copy: Boolean) {
        val file = File(path)
        if (!copy) {
            MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null, null)
            return
        }
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
        values.put(MediaStore.Images.Media.MIME_TYPE, if (file.name.endsWith(".png", true)) "image/png" else "image/jpeg")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
        resolver.openOutputStream(uri)?.use { out -> FileInputStream(file).use { it.copyTo(out) } }
    }

    /**
     * Downloads the images [urls] from [index] on into the image cache (named by the MD5 of the URL) in
     * the background; then [onSuccess] with the saved paths, or [onFailure], on the main thread.
     */
    @JvmStatic
    fun savePigList(activity: Activity, index: Int, urls: List<String>?, onSuccess: (List<String>) -> Any?, onFailure: (Exception) -> Any?) {
        val list = urls.orEmpty().drop(maxOf(index, 0))
        val context = activity.applicationContext
        DelayExecutor.action(object : AsyncTaskCallback<List<String>> {
            override fun onASync(): List<String> = list.map { url ->
                val bitmap = Glide.with(context).asBitmap().load(url).submit().get()
                saveBitmap(context, bitmap, Md5Utils.getMD5String(url) + ".jpg")
            }

            override fun onAccept(value: List<String>) {
                onSuccess(value)
            }

            override fun onError(e: Exception) {
                onFailure(e)
            }
        })
    }
}
