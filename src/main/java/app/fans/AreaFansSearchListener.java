/*
 * Search button handler that refreshes the recyclerView when the activity's input content is
 * non-empty, and otherwise shows a prompt toast.
 */
package app.fans;

import android.view.View;

import app.main.ViewIds;

import com.jr.android.ui.areaFans.AreaFansSearchActivity;

import org.alnotia.core.widgets.RecyclerViewXX;

public final class AreaFansSearchListener implements View.OnClickListener {
    public final AreaFansSearchActivity activity;

    public AreaFansSearchListener(AreaFansSearchActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only zero-length input is rejected; whitespace-only text still counts as non-empty and
        // triggers refresh.
        if (((CharSequence) activity.getInputContent()).length() > 0) {
            ((RecyclerViewXX) activity.findViewById(ViewIds.recyclerView)).refresh();
        } else {
            activity.toast("输入会员昵称或手机号搜索");
        }
    }
}
