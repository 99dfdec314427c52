/*
 * A Glide listener for an article's share image. It hands a loaded bitmap, together with itself,
 * to ShareBitmapAction on DelayExecutor, and shows a toast when the bitmap is null.
 */
package app.circle;

import android.graphics.Bitmap;

import com.jr.android.model.ArticleModel;
import com.jr.android.ui.circle.CircleItemFragment2;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.alnotia.async.DelayExecutor;

public final class ShareImageRequestListener implements RequestListener<Bitmap> {
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // Returning false lets Glide go on with its normal failure handling for the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        if (resource != null) {
            DelayExecutor.INSTANCE.action(new ShareBitmapAction(this, resource));
        } else {
            this.fragment.toast("分享失败");
        }
        // Returning true tells Glide the resource was handled here, so the target's own
        // onResourceReady is not called.
        return true;
    }

    /**
     * The fragment, position, item and index are kept so that ShareBitmapAction can reach them
     * through this listener.
     */
    public ShareImageRequestListener(CircleItemFragment2 fragment, int position, ArticleModel.DataBean.ItemsBean item, int index) {
        this.fragment = fragment;
        this.position = position;
        this.item = item;
        this.index = index;
    }

    public final CircleItemFragment2 fragment;
    public final ArticleModel.DataBean.ItemsBean item;
    public final int index;
    public final int position;
}
