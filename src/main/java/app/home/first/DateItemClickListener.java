/*
 * Handles a tap on a date by storing the tapped item and position as the selection, redrawing the
 * date list, and then refreshing the flash-sale list.
 */
package app.home.first;

import android.view.View;

import app.main.ViewIds;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jr.android.ui.index.first.FirstPlusFragment;

import org.alnotia.core.widgets.RecyclerViewX;

public final class DateItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final FirstPlusFragment fragment;

    public DateItemClickListener(FirstPlusFragment firstPlusFragment) {
        this.fragment = firstPlusFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> baseQuickAdapter, View view, int i) {
        this.fragment.setSelectItem(this.fragment.getDateAdapter().getItem(i));
        this.fragment.getDateAdapter().setSelectPosition(i);
        // A full redraw updates both the previously highlighted date and the new one. The
        // flash-sale refresh comes after the selection is stored, so it sees the new selection if
        // it reads it.
        this.fragment.getDateAdapter().notifyDataSetChanged();
        ((RecyclerViewX) this.fragment.getView().findViewById(ViewIds.flashSaleRv)).refresh();
    }
}
