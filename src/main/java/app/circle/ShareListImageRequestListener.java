/*
 * A Glide listener for sharing a picture from CircleFragment's image list. It hands a loaded
 * bitmap to ShareListBitmapAction on DelayExecutor, and shows a toast when the bitmap is null.
 */
package app.circle;

import android.graphics.Bitmap;

import com.jr.android.ui.circle.CircleFragment;

import java.util.List;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.alnotia.async.DelayExecutor;

public final class ShareListImageRequestListener implements RequestListener<Bitmap> {
    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        if (resource != null) {
            DelayExecutor.INSTANCE.action(new ShareListBitmapAction(this, resource));
        } else {
            this.fragment.toast("分享失败");
        }
        // Returning true marks the resource as handled, so Glide does not also deliver it to the
        // target.
        return true;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // Returning false leaves failure handling to Glide's default path.
        return false;
    }

    /**
     * The list and position are kept for ShareListBitmapAction, which receives this listener.
     */
    public ShareListImageRequestListener(CircleFragment fragment, int position, List list) {
        this.fragment = fragment;
        this.position = position;
        this.list = list;
    }

    public final CircleFragment fragment;
    public final List list;
    public final int position;
}
