package com.jr.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.core.view.OneShotPreDrawListener;

import app.advert.banner.ImageFitRunnable;
import app.advert.banner.ImageScaleRunnable;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0019\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u00a2\u0006\u0002\u0010\u0006J\u0012\u0010\u0007\u001a\u00020\b2\b\u0010\t\u001a\u0004\u0018\u00010\nH\u0016J\u0012\u0010\u000b\u001a\u00020\b2\b\u0010\f\u001a\u0004\u0018\u00010\rH\u0016\u00a8\u0006\u000e", d2 = {"Lcom/jr/android/widget/ImageViewWrap;", "Landroid/widget/ImageView;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "setImageBitmap", "", "bm", "Landroid/graphics/Bitmap;", "setImageDrawable", "drawable", "Landroid/graphics/drawable/Drawable;", "app_release"}, k = 1, mv = {1, 1, 16})
public final class ImageViewWrap extends ImageView {

    private OneShotPreDrawListener pendingDrawableListener;

    @java.lang.Override()
    public void setImageBitmap(@org.jetbrains.annotations.Nullable()
    Bitmap bm) {
        if (pendingDrawableListener != null) {
            pendingDrawableListener.removeListener();
            pendingDrawableListener = null;
        }
        if (bm != null) {
            // Defer until the view has been measured
            pendingDrawableListener = OneShotPreDrawListener.add(this, new ImageScaleRunnable(this, this, bm));
        } else {
            super.setImageBitmap(bm);
        }
    }

    @java.lang.Override()
    public void setImageDrawable(@org.jetbrains.annotations.Nullable()
    Drawable drawable) {
        if (pendingDrawableListener != null) {
            pendingDrawableListener.removeListener();
            pendingDrawableListener = null;
        }
        if (drawable != null) {
            // Defer until the view has been measured
            pendingDrawableListener = OneShotPreDrawListener.add(this, new ImageFitRunnable(this, this, drawable));
        } else {
            super.setImageDrawable(drawable);
        }
    }

    /** Lets the deferred actions reach ImageView's own setImageBitmap. */
    public static final void accessSetImageBitmap(ImageViewWrap wrap, Bitmap bitmap) {
        wrap.superSetImageBitmap(bitmap);
    }

    /** Lets the deferred actions reach ImageView's own setImageDrawable. */
    public static final void accessSetImageDrawable(ImageViewWrap wrap, Drawable drawable) {
        wrap.superSetImageDrawable(drawable);
    }

    private void superSetImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
    }

    private void superSetImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
    }

    public ImageViewWrap(@org.jetbrains.annotations.NotNull()
    Context context, @org.jetbrains.annotations.Nullable()
    AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ImageView.ScaleType.FIT_XY);
    }
}
