/*
 * Image loader for the home banner. For each banner item it stretches the image view to fill its
 * bounds and loads the path's string form through ImageLoader2. It uses the home adapter's context
 * rather than the context passed in.
 */
package com.jr.android.ui.home;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jr.android.ui.adapter.HomeAdapter;
import com.youth.banner.loader.ImageLoader;

import kotlin.jvm.internal.Intrinsics;
import org.alnotia.core.image.ImageLoader2;

public final class HomeBannerImageLoader extends ImageLoader {
    public final HomeAdapter homeAdapter;
    public final BaseViewHolder holder;

    public HomeBannerImageLoader(HomeAdapter homeAdapter, BaseViewHolder holder) {
        this.homeAdapter = homeAdapter;
        this.holder = holder;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(path, "path");
        Intrinsics.checkParameterIsNotNull(imageView, "imageView");
        // FIT_XY scales each axis separately, so an image fills the slot without keeping its
        // aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader2 imageManager = ImageLoader2.INSTANCE;
        Context context2 = this.homeAdapter.mContext;
        Intrinsics.checkExpressionValueIsNotNull(context2, "mContext");
        // Any object is accepted as the path because only its toString() is used; a URL string
        // passes through unchanged.
        imageManager.loadImage(context2, path.toString(), imageView);
    }
}
