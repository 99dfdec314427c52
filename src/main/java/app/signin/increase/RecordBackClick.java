/*
 * Click listener that sends the record screen's back button tap to the activity's onBackPressed,
 * matching the system back key.
 */
package app.signin.increase;

import android.view.View;

import com.jr.android.ui.signinRedpacket.IncreaseRecordActivity;

public final class RecordBackClick implements View.OnClickListener {
    
    public final IncreaseRecordActivity activity;
    
    public RecordBackClick(IncreaseRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
