/*
 * Countdown callback for the EarnActivity log ticker. Each tick inserts one entry from the model's
 * log list at the top of the activity's adapter, and onAccept hands the same model back to the
 * activity's countDownTask.
 */
package app.valnefen.ad;

import com.jr.android.newModel.YYYItem;
import com.jr.android.newModel.YYYListModel;
import com.jr.android.ui.valnefen.yyyPlus.EarnActivity;

import app.core.callback.CountdownCallback;

public final class EarnLogSubscriber implements CountdownCallback {

    public final EarnActivity activity;
    public final YYYListModel model;

    public EarnLogSubscriber(EarnActivity earnActivity, YYYListModel model) {
        this.activity = earnActivity;
        this.model = model;
    }

    @Override
    public void onAccept(Object value) {
        // Bridge from the generic interface; the value must be a Number.
        onAccept(((Number) value).longValue());
    }

    public void onNext(long millis) {
        try {
            // Each elapsed second shows the next log entry at the top of the list.
            long index = (millis / ((long) 1000)) - 1;
            // Example: millis 3000 gives index 2. Millis below 1000 gives index -1, and an index
            // past the end of the log list also throws; both land in the catch.
            YYYItem item = (YYYItem) this.model.getData().getLog_list().get((int) index);
            this.activity.adapter.addData(0, item);
        } catch (Exception e) {
            // A failed tick is only printed, so the list simply gains no entry for that second.
            e.printStackTrace();
        }
    }

    public void onAccept(long millis) {
        this.activity.countDownTask(this.model);
    }

    @Override
    public void onNext(Object value) {
        onNext(((Number) value).longValue());
    }
}
