/*
 * The file name joins the article id and the image position. Each path is appended to the
 * fragment's sharePaths, which the final step passes to ShareDialog.shareImg as an array together
 * with the title, or with a fixed text when the title is null.
 */
package app.circle;

import android.graphics.Bitmap;

import com.jr.android.ui.circle.CircleItemFragment2;
import com.jr.android.utils.ImageUtils;
import com.jr.android.utils.ShareDialog;

import org.alnotia.async.callback.AsyncTaskCallback;

import java.util.List;

/**
 * Saves one loaded image of the article being shared; then asks for the next image, or, after the
 * last, shares all the saved files (the result goes to ArticleListHost).
 */
public final class ShareBitmapAction implements AsyncTaskCallback<String> {
    public final ShareImageRequestListener listener;
    public final Bitmap bitmap;

    public ShareBitmapAction(ShareImageRequestListener listener, Bitmap bitmap) {
        this.listener = listener;
        this.bitmap = bitmap;
    }

    @Override
    public String onASync() {
        return ImageUtils.INSTANCE.saveBitmap(listener.fragment.getActivity(), bitmap,
                "share_" + listener.item.id + "_" + listener.position + ".jpg");
    }

    @Override
    public void onAccept(String path) {
        CircleItemFragment2 fragment = listener.fragment;
        // Without an activity the chain stops here, dropping the path.
        if (fragment.getActivity() == null) return;
        fragment.sharePaths.add(path);
        List<String> images = listener.item.images;
        // With 3 images, positions 0 and 1 ask for the next one; at position 2, 3 is not below 3,
        // so the share runs. A null list shares after the first file.
        if (images != null && listener.position + 1 < images.size()) {
            fragment.sharePicAll(listener.index, listener.position + 1, listener.item);
            return;
        }
        fragment.getLoadingDialog().dismiss();
        String title = listener.item.title == null ? "我发现一个好货" : listener.item.title;
        ShareDialog.INSTANCE.shareImg(fragment.getActivity(), title, new ArticleListHost(this),
                fragment.sharePaths.toArray(new String[0]));
    }

    @Override
    public void onError(Exception e) {
        listener.fragment.getLoadingDialog().dismiss();
        listener.fragment.toast("分享失败");
    }
}
