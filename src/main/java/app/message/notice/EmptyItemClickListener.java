package app.message.notice;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public final class EmptyItemClickListener
        implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
    public static final EmptyItemClickListener INSTANCE = new EmptyItemClickListener();

    @Override
    public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> adapter,
                                  View view,
                                  int position) {
    }
}
