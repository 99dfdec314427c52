/*
 * Fills the first invite-code screen from a fetched exclusive-code model. It stores the model on
 * the activity, then writes the code, the commission progress text, the threshold hint and the
 * progress bar. The make button is enabled only once the commission reaches the required amount.
 */
package app.ui.user;

import android.widget.TextView;

import com.jr.android.newModel.ExclusiveCodeModel;
import com.jr.android.ui.user.MakeInviteCodeOneActivity;

import org.alnotia.core.widgets.ProgressBarHorizontal;

import app.main.ViewIds;
import kotlin.jvm.internal.Intrinsics;
import org.alnotia.core.callback.DetailCallback;

public final class ExclusiveCodeCallback extends DetailCallback<ExclusiveCodeModel> {
    public final MakeInviteCodeOneActivity activity;

    public ExclusiveCodeCallback(MakeInviteCodeOneActivity makeInviteCodeOneActivity) {
        this.activity = makeInviteCodeOneActivity;
    }

    @Override
    public void failed(Throwable e, String msg, boolean isNetworkError, boolean isServerError) {
        // A failure only checks the message for null; it changes no view and shows no toast.
        Intrinsics.checkParameterIsNotNull(msg, "msg");
    }

    @Override
    public void suc(ExclusiveCodeModel exclusiveCodeModel) {
        Intrinsics.checkParameterIsNotNull(exclusiveCodeModel, "item");
        // The model is stored before any view lookup, so the activity keeps it even if a later
        // lookup throws.
        this.activity.exclusiveCode = exclusiveCodeModel;
        TextView textView = (TextView) this.activity.findViewById(ViewIds.codeTv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "codeTv");
        textView.setText(exclusiveCodeModel.getExclusive_code());
        TextView textView2 = (TextView) this.activity.findViewById(ViewIds.hint4Tv);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "hint4Tv");
        // With a commission of 30 and a commission_count of 100, this shows "(30/100)".
        textView2.setText("(" + exclusiveCodeModel.getCommission() + '/' + exclusiveCodeModel.getCommission_count() + ')');
        TextView textView3 = (TextView) this.activity.findViewById(ViewIds.hint3Tv);
        Intrinsics.checkExpressionValueIsNotNull(textView3, "hint3Tv");
        textView3.setText("结算佣金累计达到" + exclusiveCodeModel.getCommission_count() + "元可定制邀请码");
        ((ProgressBarHorizontal) this.activity.findViewById(ViewIds.progress)).setProgress(exclusiveCodeModel.getCommission(), exclusiveCodeModel.getCommission_count());
        TextView textView4 = (TextView) this.activity.findViewById(ViewIds.makeTv);
        Intrinsics.checkExpressionValueIsNotNull(textView4, "makeTv");
        // The check is inclusive: 30 against 100 leaves the button disabled, while 100 against 100
        // enables it.
        textView4.setEnabled(exclusiveCodeModel.getCommission() >= exclusiveCodeModel.getCommission_count());
    }
}
