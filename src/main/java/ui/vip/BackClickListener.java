/*
 * A click listener for the exit control that asks the fragment's hosting activity to handle back.
 */
package ui.vip;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.jr.android.ui.vip.VIPFragment121;

/**
 * 退出的单击事件
 */
public final class BackClickListener implements View.OnClickListener {
    public final VIPFragment121 fragment;

    public BackClickListener(VIPFragment121 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ComponentActivity activity = fragment.getActivity();
        // getActivity is null when the fragment is not attached, so a late click does nothing
        // instead of throwing.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
