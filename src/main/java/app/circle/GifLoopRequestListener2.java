/*
 * Glide listener with the same behaviour as GifLoopRequestListener. It sets a loaded GifDrawable
 * to repeat without end and returns false from both methods, so Glide still delivers the drawable
 * or runs its error handling. Other drawables pass through unchanged.
 */
package app.circle;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GifLoopRequestListener2 implements RequestListener<Drawable> {
    @Override
    public boolean onLoadFailed(GlideException e, Object any,
                                Target<Drawable> imageTarget, boolean isFirstResource) {
        // Returning false leaves Glide's own failure handling in effect.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object o,
                                   Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // -1 makes the GIF loop forever
        if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).setLoopCount(-1);
        }
        // Returning false means the target still receives the drawable, with its loop count
        // already changed.
        return false;
    }
}
