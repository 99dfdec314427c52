/*
 * Countdown callback for ObtainActivity's obtainMoneyTv timer. Each tick converts the remaining
 * milliseconds with CalendarUtils and shows elements 1 to 3 of the result in the text view.
 * onAccept cancels the activity's current taskObtain and calls obtainTimeDown again with the time
 * stored at construction.
 */
package app.valnefen.ad;

import android.widget.TextView;

import com.jr.android.ui.admoney.yyyPlus.ObtainActivity;
import com.jr.android.utils.Utils;

import app.main.ViewIds;
import app.core.callback.CountdownCallback;
import org.alnotia.utils.CalendarUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Future;

public final class ObtainCountdownSubscriber implements CountdownCallback {
    public final ObtainActivity activity;
    public final long time;

    public ObtainCountdownSubscriber(ObtainActivity obtainActivity, long time) {
        this.activity = obtainActivity;
        this.time = time;
    }

    @Override
    public void onAccept(Object value) {
        // Bridge from the generic interface; the value must be a Number.
        onAccept(((Number) value).longValue());
    }

    public void onNext(long millis) {
        try {
            Long[] formatDateDifference = CalendarUtils.INSTANCE.formatDateDifference(millis);
            TextView textView = (TextView) this.activity.findViewById(ViewIds.obtainMoneyTv);
            Intrinsics.checkExpressionValueIsNotNull(textView, "obtainMoneyTv");
            // Only elements 1 to 3 are shown, each padded by Utils.getTime and joined with colons,
            // followed by the suffix text; element 0 is not displayed.
            textView.setText(Utils.INSTANCE.getTime(formatDateDifference[1].longValue()) + ":" + Utils.INSTANCE.getTime(formatDateDifference[2].longValue()) + ":" + Utils.INSTANCE.getTime(formatDateDifference[3].longValue()) + "后可取钱");
        } catch (Exception e) {
            // A missing view or a short result array is printed and that tick's text is simply not
            // updated.
            e.printStackTrace();
        }
    }

    public void onAccept(long millis) {
        try {
            Future taskObtain = this.activity.taskObtain;
            // A null task is skipped. cancel(true) may interrupt the old task, so it stops before
            // obtainTimeDown starts the next countdown.
            if (taskObtain != null) {
                taskObtain.cancel(true);
            }
            this.activity.obtainTimeDown(this.time);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNext(Object value) {
        // Bridge from the generic interface; the value must be a Number.
        onNext(((Number) value).longValue());
    }
}
