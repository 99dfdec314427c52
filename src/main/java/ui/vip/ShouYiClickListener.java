/*
 * A click listener that opens ShouYiActivity from the fragment's hosting activity.
 */
package ui.vip;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.jr.android.ui.shouYi.ShouYiActivity;
import com.jr.android.ui.vip.VIPFragment121;

/**
 * 收益的监听器
 */
public final class ShouYiClickListener implements View.OnClickListener {
    public final VIPFragment121 fragment;

    public ShouYiClickListener(VIPFragment121 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        FragmentActivity activity = fragment.getActivity();
        // A click after the fragment is detached finds no activity and is ignored instead of
        // throwing.
        if (activity != null) {
            ShouYiActivity.Companion.start(activity);
        }
    }
}
