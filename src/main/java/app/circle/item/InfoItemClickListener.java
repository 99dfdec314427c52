/*
 * Opens the tapped entry of InfoListActivity's list in WebActivity, passing the entry's title and
 * its h5url.
 */
package app.circle.item;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jr.android.newModel.CollegeInfoListData;
import com.jr.android.ui.WebActivity;
import com.jr.android.ui.circle.item3.InfoListActivity;

public final class InfoItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final InfoListActivity activity;

    public InfoItemClickListener(InfoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> baseQuickAdapter, View view, int i) {
        // The row is read by position from the activity's own adapter, not from the adapter passed
        // in, and cast to CollegeInfoListData. A null row opens nothing.
        CollegeInfoListData collegeInfoListData = (CollegeInfoListData) this.activity.getAdapter().getData().get(i);
        if (collegeInfoListData != null) {
            WebActivity.Companion.startAction(this.activity, collegeInfoListData.getTitle(), collegeInfoListData.getH5url());
        }
    }
}
