/*
 * Handles taps on the IVMainViewGroup's list. When the group adapter's isLock() returns true and
 * the group has a model, the tapped item's id opens SchoolDetailActivity. When isLock() returns
 * false, a toast says the user's level has not unlocked this content, and no screen opens.
 */
package app.circle.item;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jr.android.model.CirItemModel3;
import com.jr.android.ui.circle.item3.IVMainViewGroup;
import com.jr.android.ui.circle.item3.SchoolDetailActivity;

import app.feedback.QuickToast;
import kotlin.jvm.internal.Intrinsics;

public final class SchoolItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final IVMainViewGroup group;
    public final Context context;

    public SchoolItemClickListener(IVMainViewGroup group, Context context) {
        this.group = group;
        this.context = context;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> baseQuickAdapter, View view, int i) {
        if (group.getAdapter().isLock()) {
            // With no model loaded, or a null item at the tapped position, the tap does nothing
            // and shows no toast.
            if (this.group.getModel() != null) {
                CirItemModel3.DataBean.CarouselBean item = this.group.getAdapter().getItem(i);
                if (item != null) {
                    SchoolDetailActivity.Companion companion = SchoolDetailActivity.Companion;
                    Context context = this.context;
                    String id = item.id;
                    Intrinsics.checkExpressionValueIsNotNull(id, "this.id");
                    companion.action(context, id);
                }
            }
        } else {
            QuickToast.Companion.show("对不起,您的等级未解锁该内容");
        }
    }
}
