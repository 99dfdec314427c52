/*
 * Rich-text image getter that disregards the image holder, config and text view it is given and
 * resolves the image loader's default error resource through the activity's resources.
 */
package app.goods.detail.view;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import org.alnotia.core.image.ImageLoader2;

import com.zzhoujay.richtext.callback.DrawableGetter;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichTextConfig;

import com.jr.android.ui.goods.GoodsDetailsActivity;

public final class ErrorDrawableProvider implements DrawableGetter {
    public final GoodsDetailsActivity activity;

    public ErrorDrawableProvider(GoodsDetailsActivity activity) {
        this.activity = activity;
    }

    // Always supplies the default error image.
    @Override
    public final Drawable getDrawable(ImageHolder holder, RichTextConfig config, TextView textView) {
        // Because the holder is never read, every image in the rich text renders as this same
        // placeholder, whatever its source.
        return activity.getResources().getDrawable(ImageLoader2.INSTANCE.getDefaultError());
    }
}
