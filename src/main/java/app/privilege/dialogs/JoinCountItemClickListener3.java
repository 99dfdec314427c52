/*
 * Item click listener for a PriviegeFragment list that opens the update dialog with the user's
 * join_count as text, the same action as the other two listeners.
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
public final class JoinCountItemClickListener3 implements BaseQuickAdapter.OnItemClickListener {
    public final PriviegeFragment fragment;

    public JoinCountItemClickListener3(PriviegeFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view,
            int position)

    {
        // The value comes from App's cached user info at tap time; a count of 0 becomes "0".
        fragment.showUpdateDialog(String.valueOf(App.Companion.getInstance().userInfo().data.pay_info.join_count));
    }
}
