/*
 * Glide target that, once a bitmap has loaded, hides the loading wheel, makes the PhotoView
 * visible and puts the bitmap into it. The wheel is therefore replaced by the image only when
 * loading succeeds.
 */
package app.gallery.photo;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.github.chrisbanes.photoview.PhotoView;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.widgets.ProgressWheel;

public final class ImageLoadTarget extends SimpleTarget<Bitmap> {
    public final ProgressWheel loadingView;
    public final PhotoView photoView;

    public ImageLoadTarget(ProgressWheel loadingView, PhotoView photoView) {
        this.loadingView = loadingView;
        this.photoView = photoView;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // Rejects a null resource with an exception before any view changes, so the wheel stays
        // visible in that case.
        Intrinsics.checkParameterIsNotNull(resource, "resource");
        ProgressWheel loadingAnimView = this.loadingView;
        Intrinsics.checkExpressionValueIsNotNull(loadingAnimView, "loadingAnimView");
        loadingAnimView.setVisibility(View.GONE);
        PhotoView imgScaleView = this.photoView;
        Intrinsics.checkExpressionValueIsNotNull(imgScaleView, "imgScaleView");
        imgScaleView.setVisibility(View.VISIBLE);
        this.photoView.setImageBitmap(resource);
    }
}
