/*
 * Drives the big red packet countdown on EarnActivity. Each tick disables the packet's container
 * and label and shows a seconds readout. The final accept call re-enables them, hides the readout
 * and cancels the task. Both paths return at once when bigRedpacketTask is null or already
 * cancelled, so a tick arriving after completion cannot disable the controls again. The Object
 * overloads unbox the value as a Number and delegate to the long versions.
 */
package app.valnefen.ad;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jr.android.ui.valnefen.yyyPlus.EarnActivity;

import java.util.concurrent.Future;

import app.core.callback.CountdownCallback;

public final class CountdownSubscriber implements CountdownCallback {
    public final EarnActivity activity;

    public CountdownSubscriber(EarnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object time) {
        // The cast sits outside the try below, so a value that is not a Number throws a
        // ClassCastException to the caller instead of being printed.
        onNext(((Number) time).longValue());
    }

    public void onNext(long time) {
        try {
            if (activity.bigRedpacketTask == null) {
                return;
            }
            if (activity.bigRedpacketTask.isCancelled()) {
                return;
            }
            ViewGroup bigRedPacketLl = activity.bigRedPacketLl;
            // Checked first, so repeated ticks change the enabled state only once.
            if (bigRedPacketLl != null && bigRedPacketLl.isEnabled()) {
                bigRedPacketLl.setEnabled(false);
            }
            TextView bigRedPacketTv = activity.bigRedPacketTv;
            if (bigRedPacketTv != null && bigRedPacketTv.isEnabled()) {
                bigRedPacketTv.setEnabled(false);
            }
            TextView countDownTv = activity.countDownTv;
            if (countDownTv != null) {
                if (countDownTv.getVisibility() == View.GONE) {
                    countDownTv.setVisibility(View.VISIBLE);
                }
                // time is read as milliseconds and truncated to whole seconds: 7000 gives "00:07后"
                // and 25000 gives "00:25后". A value of 60000 prints "00:60后" rather than rolling
                // over into minutes.
                countDownTv.setText(new StringBuilder().append("00:")
                        .append(time / 1000 < 10 ? (Object) ("0" + time / 1000) : (Object) Long.valueOf(time / 1000))
                        .append('后').toString());
            }
        } catch (Exception e) {
            // Any failure is only printed, so a bad tick leaves the views as they were.
            e.printStackTrace();
        }
    }

    @Override
    public void onAccept(Object time) {
        onAccept(((Number) time).longValue());
    }

    public void onAccept(long time) {
        try {
            if (activity.bigRedpacketTask == null) {
                return;
            }
            if (activity.bigRedpacketTask.isCancelled()) {
                return;
            }
            ViewGroup bigRedPacketLl = activity.bigRedPacketLl;
            if (bigRedPacketLl != null) {
                bigRedPacketLl.setEnabled(true);
            }
            TextView bigRedPacketTv = activity.bigRedPacketTv;
            if (bigRedPacketTv != null) {
                bigRedPacketTv.setEnabled(true);
            }
            TextView countDownTv = activity.countDownTv;
            if (countDownTv != null) {
                countDownTv.setVisibility(View.GONE);
            }
            // Cancelled after the views are reset. The isCancelled guard then turns any later tick
            // or accept into a no-op.
            Future task = activity.bigRedpacketTask;
            if (task != null) {
                task.cancel(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
