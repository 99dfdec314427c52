/*
 * Turns text into a square bitmap with zxing. QRCodeWriter builds a bit matrix, and each set bit
 * becomes a black pixel of an ARGB_8888 bitmap.
 */
package base.media.qrcode.util

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/** QR codes (zxing). */
object QRCodeUtil {

    /** A black-on-white QR code of [text], [size] px square; null for empty text or text too long to encode. */
    @JvmStatic
    @JvmOverloads
    fun createQRCode(text: String?, size: Int = 400): Bitmap? {
        if (text.isNullOrEmpty()) return null
        // UTF-8 keeps non-ASCII text encodable. M is the medium error-correction level. A margin
        // of 1 leaves a thin quiet zone instead of zxing's wider default.
        val hints = mapOf(
                EncodeHintType.CHARACTER_SET to "UTF-8",
                EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.M,
                EncodeHintType.MARGIN to 1)
        val matrix = try {
            QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints)
        } catch (e: WriterException) {
            return null
        }
        // The pixels are stored row by row, so (x, y) sits at y * size + x; the default size of
        // 400 fills 160,000 ints.
        val pixels = IntArray(size * size)
        for (y in 0 until size) {
            for (x in 0 until size) {
                pixels[y * size + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }
}
