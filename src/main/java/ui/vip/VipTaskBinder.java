/*
 * Request callback for the task list on the vip-center fragment. onStart shows the swipe-refresh
 * spinner and onEnd hides it. A successful result writes the task count into its text view and
 * hands the task list to the fragment's task adapter. The spinner stops only when onEnd runs.
 */
package ui.vip;

import android.widget.TextView;

import com.jr.android.newModel.DataBean;
import com.jr.android.ui.vip.VipCenterFragment;

import org.alnotia.core.widgets.CompatSwipeRefreshLayout;

import app.main.ViewIds;
import kotlin.jvm.internal.Intrinsics;
import org.alnotia.core.callback.DetailCallback;

public final class VipTaskBinder extends DetailCallback<DataBean> {
    public final VipCenterFragment fragment;

    public VipTaskBinder(VipCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEnd() {
        CompatSwipeRefreshLayout refreshLayout = (CompatSwipeRefreshLayout) this.fragment.getView().findViewById(ViewIds.refreshLayout);
        Intrinsics.checkExpressionValueIsNotNull(refreshLayout, "refreshLayout");
        // This clears the spinner turned on in onStart; both hooks look the layout up again, so
        // the fragment's view must exist each time.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onStart() {
        CompatSwipeRefreshLayout refreshLayout = (CompatSwipeRefreshLayout) this.fragment.getView().findViewById(ViewIds.refreshLayout);
        Intrinsics.checkExpressionValueIsNotNull(refreshLayout, "refreshLayout");
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void suc(DataBean value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        TextView taskNumTv = (TextView) this.fragment.getView().findViewById(ViewIds.taskNumTv);
        Intrinsics.checkExpressionValueIsNotNull(taskNumTv, "taskNumTv");
        // The count is shown as plain text, e.g. a task count of 7 displays as 7.
        taskNumTv.setText(String.valueOf(value.getTaskCount()));
        this.fragment.getTaskAdapter().setNewData(value.getTask());
    }
}
