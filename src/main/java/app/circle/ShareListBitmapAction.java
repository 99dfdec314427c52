/*
 * Saves the list's bitmaps one at a time: each finished file is appended to the fragment's
 * listPaths before the next position loads, so paths are added in list order until imagesReady
 * runs.
 */
package app.circle;

import android.graphics.Bitmap;

import com.jr.android.ui.circle.CircleFragment;
import com.jr.android.utils.ImageUtils;

import org.alnotia.async.callback.AsyncTaskCallback;

/**
 * Saves one loaded image of CircleFragment's list to a file; then loads the next image, or, after the
 * last, hands all the files to the fragment.
 */
public final class ShareListBitmapAction implements AsyncTaskCallback<String> {
    public final ShareListImageRequestListener listener;
    public final Bitmap bitmap;

    public ShareListBitmapAction(ShareListImageRequestListener listener, Bitmap bitmap) {
        this.listener = listener;
        this.bitmap = bitmap;
    }

    @Override
    public String onASync() {
        // The timestamp separates files of different runs; the position separates images within a
        // run.
        return ImageUtils.INSTANCE.saveBitmap(listener.fragment.getActivity(), bitmap,
                "circle_" + System.currentTimeMillis() + "_" + listener.position + ".jpg");
    }

    @Override
    public void onAccept(String path) {
        CircleFragment fragment = listener.fragment;
        // Without an activity the chain stops: the path is dropped and nothing further loads.
        if (fragment.getActivity() == null) return;
        fragment.listPaths.add(path);
        if (listener.position + 1 < listener.list.size()) {
            fragment.loadImage(listener.position + 1, listener.list);
        } else {
            fragment.imagesReady();
        }
    }

    @Override
    public void onError(Exception e) {
        // A failed save closes the dialog and ends the chain.
        listener.fragment.getLoadingDialog().dismiss();
        listener.fragment.toast("图片保存失败");
    }
}
