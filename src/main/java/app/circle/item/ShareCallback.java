/*
 * Handles the reply to a share request for SchoolShareCallback and reaches the activity through
 * that owner's shareClick field. A failure shows a fixed failure toast and ignores the server's
 * message. A success toasts a confirmation and writes the returned count into the shareTv view. No
 * selected state is changed.
 */
package app.circle.item;

import android.widget.TextView;

import com.jr.android.newModel.ActionSuccessModel;

import app.main.ViewIds;
import org.alnotia.core.callback.DetailCallback;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShareCallback extends DetailCallback<ActionSuccessModel> {
    public final SchoolShareCallback owner;

    public ShareCallback(SchoolShareCallback callback) {
        this.owner = callback;
    }

    @Override
    public void failed(@Nullable Throwable e, @NotNull String msg, boolean networkError, boolean logicError) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        this.owner.shareClick.activity.toast("分享失败");
    }

    @Override
    public void suc(@NotNull ActionSuccessModel item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        this.owner.shareClick.activity.toast("分享成功");

        TextView shareTv = (TextView) this.owner.shareClick.activity.findViewById(ViewIds.shareTv);
        Intrinsics.checkExpressionValueIsNotNull(shareTv, "shareTv");
        shareTv.setText(item.getCount());

    }

}
