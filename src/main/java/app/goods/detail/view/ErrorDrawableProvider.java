package app.goods.detail.view;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import org.alnotia.core.image.ImageLoader2;

import c.w.b.b.d_2;
import c.w.b.b_2;
import c.w.b.m;

import com.jr.android.ui.goods.GoodsDetailsActivity;

public final class ErrorDrawableProvider implements d_2{
    public final GoodsDetailsActivity activity;

    public ErrorDrawableProvider(GoodsDetailsActivity activity) {
        this.activity = activity;
    }

    // Always supplies the default error image.
    @Override
    public final Drawable getDrawable(b_2 holder, m config, TextView textView) {
        // All arguments are ignored, and the drawable is resolved through the activity's
        // resources.
        return activity.getResources().getDrawable(ImageLoader2.INSTANCE.getDefaultError());
    }
}
