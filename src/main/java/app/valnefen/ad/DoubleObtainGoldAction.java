/*
 * Click action for the claim dialog. It requests the red packet for data's id, sending its times
 * value multiplied by bei. The result goes to DoubleClaimSuccessAction or DoubleClaimRetryAction,
 * which read activity and dialog back from this object to toast and dismiss. invoke does not read
 * holder, isDouble or doubleData.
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

public final class DoubleObtainGoldAction extends Lambda<Unit> implements Function2<View, ViewHolder, Unit> {
    public final ZjData data;
    public final EarnActivity activity;
    public final ViewHolder holder;
    public final DialogInterface dialog;
    public final boolean isDouble;
    public final ZjData doubleData;

    public DoubleObtainGoldAction(ZjData data, EarnActivity activity, ViewHolder holder, DialogInterface dialog,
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
        // A bei of zero or less counts as 1: times "5" with bei 3 sends "15", and with bei 0 sends
        // "5". getTimes must hold an integer string, or parseInt throws NumberFormatException
        // before any request is made.
        HttpRequestUtils.INSTANCE.obtainGoldRedPacket(String.valueOf(data.getId()),
                String.valueOf(Integer.parseInt(data.getTimes()) * (data.getBei() <= 0 ? 1 : data.getBei())),
                new DoubleClaimSuccessAction(this), new DoubleClaimRetryAction(this));
        return Unit.INSTANCE;
    }
}
