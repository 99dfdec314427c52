/*
 * Glide listener that turns the footprint poster into a shareable image. After the cover load
 * finishes, whether it succeeded or failed, it captures the poster scroll view as a bitmap. It
 * then queues a SharePosterTask with that bitmap on DelayExecutor, or shows a toast saying the
 * poster failed.
 */
package app.collect;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import app.main.ViewIds;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jr.android.ui.collect.FooterListFragment;
import com.jr.android.utils.ImageUtils;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.async.DelayExecutor;

public final class FooterPosterLoadListener implements RequestListener<Bitmap> {
    public final FooterListFragment fragment;
    public final int page;
    public final int pageSize;

    public FooterPosterLoadListener(FooterListFragment fragment, int page, int pageSize) {
        this.fragment = fragment;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // Returning false lets Glide handle the failure on the target as usual; the poster is
        // still generated, without the cover.
        ((ImageView) this.fragment.getView().findViewById(ViewIds.coverIv)).setImageBitmap(null);
        onResourceReady(null, model, target, null, isFirstResource);
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // onLoadFailed passes null here after clearing the cover, so only a loaded bitmap is
        // placed in the cover view.
        if (resource != null) {
            ((ImageView) this.fragment.getView().findViewById(ViewIds.coverIv)).setImageBitmap(resource);
        }

        ImageUtils it = ImageUtils.INSTANCE;
        NestedScrollView scroll = this.fragment.getView().findViewById(ViewIds.poster);
        Intrinsics.checkExpressionValueIsNotNull(scroll, "poster");
        // The capture runs after the cover is set so the shot includes it; a null bitmap means it
        // could not be taken, and the user is told instead.
        Bitmap image = it.shotScrollView(scroll);
        if (image != null) {
            DelayExecutor.INSTANCE.action(new SharePosterTask(this, image));
        } else {
            this.fragment.toast("生成海报失败");
        }

        // Returning true marks the bitmap as consumed, so Glide does not also deliver it to the
        // target.
        return true;
    }
}
