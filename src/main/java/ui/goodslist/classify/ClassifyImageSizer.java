/*
 * Glide listener that resizes the activity's banner image view to the screen width at the bitmap's
 * proportions, then shows the bitmap itself.
 */
package ui.goodslist.classify;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.main.ViewIds;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.jr.android.ui.goodsList.ClassifyGoodsListActivity;

import org.alnotia.utils.ScreenUtils;

public final class ClassifyImageSizer implements RequestListener<Bitmap> {
    public final ClassifyGoodsListActivity activity;

    public ClassifyImageSizer(ClassifyGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // Returning true marks the failure as handled, so Glide does not pass it on to the target.
        return true;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // Stretch the image to the screen width while keeping the bitmap's aspect ratio
        ImageView imageView = activity.findViewById(ViewIds.image);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        int width = ScreenUtils.INSTANCE.getScreenWidth(activity.getActivity());
        // Height keeps the bitmap's aspect ratio, for example a 1080 px wide screen and a 750×300
        // bitmap give 1080*300/750 = 432. Multiplying before dividing keeps precision in integer
        // math.
        params.height = width * resource.getHeight() / resource.getWidth();
        imageView.setLayoutParams(params);
        ((ImageView) activity.findViewById(ViewIds.image)).setImageBitmap(resource);
        // Returning true stops Glide from setting the resource on the target, which is why the
        // bitmap is assigned by hand above.
        return true;
    }
}
