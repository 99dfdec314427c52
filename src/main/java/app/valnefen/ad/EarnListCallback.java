/*
 * Binds the shake list endpoint to EarnActivity's recycler. On each refresh it shows the remaining
 * shakes, fills the power bar and starts the big red packet timer from the server time. It then
 * either shows the empty state or starts the log countdown. Only refresh is handled here.
 */
package app.valnefen.ad;

import android.widget.TextView;

import app.main.ViewIds;
import com.jr.android.newModel.YYYListModel;
import com.jr.android.ui.valnefen.yyyPlus.EarnActivity;

import java.util.Collection;

import org.alnotia.core.widgets.ProgressBarHorizontal;
import org.alnotia.core.widgets.RecyclerViewX;

public final class EarnListCallback extends RecyclerViewX.OnBindListener<YYYListModel> {
    public final EarnActivity activity;

    public EarnListCallback(EarnActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public String url() {
        return "adshake/get_list";
    }

    @Override
    public void onRefresh(YYYListModel model) {
        TextView progressTv = activity.progressTv;
        if (progressTv != null) {
            // Surplus is divided by 10 with the remainder dropped, so a surplus of 35 reads as 3.
            progressTv.setText("当前剩余的体力还可以在摇" + model.getData().getPower_surplus() / 10 + "次！");
        }
        ProgressBarHorizontal progress = activity.progress;
        if (progress != null) {
            progress.setProgress(model.getData().getPower_surplus(), model.getData().getPower_full());
        }
        activity.taskBigRedPacket(model.getData().getBigred_time());
        Collection logList = model.getData().getLog_list();
        // A null or empty log list shows the recycler's no-data view and skips countDownTask
        // entirely.
        if (logList == null || logList.isEmpty()) {
            ((RecyclerViewX) activity.findViewById(ViewIds.dmRv)).noData();
        } else {
            activity.countDownTask(model);
        }
    }
}
