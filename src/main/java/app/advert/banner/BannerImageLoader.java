package app.advert.banner;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jr.android.widget.AdvertViewGroup;
import com.youth.banner.loader.ImageLoader;

import org.alnotia.core.image.ImageLoader2;

/**
 * The advert banner's images (AdvertViewGroup): each fills its page, and the banner takes the
 * image's aspect ratio at full width (BannerImageTarget).
 */
public final class BannerImageLoader extends ImageLoader {
    public final AdvertViewGroup advertGroup;

    public BannerImageLoader(AdvertViewGroup advertGroup) {
        this.advertGroup = advertGroup;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        String url = path == null ? null : path.toString();
        ImageLoader2.INSTANCE.loadImage(context, url, imageView);
        Glide.with(context).asBitmap().load(url).into(new BannerImageTarget(this, context));
    }
}
