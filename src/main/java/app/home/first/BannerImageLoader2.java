/*
 * Banner image loader that stretches each image to its view's bounds with FIT_XY before loading it
 * from the path's string form.
 */
package app.home.first;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import org.alnotia.core.image.ImageLoader2;

/**
 * The home banner's images (FirstFragment): each path fills its page.
 */
public final class BannerImageLoader2 extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // A null path is passed on as null, never as the text "null".
        ImageLoader2.INSTANCE.loadImage(context, path == null ? null : path.toString(), imageView);
    }
}
