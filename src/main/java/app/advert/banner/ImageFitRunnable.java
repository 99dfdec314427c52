package app.advert.banner;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.jr.android.widget.ImageViewWrap;

/**
 * Sizes the image view to its parent's width and scales its height to keep the drawable's aspect
 * ratio, then sets the drawable (the drawable twin of ImageScaleRunnable).
 */
public final class ImageFitRunnable implements Runnable {
    public final View parent;
    public final ImageViewWrap imageView;
    public final Drawable drawable;

    public ImageFitRunnable(View parent, ImageViewWrap imageView, Drawable drawable) {
        this.parent = parent;
        this.imageView = imageView;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Drawables without a size (colours, shapes) keep the view's own layout.
        if (width > 0 && height > 0) {
            double scale = imageView.getMeasuredWidth() / (double) width;
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.width = parent.getMeasuredWidth();
            params.height = (int) (height * scale);
            imageView.setLayoutParams(params);
        }
        ImageViewWrap.accessSetImageDrawable(imageView, drawable);
    }
}
