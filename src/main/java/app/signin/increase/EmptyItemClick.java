/*
 * Stateless no-op item click listener, shared through the single INSTANCE so an adapter can be
 * given a listener that ignores every tap.
 */
package app.signin.increase;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public final class EmptyItemClick implements BaseQuickAdapter.OnItemClickListener {
    
    public static final EmptyItemClick INSTANCE = new EmptyItemClick();

    @Override
    public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position) {
        
    }

}
