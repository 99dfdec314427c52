/*
 * Click handler for ActivationSuccessActivity. The back view calls onBackPressed. The open view
 * sends an Intent with "index" 3 under the "homeIndex" tag through EventBusManager, then finishes
 * the activity.
 */
package app.privilege.dialogs;

import android.content.Intent;
import android.view.View;

import com.jr.android.ui.privilege.ActivationSuccessActivity;
import com.jalvonia.www.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.feedback.EventBusManager;

/**
 * 点击
 */
public final class ActivationSuccessClickHandler extends Lambda implements Function1 {

    public final ActivationSuccessActivity activity;

    public ActivationSuccessClickHandler(ActivationSuccessActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override public Object invoke(Object view) {
        invoke((View) view);
        return Unit.INSTANCE;
    }

    public final void invoke(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        switch (view.getId()) {
            case R.id.backIv:
                // 返回
                activity.onBackPressed();
                break;
            // This is the same event ActivateSuccessCallback sends after a dialog activation; it
            // is sent first, and the activity closes after.
            case R.id.openTv:
                // 立即开启
                EventBusManager.INSTANCE.send(new Intent().putExtra("index", 3), "homeIndex");
                activity.finish();
                break;
            // Any other view id does nothing.
            default:
                break;
        }
    }
}
