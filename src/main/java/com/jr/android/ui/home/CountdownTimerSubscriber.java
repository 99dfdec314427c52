/*
 * Countdown callback bound to one view holder of the special adapter. onAccept hands that holder
 * to the adapter's timeDown. onNext splits a remaining-time value with
 * CalendarUtils.formatDateDifference, writes elements 1, 2 and 3 through getTime into hourTv,
 * minuteTv and secondTv, and logs the three parts. The Object overloads unbox a Number to long and
 * forward to the typed methods.
 */
package com.jr.android.ui.home;

import com.jr.android.ui.adapter.SpecialAdapter;
import com.jalvonia.www.R;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import org.alnotia.core.base.BaseAdapter;

import com.orhanobut.logger.Logger;
import app.core.callback.CountdownCallback;
import org.alnotia.utils.CalendarUtils;

public final class CountdownTimerSubscriber implements CountdownCallback {
    public final SpecialAdapter specialAdapter;
    public final BaseAdapter.BaseViewHolder holder;

    public CountdownTimerSubscriber(SpecialAdapter specialAdapter, BaseAdapter.BaseViewHolder baseViewHolder) {
        this.specialAdapter = specialAdapter;
        this.holder = baseViewHolder;
    }

    public void onAccept(long it) {
        specialAdapter.timeDown(holder);
    }

    @Override
    public void onAccept(Object value) {
        onAccept(((Number) value).longValue());
    }

    public void onNext(long it) {
        try {
            BaseAdapter.BaseViewHolder baseViewHolder = this.holder;
            CalendarUtils calendarUtils = CalendarUtils.INSTANCE;
            // Element 0 of the result is not displayed. Any exception in this block, such as an
            // array shorter than four, is caught and printed, so it never reaches the caller.
            Long[] dateDifference = calendarUtils.formatDateDifference(it);
            baseViewHolder.setText(R.id.hourTv, this.specialAdapter.getTime(dateDifference[1].longValue()));
            this.holder.setText(R.id.minuteTv, this.specialAdapter.getTime(dateDifference[2].longValue()));
            this.holder.setText(R.id.secondTv, this.specialAdapter.getTime(dateDifference[3].longValue()));
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            // The same three getTime results are formatted again for the log line and joined as
            // first:second:third with colons.
            Object[] timeParts = {this.specialAdapter.getTime(dateDifference[1]), this.specialAdapter.getTime(dateDifference[2]), this.specialAdapter.getTime(dateDifference[3])};
            String format = String.format("%s:%s:%s", Arrays.copyOf(timeParts, timeParts.length));
            Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
            Logger.e(String.valueOf(format));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNext(Object value) {
        onNext(((Number) value).longValue());
    }
}
