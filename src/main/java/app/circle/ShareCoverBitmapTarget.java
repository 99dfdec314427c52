/*
 * A Glide target for CircleItemFragment2 that puts the loaded bitmap into the cover image view and
 * then shares the picture with a fixed caption.
 */
package app.circle;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.jr.android.ui.circle.CircleItemFragment2;

import app.main.ViewIds;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.internal.Intrinsics;

public final class ShareCoverBitmapTarget extends SimpleTarget<Bitmap> {
    public ShareCoverBitmapTarget(CircleItemFragment2 fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Intrinsics.checkParameterIsNotNull(resource, "resource");
        ((ImageView) this.fragment.getView().findViewById(ViewIds.coverIv)).setImageBitmap(resource);
        this.fragment.sharePic("我发现一个好货", true);
    }

    public final CircleItemFragment2 fragment;
}
