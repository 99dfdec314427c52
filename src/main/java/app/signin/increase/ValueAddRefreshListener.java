/*
 * Pull-to-refresh listener that reloads the value-add center by calling the activity's start
 * method each time the user swipes down.
 */
package app.signin.increase;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jr.android.ui.signinRedpacket.ValueAddCenterActivity;

public final class ValueAddRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final ValueAddCenterActivity activity;
    
    public ValueAddRefreshListener(ValueAddCenterActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onRefresh() {
        activity.start();
    }
    
}
