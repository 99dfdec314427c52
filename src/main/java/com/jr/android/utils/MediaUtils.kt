/*
 * Opens the PictureSelector gallery for the given media type (images by default), capped at one
 * item, with compression and cropping on and thumbnails loaded through Glide. The picked list or a
 * cancellation is forwarded to the caller's lambdas.
 */
package com.jr.android.utils

import com.jr.android.BaseActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

object MediaUtils {
    /**
     * Both callbacks default to empty lambdas, so callers may pass only the one they need.
     */
    fun select(
        activity: BaseActivity,
        minesType: Int = PictureMimeType.ofImage(),
        onResult: (List<LocalMedia>) -> Unit = {},
        onCancel: () -> Unit = {}
    ) {
        PictureSelector.create(activity)
            .openGallery(minesType)
            .maxSelectNum(1)
            .selectionMode(1)
            .isCompress(true)
            .isEnableCrop(true)
            .imageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Delivers the selector's result list unchanged to the caller.
                override fun onResult(result: List<LocalMedia>) {
                    onResult(result)
                }

                override fun onCancel() {
                    onCancel()
                }
            })
    }
}
