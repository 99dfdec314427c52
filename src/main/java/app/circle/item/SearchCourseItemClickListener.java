/*
 * Opens SchoolDetailActivity for the tapped search result, passing the result's id.
 */
package app.circle.item;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jr.android.newModel.SearchCourseData;
import com.jr.android.ui.circle.item3.SchoolDetailActivity;
import com.jr.android.ui.circle.item3.SearchCourseActivity;

/**
 * item点击
 */
public final class SearchCourseItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SearchCourseActivity activity;

    public SearchCourseItemClickListener(SearchCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(
            BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position) {
        // The result is read by position from the adapter's data list, so the position must lie
        // inside that list; a null entry is skipped.
        SearchCourseData it = activity.getAdapter().getData().get(position);
        if (it != null) {
            SchoolDetailActivity.Companion.action(activity, it.getId());
        }
    }
}
