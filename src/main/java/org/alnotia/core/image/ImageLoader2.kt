package org.alnotia.core.image

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import org.alnotia.core.R
import kotlin.concurrent.thread
import kotlin.math.roundToInt

/**
 * Image loading over Glide 4. The source is a URL, a file path or a drawable resource id. Loads for a
 * missing or destroyed activity are skipped.
 */
object ImageLoader2 {

    /** Shown while loading and when a load fails. */
    @JvmStatic
    val defaultError: Int
        get() = R.mipmap.ic_def

    /** Loads into [imageView] with the default placeholder and error image. */
    @JvmStatic
    fun loadImage(context: Context?, url: Any?, imageView: ImageView?) {
        imageView ?: return
        glide(context)?.load(url)?.apply(defaults())?.into(imageView)
    }

    /** Loads as a bitmap for [listener] only; the listener puts it where it is needed. */
    @JvmStatic
    fun loadImage(context: Context?, url: Any?, listener: RequestListener<Bitmap>) {
        glide(context)?.asBitmap()?.load(url)?.listener(listener)?.into(NoTarget())
    }

    /** Loads into [imageView] without placeholder, so the view keeps its own image until the new one arrives. */
    @JvmStatic
    fun loadCommonImage(context: Context?, url: Any?, imageView: ImageView?) {
        imageView ?: return
        glide(context)?.load(url)?.into(imageView)
    }

    @JvmStatic
    fun loadCircleImage(context: Context?, url: Any?, imageView: ImageView?) {
        imageView ?: return
        glide(context)?.load(url)?.apply(defaults().circleCrop())?.into(imageView)
    }

    /** Centre-cropped with corners of 5 dp. */
    @JvmStatic
    fun loadRoundImage(context: Context?, url: Any?, imageView: ImageView?) {
        val density = (context ?: imageView?.context)?.resources?.displayMetrics?.density ?: 1f
        loadRoundImage(context, url, (5 * density).roundToInt(), imageView)
    }

    /** Centre-cropped with corners of [radius] px. */
    @JvmStatic
    fun loadRoundImage(context: Context?, url: Any?, radius: Int, imageView: ImageView?) {
        imageView ?: return
        glide(context)?.load(url)?.apply(defaults().transform(CenterCrop(), RoundedCorners(maxOf(radius, 1))))?.into(imageView)
    }

    /** Centre-cropped with corners of [radius] px; [defaultRes] while loading and on failure. */
    @JvmStatic
    fun loadCommonRoundImage(context: Context?, url: Any?, imageView: ImageView?, radius: Float, defaultRes: Int) {
        imageView ?: return
        val options = RequestOptions().placeholder(defaultRes).error(defaultRes)
                .transform(CenterCrop(), RoundedCorners(maxOf(radius.roundToInt(), 1)))
        glide(context)?.load(url)?.apply(options)?.into(imageView)
    }

    /** Loads [url] as a bitmap and hands it to [callback] on the main thread (nothing on failure). */
    @JvmStatic
    fun loadUrlAsBitmap(context: Context?, url: Any?, callback: (Bitmap) -> Any?) {
        glide(context)?.asBitmap()?.load(url)?.into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback(resource)
            }
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /** Empties Glide's memory and disk caches, then calls [callback] on the main thread. */
    @JvmStatic
    fun cleanAllCache(context: Context, callback: () -> Any?) {
        val glide = Glide.get(context.applicationContext)
        glide.clearMemory()
        val main = Handler(Looper.getMainLooper())
        thread(name = "ImageCacheClear") {
            try {
                glide.clearDiskCache()
            } finally {
                main.post { callback() }
            }
        }
    }

    private fun defaults(): RequestOptions = RequestOptions().placeholder(defaultError).error(defaultError)

    private fun glide(context: Context?): RequestManager? {
        context ?: return null
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return null
        return Glide.with(context)
    }

    /** A target that only starts the load; the request's listener receives the result. */
    private class NoTarget : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {}
        override fun onLoadCleared(placeholder: Drawable?) {}
    }
}
