/*
 * Detail callback that puts the returned explanation text into the explainContentTv view of
 * ActivationCodeActivity. suc receives a non-null String and replaces the view's text with it.
 */
package app.privilege.dialogs;

import android.widget.TextView;

import com.jr.android.ui.privilege.ActivationCodeActivity;

import kotlin.jvm.internal.Intrinsics;

import app.main.ViewIds;
import org.alnotia.core.callback.DetailCallback;

/**
 * 激活码说明
 */
public final class ActivationExplainCallback extends DetailCallback<String> {
    public final ActivationCodeActivity activity;

    public ActivationExplainCallback(ActivationCodeActivity activity) {
        this.activity = activity;
    }

    /**
     * The value is shown as-is through setText, with no formatting applied.
     */
    @Override public void suc(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        TextView explainContentTv = activity.findViewById(ViewIds.explainContentTv);
        Intrinsics.checkExpressionValueIsNotNull(explainContentTv, "explainContentTv");
        explainContentTv.setText(value);
    }
}
