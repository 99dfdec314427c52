/*
 * Handles a tap on a category item. The item becomes the fragment's selected item, the adapter
 * highlights it, and the flash-sale list is reloaded.
 */
package app.home.first;

import android.view.View;

import app.main.ViewIds;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jr.android.ui.index.first.FirstFragment;

import org.alnotia.core.widgets.RecyclerViewX;

public final class CategoryItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final FirstFragment fragment;

    public CategoryItemClickListener(FirstFragment firstFragment) {
        this.fragment = firstFragment;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> baseQuickAdapter, View view, int position) {
        FirstFragment firstFragment = this.fragment;
        firstFragment.setSelectItem(firstFragment.getDateAdapter().getItem(position));
        this.fragment.getDateAdapter().setSelectPosition(position);
        // Redraws every row so the old highlight clears and the new one shows. The refresh that
        // follows reloads the flash-sale list only after the new selection has been stored.
        this.fragment.getDateAdapter().notifyDataSetChanged();
        ((RecyclerViewX) this.fragment.getView().findViewById(ViewIds.flashSaleRv)).refresh();
    }
}
