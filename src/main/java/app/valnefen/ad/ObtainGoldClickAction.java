/*
 * Click action for the claim dialog. It requests the red packet for data's id with the times value
 * as given, unlike DoubleObtainGoldAction, which multiplies it by bei. Success goes to
 * ClaimSuccessToastAction, which toasts and dismisses dialog. Failure goes to
 * ClaimRetryToastAction. Neither one touches a loading dialog, and invoke does not read holder,
 * isDouble or doubleData.
 */
package app.valnefen.ad;

import android.content.DialogInterface;
import android.view.View;

import com.jr.android.newModel.ZjData;
import com.jr.android.ui.valnefen.yyyPlus.EarnActivity;
import com.jr.android.utils.HttpRequestUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.alnotia.viewHolder.ViewHolder;

public final class ObtainGoldClickAction extends Lambda<Unit> implements Function2<View, ViewHolder, Unit> {
    public final ZjData data;
    public final EarnActivity activity;
    public final ViewHolder holder;
    public final DialogInterface dialog;
    public final boolean isDouble;
    public final ZjData doubleData;

    public ObtainGoldClickAction(ZjData data, EarnActivity activity, ViewHolder holder, DialogInterface dialog,
            boolean isDouble, ZjData doubleData) {
        super(2);
        this.data = data;
        this.activity = activity;
        this.holder = holder;
        this.dialog = dialog;
        this.isDouble = isDouble;
        this.doubleData = doubleData;
    }

    @Override
    public Unit invoke(View view, ViewHolder vh) {
        // getTimes is passed through String.valueOf without parsing, so a non-numeric value is
        // sent unchanged instead of throwing.
        HttpRequestUtils.INSTANCE.obtainGoldRedPacket(String.valueOf(data.getId()), String.valueOf(data.getTimes()),
                new ClaimSuccessToastAction(this), new ClaimRetryToastAction(this));
        return Unit.INSTANCE;
    }
}
