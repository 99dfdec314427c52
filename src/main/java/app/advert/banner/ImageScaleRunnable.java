/*
 * Runnable that sizes an ImageViewWrap to a bitmap's aspect ratio and then sets the bitmap on it.
 * The width becomes the parent's measured width, and the height is the bitmap height scaled by the
 * ratio of view width to bitmap width.
 */
package app.advert.banner;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.jr.android.widget.ImageViewWrap;

public final class ImageScaleRunnable implements Runnable {
    public final View $parent;
    public final ImageViewWrap $imageView;
    public final Bitmap $bitmap;

    public ImageScaleRunnable(View view, ImageViewWrap imageViewWrap, Bitmap bitmap) {
        this.$parent = view;
        this.$imageView = imageViewWrap;
        this.$bitmap = bitmap;
    }

    @Override
    public final void run() {
        double imageWidth = (double) this.$imageView.getMeasuredWidth();
        imageWidth *= 1.0d;
        int bitmapWidth = this.$bitmap.getWidth();
        // Example: a 720-wide image view over a 360-wide bitmap gives a scale of 2.0, so a
        // 200-high bitmap becomes 400 pixels tall. Both views must already be measured for this to
        // work.
        double widthScale = imageWidth / ((double) bitmapWidth);
        ViewGroup.LayoutParams layoutParams = this.$imageView.getLayoutParams();
        layoutParams.width = this.$parent.getMeasuredWidth();
        layoutParams = this.$imageView.getLayoutParams();
        layoutParams.height = (int) (((double) this.$bitmap.getHeight()) * widthScale);
        ImageViewWrap.accessSetImageBitmap(this.$imageView, this.$bitmap);
    }
}
