package lib.common.util

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory

/** Bitmap decoding. */
object BitmapUtils {

    /** Decodes a drawable resource scaled down (by powers of two) to about [reqWidth] x [reqHeight]. */
    @JvmStatic
    @JvmOverloads
    fun decodeSampledBitmapFromResource(res: Resources, resId: Int, reqWidth: Int = 150, reqHeight: Int = 150): Bitmap? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeResource(res, resId, options)
        var sample = 1
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) sample *= 2
        options.inSampleSize = sample
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeResource(res, resId, options)
    }
}
