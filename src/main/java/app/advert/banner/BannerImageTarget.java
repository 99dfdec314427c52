/*
 * Glide target that runs once a banner bitmap has loaded and resizes the advert group's banner
 * view so its height keeps the image's aspect ratio at full screen width. It does not display the
 * bitmap itself.
 */
package app.advert.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.youth.banner.Banner;

import app.main.ViewIds;
import org.alnotia.utils.ScreenUtils;

import kotlin.jvm.internal.Intrinsics;

public final class BannerImageTarget extends SimpleTarget<Bitmap> {
    public final BannerImageLoader this$0;

    public final Context $context;

    public BannerImageTarget(BannerImageLoader loader, Context context) {
        this.this$0 = loader;
        $context = context;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Intrinsics.checkParameterIsNotNull(resource, "resource");
        FrameLayout bannerAdvert = (Banner) this.this$0.advertGroup._$_findCachedViewById(ViewIds.bannerAdvert);
        Intrinsics.checkExpressionValueIsNotNull(bannerAdvert, "bannerAdvert");
        ViewGroup.LayoutParams lp = bannerAdvert.getLayoutParams();
        // Multiplying before dividing keeps integer precision. For example, a 750x300 image on a
        // 1080-pixel-wide screen gives 1080*300/750 = 432 pixels.
        lp.height = (ScreenUtils.INSTANCE.getScreenWidth($context) * resource.getHeight()) / resource.getWidth();
        FrameLayout bannerAdvert2 = (Banner) this.this$0.advertGroup._$_findCachedViewById(ViewIds.bannerAdvert);
        Intrinsics.checkExpressionValueIsNotNull(bannerAdvert2, "bannerAdvert");
        // The params object is changed in place and then set again, so the view picks up the new
        // height.
        bannerAdvert2.setLayoutParams(lp);
    }
}
