/*
 * A Glide target that shows the loaded bitmap in the fragment's cover image view and then starts
 * sharing the picture with a fixed caption.
 */
package app.circle;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.jr.android.ui.circle.CircleFragment;

import app.main.ViewIds;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.internal.Intrinsics;

public final class CoverBitmapTarget extends SimpleTarget<Bitmap> {
    public CoverBitmapTarget(CircleFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Intrinsics.checkParameterIsNotNull(resource, "resource");
        ((ImageView) this.fragment.getView().findViewById(ViewIds.coverIv)).setImageBitmap(resource);
        this.fragment.sharePic("我发现一个好货", true);
    }

    public final CircleFragment fragment;
}
