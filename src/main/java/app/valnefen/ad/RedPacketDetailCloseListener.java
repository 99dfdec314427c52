/*
 * Click handler that closes the red packet detail screen by finishing the RedPacketDetailActivity
 * it holds, whichever view was clicked.
 */
package app.valnefen.ad;

import android.view.View;

import com.jr.android.ui.valnefen.yyyPlus.RedPacketDetailActivity;

public final class RedPacketDetailCloseListener implements View.OnClickListener {
    
    public final RedPacketDetailActivity activity;
    
    public RedPacketDetailCloseListener(RedPacketDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        activity.finish();
    }
    
}
