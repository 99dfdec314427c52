/*
 * Dialog setup callback that, given a Dialog and its ViewHolder, registers one
 * RedPacketDialogClickHandler for the close and background images. It keeps the ZjData and
 * EarnActivity that the click handler and its retry callback read through their parent fields.
 */
package app.valnefen.ad;

import android.app.Dialog;

import com.jr.android.newModel.ZjData;
import com.jr.android.ui.valnefen.yyyPlus.EarnActivity;
import com.jalvonia.www.R;

import org.alnotia.viewHolder.ViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RedPacketDialogHolderBinder extends Lambda implements Function2 {
    
    public final EarnActivity activity;
    
    public final ZjData data;
    
    public RedPacketDialogHolderBinder(ZjData data, EarnActivity activity) {
        super(2);
        this.data = data;
        this.activity = activity;
    }
    
    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Dialog) obj, (ViewHolder) obj2);
        return Unit.INSTANCE;
    }
    
    public final void invoke(Dialog dialog, ViewHolder holder) {
        Intrinsics.checkParameterIsNotNull(dialog, "dialog");
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // One handler instance serves both ids and tells them apart by the clicked view's id.
        holder.setOnClick(new RedPacketDialogClickHandler(this, dialog), R.id.closeIv, R.id.bgIv);
    }
    
}
