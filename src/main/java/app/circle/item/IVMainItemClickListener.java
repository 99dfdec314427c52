/*
 * Opens SchoolDetailActivity for the tapped entry of an IVMainFragment list, passing the entry's
 * id.
 */
package app.circle.item;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jr.android.model.IVMainModel;
import com.jr.android.ui.circle.item3.IVMainFragment;
import com.jr.android.ui.circle.item3.SchoolDetailActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Item点击
 */
public final class IVMainItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final IVMainFragment fragment;

    public IVMainItemClickListener(IVMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(
            BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position) {
        // The entry is fetched from the fragment's adapter by position; a null entry leaves the
        // tap without effect.
        IVMainModel.ItemsBean data = fragment.getAdapter().getItem(position);
        if (data != null) {
            SchoolDetailActivity.Companion launcher = SchoolDetailActivity.Companion;
            Context context = fragment.getContext();
            String id = data.id;
            // A null id makes this check throw, so the detail screen is not opened.
            Intrinsics.checkExpressionValueIsNotNull(id, "this.id");
            launcher.action(context, id);
        }
    }
}
