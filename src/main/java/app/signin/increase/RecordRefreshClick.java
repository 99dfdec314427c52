/*
 * Click listener that reloads the record list by calling refresh on the activity's RecyclerViewXX.
 */
package app.signin.increase;

import android.view.View;

import com.jr.android.ui.signinRedpacket.IncreaseRecordActivity;

import app.main.ViewIds;

import org.alnotia.core.widgets.RecyclerViewXX;

public final class RecordRefreshClick implements View.OnClickListener {
    
    public final IncreaseRecordActivity activity;
    
    public RecordRefreshClick(IncreaseRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Looked up on each click; if the id is absent, findViewById returns null and refresh
        // throws.
        RecyclerViewXX rvXX = activity.findViewById(ViewIds.rvXX);
        rvXX.refresh();
    }
    
}
