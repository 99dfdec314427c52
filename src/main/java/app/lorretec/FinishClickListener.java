/*
 * Click listener that closes the activity it was built with by calling finish, whichever view was
 * clicked.
 */
package app.lorretec;

import android.view.View;

import com.jr.android.ui.lorreTec.LorreTecActivity;

/**
 * 结束当前页
 */
public final class FinishClickListener implements View.OnClickListener {

    public final LorreTecActivity activity;

    public FinishClickListener(LorreTecActivity lorreTecActivity) {
        activity = lorreTecActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

}
