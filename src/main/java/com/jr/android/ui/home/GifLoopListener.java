/*
 * Glide request listener that makes a GIF result loop without end. Both callbacks return false, so
 * Glide still delivers the resource or the error to the target.
 */
package com.jr.android.ui.home;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public final class GifLoopListener implements RequestListener<Drawable> {
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // -1 is GifDrawable's loop-forever value. Other drawables are left unchanged.
        if (resource instanceof GifDrawable) {
            ((GifDrawable) resource).setLoopCount(-1);
        }
        return false;
    }
}
