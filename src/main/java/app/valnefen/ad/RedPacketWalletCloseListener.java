/*
 * Click handler that closes the wallet screen by finishing the RedPacketWalletActivity it holds,
 * whichever view was clicked.
 */
package app.valnefen.ad;

import android.view.View;

import com.jr.android.ui.valnefen.yyyPlus.RedPacketWalletActivity;

public final class RedPacketWalletCloseListener implements View.OnClickListener {
    
    public final RedPacketWalletActivity activity;
    
    public RedPacketWalletCloseListener(RedPacketWalletActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        activity.finish();
    }
    
}
