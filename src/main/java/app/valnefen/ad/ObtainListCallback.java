/*
 * Bind listener for the ObtainActivity screen, whose url() returns quqian/getlist. On each
 * onRefresh it stores the money as a BigDecimal with 7 decimal places and displays it, and shows
 * quqian_money. It builds a line with the working and resting friend counts in colour and fills
 * the friend adapter with exactly 15 entries. It then cancels the activity's loop tasks and passes
 * last_quqian_time to obtainTimeDown. onEnd does nothing.
 */
package app.valnefen.ad;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.jr.android.newModel.ObtainItem;
import com.jr.android.newModel.ObtainModel;
import com.jr.android.ui.admoney.yyyPlus.ObtainActivity;

import com.orhanobut.logger.Logger;
import app.main.ViewIds;
import kotlin.jvm.internal.Intrinsics;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import org.alnotia.core.widgets.RecyclerViewX;

public final class ObtainListCallback extends RecyclerViewX.OnBindListener<ObtainModel> {

    public final ObtainActivity activity;

    public ObtainListCallback(ObtainActivity obtainActivity) {
        super();
        this.activity = obtainActivity;
    }

    @Override
    public void onEnd(boolean z, int i) {
    }

    @Override
    public void onRefresh(ObtainModel obtainModel) {
        Intrinsics.checkParameterIsNotNull(obtainModel, "model");
        ObtainActivity obtainActivity = this.activity;
        // Rounding mode 4 is ROUND_HALF_UP, applied to the money's string form. Example:
        // 0.12345678 becomes 0.1234568.
        BigDecimal scale = new BigDecimal(String.valueOf(obtainModel.getData().getMoney())).setScale(7, 4);
        Intrinsics.checkExpressionValueIsNotNull(scale, "BigDecimal(\"${data.money…BigDecimal.ROUND_HALF_UP)");
        obtainActivity.setBigDecimal(scale);
        // Debug logging only; it has no effect on the UI.
        Logger.e("bi1:" + this.activity.getBigDecimal().toPlainString() + " " + obtainModel.getData().getMoney());
        TextView textView = (TextView) this.activity.findViewById(ViewIds.moneyTv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "moneyTv");
        // toPlainString avoids exponent notation, so 1E-7 is shown as 0.0000001.
        textView.setText(String.valueOf(this.activity.getBigDecimal().toPlainString()));
        TextView textView2 = (TextView) this.activity.findViewById(ViewIds.moneyPlusTv);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "moneyPlusTv");
        textView2.setText(obtainModel.getData().getQuqian_money());
        TextView textView3 = (TextView) this.activity.findViewById(ViewIds.contentTv);
        Intrinsics.checkExpressionValueIsNotNull(textView3, "contentTv");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("好友");
        spannableStringBuilder.append((CharSequence) String.valueOf(obtainModel.getData().getTotal().getTasking()));
        // The span starts at the length before the digits were appended, so only the count is
        // coloured. Example: "好友" plus "12" gives length 4 and a span from 2 to 4.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4921")), spannableStringBuilder.length() - String.valueOf(obtainModel.getData().getTotal().getTasking()).length(), spannableStringBuilder.length(), 33);
        spannableStringBuilder.append("人在工作，");
        spannableStringBuilder.append((CharSequence) String.valueOf(obtainModel.getData().getTotal().getRestting()));
        // Same technique for the resting count, measured after the middle text has been appended.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4921")), spannableStringBuilder.length() - String.valueOf(obtainModel.getData().getTotal().getRestting()).length(), spannableStringBuilder.length(), 33);
        spannableStringBuilder.append("人在休息~");
        textView3.setText(new SpannedString(spannableStringBuilder));
        // Records the real friend count before padding, so the placeholders below are not counted.
        this.activity.setFriendSize(obtainModel.getData().getList().size());
        // Always show 15 slots, padding with empty items.
        List arrayList = new ArrayList();
        // Example: with 4 friends, slots 0 to 3 hold list items and slots 4 to 14 get empty
        // ObtainItem placeholders. A list longer than 15 is cut off at 15.
        for (int i = 0; i <= 14; i++) {
            arrayList.add(i <= obtainModel.getData().getList().size() - 1 ? obtainModel.getData().getList().get(i) : new ObtainItem(null, null, 0, false, null));
        }
        // Tasks started for the previous data are cancelled before the new list replaces it; null
        // entries are skipped.
        for (Future future : this.activity.mLoopTasks) {
            if (future != null) {
                future.cancel(true);
            }
        }
        this.activity.getFriendAdapter().setNewData(arrayList);
        // Starts a new countdown from the time the server reports for each refresh.
        this.activity.obtainTimeDown(obtainModel.getData().getLast_quqian_time());
    }

    @Override
    public String url() {
        return "quqian/getlist";
    }
}
