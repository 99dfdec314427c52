/*
 * Item click listener for a PriviegeFragment list that opens the update dialog with join_count as
 * text on every item tap, whatever the position.
 */
package app.privilege.dialogs;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jr.android.App;
import com.jr.android.ui.privilege.PriviegeFragment;

/**
 * 激活提示弹窗
 * fragment 点击
 */
public final class JoinCountItemClickListener2 implements BaseQuickAdapter.OnItemClickListener {
    public final PriviegeFragment fragment;

    public JoinCountItemClickListener2(PriviegeFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view,
            int position)

    {
        // join_count is read on each tap, so a value of 7 is passed as "7"; the adapter and view
        // arguments are not used.
        fragment.showUpdateDialog(String.valueOf(App.Companion.getInstance().userInfo().data.pay_info.join_count));
    }
}
