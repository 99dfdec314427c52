/*
 * Connects a countdown callback to the fragment's timer views. Each onNext value is split by
 * CalendarUtils into parts, and those parts are written to both the plain and the Plus hour,
 * minute and second views. onAccept hands the stored list to the fragment's timeDown.
 */
package app.home.first;

import android.widget.TextView;

import app.core.callback.CountdownCallback;
import app.main.ViewIds;
import org.alnotia.utils.CalendarUtils;

import com.jr.android.ui.index.first.FirstFragment;
import com.jr.android.utils.Utils;

import java.util.List;

public final class CountdownConsumer implements CountdownCallback {
    public final FirstFragment fragment;
    /**
     * Passed unchanged to timeDown; its element type is not checked here.
     */
    public final List list;

    public CountdownConsumer(FirstFragment firstFragment, List list) {
        this.fragment = firstFragment;
        this.list = list;
    }

    /**
     * The received value is ignored; only the stored fragment and list are used.
     */
    public void onAccept(long j) {
        this.fragment.timeDown(this.list);
    }

    @Override
    public void onAccept(Object o) {
        // Unboxes any Number, so Integer 5 becomes 5L; a non-Number argument throws
        // ClassCastException.
        onAccept(((Number) o).longValue());
    }

    public void onNext(long j) {
        try {
            // Array slots 1, 2 and 3 fill the hour, minute and second views, and slot 0 is not
            // displayed.
            Long[] formatDateDifference = CalendarUtils.INSTANCE.formatDateDifference(j);
            TextView textView = (TextView) this.fragment.getView().findViewById(ViewIds.hourTv);
            textView.setText(Utils.INSTANCE.getTime(formatDateDifference[1].longValue()));
            textView = (TextView) this.fragment.getView().findViewById(ViewIds.minuteTv);
            textView.setText(Utils.INSTANCE.getTime(formatDateDifference[2].longValue()));
            textView = (TextView) this.fragment.getView().findViewById(ViewIds.secondTv);
            textView.setText(Utils.INSTANCE.getTime(formatDateDifference[3].longValue()));
            textView = (TextView) this.fragment.getView().findViewById(ViewIds.hourPlusTv);
            textView.setText(Utils.INSTANCE.getTime(formatDateDifference[1].longValue()));
            textView = (TextView) this.fragment.getView().findViewById(ViewIds.minutePlusTv);
            textView.setText(Utils.INSTANCE.getTime(formatDateDifference[2].longValue()));
            textView = (TextView) this.fragment.getView().findViewById(ViewIds.secondPlusTv);
            textView.setText(Utils.INSTANCE.getTime(formatDateDifference[3].longValue()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNext(Object o) {
        onNext(((Number) o).longValue());
    }
}
