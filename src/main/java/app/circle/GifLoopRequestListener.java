/*
 * Glide listener that sets any loaded GifDrawable to repeat without end. Both methods return
 * false, so Glide goes on with its own handling: the target still receives the drawable, or the
 * error placeholder on failure. Other drawables are left untouched.
 */
package app.circle;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GifLoopRequestListener implements RequestListener<Drawable> {
    @Override
    public boolean onLoadFailed(GlideException e, Object any, Target<Drawable> imageTarget, boolean isFirstResource) {
        // Returning false leaves the failure unhandled here, so Glide applies its usual error
        // behaviour.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // -1 makes the GIF loop forever
        if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).setLoopCount(-1);
        }
        // Returning false lets Glide deliver the drawable to the target as normal.
        return false;
    }
}
