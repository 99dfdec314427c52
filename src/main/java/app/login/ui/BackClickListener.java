/*
 * Click listener that sends every click on its view to the verification-code screen's back
 * handling.
 */
package app.login.ui;

import android.view.View;

import com.jr.android.ui.login.mobile.CheckMsgActivity;

public final class BackClickListener implements View.OnClickListener {

    public final CheckMsgActivity activity;

    public BackClickListener(CheckMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

}
