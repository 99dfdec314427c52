/*
 * Forwards child view clicks in the increase center list to the activity's handleItemChildClick,
 * passing only the adapter position. The adapter and the clicked view are dropped, so the activity
 * resolves the row itself.
 */
package app.signin.increase;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jr.android.ui.signinRedpacket.IncreaseCenterActivity;

public final class IncreaseItemChildClick implements BaseQuickAdapter.OnItemChildClickListener {
    
    public final IncreaseCenterActivity activity;
    
    public IncreaseItemChildClick(IncreaseCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position) {
        activity.handleItemChildClick(position);
    }

}
