/*
 * Glide request listener that makes animated GIF results loop without end and leaves all other
 * handling to Glide.
 */
package app.screen;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GifLoopListener implements RequestListener<Drawable> {
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide run its default failure handling for the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // -1 is GifDrawable's loop-forever value; other drawable types pass through untouched.
        if (resource instanceof GifDrawable) {
            ((GifDrawable) resource).setLoopCount(-1);
        }
        return false;
    }
}
