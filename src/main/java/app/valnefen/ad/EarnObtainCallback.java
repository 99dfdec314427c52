/*
 * Receives the result of a request that returns ObtainData and, on success, stores its quqian
 * money in the EarnActivity's quqianMoney field.
 */
package app.valnefen.ad;

import com.jr.android.newModel.ObtainData;
import com.jr.android.ui.valnefen.yyyPlus.EarnActivity;

import org.alnotia.core.callback.DetailCallback;
import kotlin.jvm.internal.Intrinsics;

public final class EarnObtainCallback extends DetailCallback<ObtainData> {
    
    public final EarnActivity activity;
    
    public EarnObtainCallback(EarnActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void failed(Throwable th, String msg, boolean z, boolean z2) {
        // Failure only checks that the message is non-null; quqianMoney keeps its previous value.
        Intrinsics.checkParameterIsNotNull(msg, "msg");
    }
    
    @Override
    public void suc(ObtainData item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        activity.quqianMoney = item.getQuqian_money();
    }
    
}
