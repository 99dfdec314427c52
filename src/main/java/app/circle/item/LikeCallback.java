/*
 * Handles the reply to the like request sent by LikeClickListener, working on the
 * SchoolDetailActivity that listener holds. A failure toasts the server's message. A success
 * toasts a confirmation, writes the returned count into the likeTv view and marks that view
 * selected.
 */
package app.circle.item;

import android.widget.TextView;

import com.jr.android.newModel.ActionSuccessModel;

import app.main.ViewIds;
import org.alnotia.core.callback.DetailCallback;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LikeCallback extends DetailCallback<ActionSuccessModel> {
    public final LikeClickListener owner;

    public LikeCallback(LikeClickListener likeClickListener) {
        this.owner = likeClickListener;
    }

    @Override
    public void failed(@Nullable Throwable e, @NotNull String msg, boolean networkError, boolean logicError) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        this.owner.activity.toast(String.valueOf(msg));
    }

    @Override
    public void suc(@NotNull ActionSuccessModel item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        this.owner.activity.toast("点赞成功");

        TextView likeTv = (TextView) this.owner.activity.findViewById(ViewIds.likeTv);
        Intrinsics.checkExpressionValueIsNotNull(likeTv, "likeTv");
        likeTv.setText(item.getCount());

        TextView likeTv1 = (TextView) this.owner.activity.findViewById(ViewIds.likeTv);
        Intrinsics.checkExpressionValueIsNotNull(likeTv1, "likeTv");
        // The selected state is set only on success, so a failed request leaves the like view as
        // it was.
        likeTv1.setSelected(true);

    }
}
