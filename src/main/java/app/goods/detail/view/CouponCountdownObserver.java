/*
 * Renders a coupon countdown. On each tick, CalendarUtils splits the second count into four
 * numbers, which are formatted after a fixed prefix and written to the activity's couponTime text
 * view with the numeric part coloured red. Only the long-valued onNext does work; the Object
 * overloads unbox and forward, and onAccept does nothing.
 */
package app.goods.detail.view;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import app.main.ViewIds;
import com.jr.android.newModel.GoodsDetailModel;
import com.jr.android.ui.goods.GoodsDetailsActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import app.core.callback.CountdownCallback;
import org.alnotia.utils.CalendarUtils;

import java.util.Arrays;

/**
 * 优惠券 倒数监听
 */
public final class CouponCountdownObserver implements CountdownCallback {

    public final GoodsDetailsActivity activity;

    public final GoodsDetailModel model;

    public void onAccept(long second) {
    }

    @Override
    public void onAccept(Object value) {
        onAccept(((Number) value).longValue());
    }

    public void onNext(long second) {
        // The array must hold at least four values; they fill the day slot and the three
        // colon-separated slots of the format below.
        Long[] time = CalendarUtils.INSTANCE.formatDateDifference(second);

        TextView couponTimeTv = (TextView) activity.findViewById(ViewIds.couponTime);
        Intrinsics.checkExpressionValueIsNotNull(couponTimeTv, "couponTime");

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("距离结束还有 ");

        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // Plain %d gives no zero padding, so five seconds shows as 5 rather than 05.
        String str = "%d天 %d:%d:%d";
        Object[] args = new Object[]{time[0], time[1], time[2], time[3]};
        String result = String.format(str, Arrays.copyOf(args, args.length));
        Intrinsics.checkExpressionValueIsNotNull(result, "java.lang.String.format(format, *args)");
        builder.append(result);

        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#F50E34"));
        int start = builder.length();

        stringCompanion = StringCompanionObject.INSTANCE;
        args = new Object[]{time[0], time[1], time[2], time[3]};
        result = String.format(str, Arrays.copyOf(args, args.length));
        Intrinsics.checkExpressionValueIsNotNull(result, "java.lang.String.format(format, *args)");
        // The same string is formatted again only for its length, and subtracting that from the
        // builder length gives where the numbers begin. For example, the 7-character prefix plus
        // 1天 2:3:4 (8 characters) gives a span from 7 to 15.
        int end = start - result.length();

        start = builder.length();
        builder.setSpan(span, end, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        couponTimeTv.setText(new SpannedString(builder));
    }

    @Override
    public void onNext(Object value) {
        onNext(((Number) value).longValue());
    }

    public CouponCountdownObserver(GoodsDetailsActivity activity, GoodsDetailModel model) {
        super();
        this.activity = activity;
        this.model = model;
    }
}
