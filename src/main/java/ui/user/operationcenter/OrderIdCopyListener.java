/*
 * Child-click handler for the order list. It copies the tapped order's id to the clipboard and
 * confirms with a toast.
 */
package ui.user.operationcenter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jr.android.newModel.AreaOrderData;
import com.jr.android.ui.user.operationCenter.OperationCenterActivity;

import org.alnotia.utils.ClipboardHelper;

public final class OrderIdCopyListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final OperationCenterActivity activity;

    public OrderIdCopyListener(OperationCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position) {
        // The item is read from the activity's adapter by position, not from the adapter argument.
        // A null item means nothing is copied and no toast is shown.
        AreaOrderData orderData = (AreaOrderData) activity.getAdapter().getItem(position);
        if (orderData != null) {
            ClipboardHelper.INSTANCE.copyTxt(activity, orderData.getOrder_id());
            activity.toast("复制成功");
        }
    }
}
