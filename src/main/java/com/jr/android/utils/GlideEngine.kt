/*
 * Gives the picture selector its image loading through Glide, with one shared engine created
 * lazily on the first createGlideEngine call. Grid cells and folder covers are loaded straight
 * into their ImageView. The preview path first decodes a Bitmap so it can measure the image and
 * pick between the plain view and the scalable long-image view. The optional completion callback
 * brackets only that preview load: loading is shown before the request and hidden on success or
 * failure.
 */
package com.jr.android.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.tools.MediaUtils as PictureMediaUtils
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/** Loads the picture selector's images through Glide. */
class GlideEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    // Preview: a long image goes to the scalable long-image view, any other to the plain one.
    override fun loadImage(context: Context, url: String, imageView: ImageView,
                           longImageView: SubsamplingScaleImageView?, callback: OnImageCompleteCallback?) {
        // The show here is paired with a hide in both setResource and onLoadFailed, so a failed
        // load also clears the loading state.
        callback?.onShowLoading()
        Glide.with(context).asBitmap().load(url).into(object : ImageViewTarget<Bitmap>(imageView) {
            override fun setResource(resource: Bitmap?) {
                callback?.onHideLoading()
                // A null resource returns early, so neither view's visibility changes.
                if (resource == null) return
                // The width and height of the decoded bitmap decide the view, and the two
                // visibility lines keep the two views in opposite states.
                val long = PictureMediaUtils.isLongImg(resource.width, resource.height)
                longImageView?.visibility = if (long) View.VISIBLE else View.GONE
                imageView.visibility = if (long) View.GONE else View.VISIBLE
                if (long && longImageView != null) {
                    // Zoom and quick-scale are switched on so the user can zoom into a tall image,
                    // which would be scaled down in a normal view.
                    longImageView.setQuickScaleEnabled(true)
                    longImageView.setZoomEnabled(true)
                    longImageView.setImage(ImageSource.cachedBitmap(resource))
                } else {
                    imageView.setImageBitmap(resource)
                }
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                // The super call keeps ImageViewTarget's own failure handling, which puts the
                // error drawable into the view.
                super.onLoadFailed(errorDrawable)
                callback?.onHideLoading()
            }
        })
    }

    /**
     * centerCrop fills the folder-cover view and trims the image's overflowing edges.
     */
    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).centerCrop().into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).centerCrop().into(imageView)
    }

    companion object {
        /**
         * With the private constructor, this lazy value is the only GlideEngine, and the selector
         * reuses it for every load.
         */
        private val instance by lazy { GlideEngine() }

        @JvmStatic
        fun createGlideEngine(): GlideEngine = instance
    }
}
