/*
 * Drives a goods video download on the detail screen. A busy dialog spans onStart to onEnd, and a
 * failure only shows a toast. A usable file is first added to the system album and then handed to
 * the view.
 */
package app.goods.detail.view;

import com.jr.android.utils.ImageUtils;

import org.alnotia.core.utils.ToastUtils;
import org.alnotia.http.callback.OnDownloadListener;

import java.io.File;

/** The goods video, downloaded with a busy dialog: put in the album, and the view says where it is. */
public final class DownloadVideoCallback extends OnDownloadListener {
    public final GoodsDetailPresenterImpl presenter;

    public DownloadVideoCallback(GoodsDetailPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        presenter.getView().showDialog("下载中");
    }

    @Override
    public void onEnd() {
        presenter.getView().hideDialog();
    }

    @Override
    public void onFailure(Throwable e, boolean isNetworkError) {
        ToastUtils.INSTANCE.toast("视频下载失败");
    }

    @Override
    public void onResponse(File file) {
        // A null result or a file that no longer exists counts as a failure, so neither the album
        // nor the view hears of it.
        if (file == null || !file.exists()) {
            ToastUtils.INSTANCE.toast("视频下载失败");
            return;
        }
        // Registration with the album runs before the view is told, so the file is already there
        // when the view reports its path.
        ImageUtils.INSTANCE.updateToSystemAlbum(presenter.getActivity(), file.getAbsolutePath(), false);
        presenter.getView().requestDownloadVideoSuc(file);
    }
}
