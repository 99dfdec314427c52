/*
 * Glide target for the poster cover image. When the bitmap is ready, it is shown in the fragment's
 * coverIv view, and then saveHaiBao is called with true and with the callback and file name stored
 * at construction. Because this order is fixed, saveHaiBao always runs after the cover has been
 * set.
 */
package app.circle;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jr.android.ui.circle.CircleItemFragment1;

import app.main.ViewIds;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CircleSaveHaiBaoTarget extends SimpleTarget<Bitmap> {
    public final CircleItemFragment1 fragment;
    public final Function1 callback;
    public final String saveName;

    public CircleSaveHaiBaoTarget(CircleItemFragment1 fragment1, Function1 callback1, String saveName1) {
        fragment = fragment1;
        callback = callback1;
        saveName = saveName1;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Intrinsics.checkParameterIsNotNull(resource,
                "resource");
        ((ImageView) fragment.getView().findViewById(ViewIds.coverIv)).setImageBitmap(resource);
        // The true flag and the stored callback and saveName are passed on unchanged.
        fragment.saveHaiBao(true, callback, saveName);
    }
}
