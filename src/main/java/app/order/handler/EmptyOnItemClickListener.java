/*
 * Item click listener that ignores every click; the shared INSTANCE can be given to any adapter
 * that needs a listener but no action on item taps.
 */
package app.order.handler;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public final class EmptyOnItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public static final EmptyOnItemClickListener INSTANCE = new EmptyOnItemClickListener();

    @Override
    public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> baseQuickAdapter, View view, int i) {
    }
}
