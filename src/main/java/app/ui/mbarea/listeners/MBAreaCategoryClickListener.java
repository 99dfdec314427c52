/*
 * Opens MBAreaTwoActivity for a tapped grid category, passing the category item and the area
 * model's column id.
 */
package app.ui.mbarea.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jr.android.newModel.MBAreaModel;
import com.jr.android.newModel.SpecialData2;
import com.jr.android.ui.index.motherBody.MBAreaActivity;
import com.jr.android.ui.index.motherBody.MBAreaTwoActivity;

/** A category of the grid opens its goods list (MBAreaTwoActivity) in the area's column. */
public final class MBAreaCategoryClickListener implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Holds the area's column_id, sent with every category opened from this grid.
     */
    public final MBAreaModel model;
    public final MBAreaActivity activity;

    public MBAreaCategoryClickListener(MBAreaModel model, MBAreaActivity activity) {
        this.model = model;
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the activity's category adapter, not the adapter argument. A null
        // item ignores the tap.
        SpecialData2 item = activity.categoryAdapter.getItem(position);
        if (item == null) return;
        // A null column id is passed as an empty string.
        String columnId = model.getColumn_id() == null ? "" : model.getColumn_id();
        MBAreaTwoActivity.Companion.action(activity, item, columnId);
    }
}
