/*
 * Banner image loader that makes each banner image crop to fill its view and loads the item
 * through the shared image loader.
 */
package app.goods.detail.view;

import android.content.Context;
import android.widget.ImageView;

import org.alnotia.core.image.ImageLoader2;

import com.jr.android.ui.goods.GoodsDetailsActivity;
import com.youth.banner.loader.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

public final class GoodsBannerImageLoader extends ImageLoader {
    public final GoodsDetailsActivity activity;

    public GoodsBannerImageLoader(GoodsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(path, "path");
        Intrinsics.checkParameterIsNotNull(imageView, "imageView");
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The item is passed as its string form, so any banner item type works if that string is
        // loadable; the activity's context is used instead of the one passed in.
        ImageLoader2.INSTANCE.loadImage(activity.getActivity(), path.toString(), imageView);
    }
}
