/*
 * Kotlin one-argument click callback for the list-plus fragment. It takes the fragment's host
 * activity and calls its back action. The Object overload casts to View and returns Unit.
 */
package app.ui.xg.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.jr.android.ui.index.xg.XGListPlusFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class XGListPlusBackClickHandler extends Lambda implements Function1 {
    public final XGListPlusFragment fragment;

    public XGListPlusBackClickHandler(XGListPlusFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object view) {
        invoke((View) view);
        return Unit.INSTANCE;
    }

    public final void invoke(View view) {
        // getActivity is null when the fragment is not attached, so this relies on the click
        // arriving while it is.
        ComponentActivity activity = fragment.getActivity();
        activity.onBackPressed();
    }
}
