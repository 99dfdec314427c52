/*
 * Click listener for the list fragment that fetches the fragment's host activity and calls its
 * back action.
 */
package app.ui.xg.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.jr.android.ui.index.xg.XGListFragment;

public final class XGBackClickListener implements View.OnClickListener {
    public final XGListFragment fragment;

    public XGBackClickListener(XGListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // getActivity returns null while the fragment is detached, and the call on the next line
        // needs a host.
        ComponentActivity activity = fragment.getActivity();
        activity.onBackPressed();
    }
}
