/*
 * Copies the share fragment's current word text to the clipboard and toasts a confirmation when
 * the activity has a loaded model; without one it toasts a prompt to pull down and refresh.
 */
package app.share.invite;

import android.view.View;

import org.alnotia.utils.ClipboardHelper;

import com.jr.android.ui.share.ShareActivity;

public final class ShareCopyClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public ShareCopyClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Model presence is the sign that data has loaded before the fragment's item is read.
        if (activity.getModel() != null) {
            ClipboardHelper.INSTANCE.copyTxt(activity, activity.getShareFragment().getItemData().getWord());
            activity.toast("复制成功");
        } else {
            activity.toast("没有数据，请下拉刷新");
        }
    }
}
