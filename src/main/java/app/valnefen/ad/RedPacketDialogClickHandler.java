/*
 * Click handler for the red packet dialog's views, created for each dialog by
 * RedPacketDialogHolderBinder. Tapping the background image asks HttpRequestUtils for the gold red
 * packet matching the bound ZjData's id and times, with RedPacketDetailOpener and
 * RedPacketRetryHandler as callbacks. Tapping the close image dismisses the dialog.
 */
package app.valnefen.ad;

import android.app.Dialog;
import android.view.View;

import com.jr.android.utils.HttpRequestUtils;
import com.jalvonia.www.R;

import org.alnotia.viewHolder.ViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RedPacketDialogClickHandler extends Lambda implements Function2 {
    
    public final Dialog dialog;
    
    public final RedPacketDialogHolderBinder parent;
    
    public RedPacketDialogClickHandler(RedPacketDialogHolderBinder parent, Dialog dialog) {
        super(2);
        this.parent = parent;
        this.dialog = dialog;
    }
    
    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((View) obj, (ViewHolder) obj2);
        return Unit.INSTANCE;
    }
    
    public final void invoke(View view, ViewHolder vh) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(vh, "vh");
        // Ids other than bgIv and closeIv are ignored; the binder registers only these two.
        switch (view.getId()) {
            case R.id.bgIv:
                // The id is turned into a String while times is passed as is; the dialog stays
                // open while the request runs.
                HttpRequestUtils.INSTANCE.obtainGoldRedPacket(String.valueOf(parent.data.getId()), parent.data.getTimes(), new RedPacketDetailOpener(this), new RedPacketRetryHandler(this));
                break;
            case R.id.closeIv:
                dialog.dismiss();
        }
    }
    
}
