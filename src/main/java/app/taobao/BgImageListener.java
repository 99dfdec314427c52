/*
 * Glide listener that resizes the activity's taoBaoBg image view to the full screen width, keeping
 * the bitmap's aspect ratio, and then shows the loaded bitmap in it. Both callbacks return true,
 * which tells Glide the event is handled, so Glide does not set the resource or error drawable on
 * the target itself; the view is updated here instead.
 */
package app.taobao;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.main.ViewIds;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.jr.android.ui.taobao.TaoBaoActivity;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.utils.ScreenUtils;

public final class BgImageListener implements RequestListener<Bitmap> {
    public final TaoBaoActivity activity;

    public BgImageListener(TaoBaoActivity taoBaoActivity) {
        this.activity = taoBaoActivity;
    }

    @Override
    public boolean onLoadFailed(GlideException glideException, Object obj, Target<Bitmap> imageTarget, boolean z) {
        // A failed load is consumed with no action, so the view keeps whatever it showed before.
        return true;
    }

    @Override
    public boolean onResourceReady(Bitmap bitmap, Object obj, Target<Bitmap> imageTarget, DataSource dataSource, boolean z) {
        ImageView imageView = (ImageView) this.activity.findViewById(ViewIds.taoBaoBg);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "taoBaoBg");
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        int screenWidth = ScreenUtils.INSTANCE.getScreenWidth(this.activity.getActivity());
        if (bitmap == null) {
            Intrinsics.throwNpe();
        }
        // full screen width, height kept in the bitmap's aspect ratio
        layoutParams.height = (bitmap.getHeight() * screenWidth) / bitmap.getWidth();
        ImageView imageView2 = (ImageView) this.activity.findViewById(ViewIds.taoBaoBg);
        Intrinsics.checkExpressionValueIsNotNull(imageView2, "taoBaoBg");
        // The params are set back on the view so the new height takes effect before the bitmap is
        // drawn.
        imageView2.setLayoutParams(layoutParams);
        ((ImageView) this.activity.findViewById(ViewIds.taoBaoBg)).setImageBitmap(bitmap);
        return true;
    }
}
