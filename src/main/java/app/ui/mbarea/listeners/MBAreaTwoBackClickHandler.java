/*
 * Kotlin one-argument click callback for the second area screen. It triggers the activity's back
 * action only when the clicked view's id is backIv.
 */
package app.ui.mbarea.listeners;

import android.view.View;

import com.jr.android.ui.index.motherBody.MBAreaTwoActivity;
import com.jalvonia.www.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MBAreaTwoBackClickHandler extends Lambda implements Function1 {
    public final MBAreaTwoActivity activity;

    public MBAreaTwoBackClickHandler(MBAreaTwoActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object view) {
        invoke((View) view);
        return Unit.INSTANCE;
    }

    public final void invoke(View view) {
        // Clicks from any other view that shares this handler are ignored.
        if (view.getId() == R.id.backIv) {
            activity.onBackPressed();
        }
    }
}
