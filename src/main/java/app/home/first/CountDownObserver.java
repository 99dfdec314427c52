/*
 * Drives the countdown display of the home fragment. Each tick passes the remaining time to
 * onNext, which splits it with the calendar helper and writes the parts into two sets of hour,
 * minute and second views. Completion goes through onAccept, which calls the fragment's timeDown.
 * The Object overloads are the callback entry points; they only unbox the Number they receive to a
 * long and then delegate.
 */
package app.home.first;

import android.widget.TextView;

import app.main.ViewIds;
import com.jr.android.ui.index.first.FirstPlusFragment;
import com.jr.android.utils.Utils;
import kotlin.jvm.internal.Intrinsics;
import app.core.callback.CountdownCallback;
import org.alnotia.utils.CalendarUtils;

public final class CountDownObserver implements CountdownCallback {

    public final FirstPlusFragment fragment;

    public CountDownObserver(FirstPlusFragment firstPlusFragment) {
        this.fragment = firstPlusFragment;
    }

    public void onAccept(long time) {
        this.fragment.timeDown();
    }

    @Override // lib.common.rx.timer.CountdownConsumer
    public void onAccept(Object value) {
        onAccept(((Number) value).longValue());
    }

    public void onNext(long time) {
        try {
            // Indices 1, 2 and 3 of the returned array fill the hour, minute and second views;
            // index 0 is not read.
            Long[] formatDateDifference = CalendarUtils.INSTANCE.formatDateDifference(time);
            TextView textView = (TextView) this.fragment.getView().findViewById(ViewIds.hourTv);
            Intrinsics.checkExpressionValueIsNotNull(textView, "hourTv");
            textView.setText(Utils.INSTANCE.getTime(formatDateDifference[1].longValue()));
            TextView textView2 = (TextView) this.fragment.getView().findViewById(ViewIds.minuteTv);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "minuteTv");
            textView2.setText(Utils.INSTANCE.getTime(formatDateDifference[2].longValue()));
            TextView textView3 = (TextView) this.fragment.getView().findViewById(ViewIds.secondTv);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "secondTv");
            textView3.setText(Utils.INSTANCE.getTime(formatDateDifference[3].longValue()));
            // The Plus views repeat the same three values, so both copies of the timer always show
            // the same time.
            TextView textView4 = (TextView) this.fragment.getView().findViewById(ViewIds.hourPlusTv);
            Intrinsics.checkExpressionValueIsNotNull(textView4, "hourPlusTv");
            textView4.setText(Utils.INSTANCE.getTime(formatDateDifference[1].longValue()));
            TextView textView5 = (TextView) this.fragment.getView().findViewById(ViewIds.minutePlusTv);
            Intrinsics.checkExpressionValueIsNotNull(textView5, "minutePlusTv");
            textView5.setText(Utils.INSTANCE.getTime(formatDateDifference[2].longValue()));
            TextView textView6 = (TextView) this.fragment.getView().findViewById(ViewIds.secondPlusTv);
            Intrinsics.checkExpressionValueIsNotNull(textView6, "secondPlusTv");
            textView6.setText(Utils.INSTANCE.getTime(formatDateDifference[3].longValue()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // lib.common.rx.timer.CountdownConsumer
    public void onNext(Object value) {
        onNext(((Number) value).longValue());
    }

}
