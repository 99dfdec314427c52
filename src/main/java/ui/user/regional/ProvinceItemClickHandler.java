/*
 * Handles a tap on a province row. The type extra of the hosting activity picks the route: type 2
 * posts the item back on the regional_area tag and closes, and any other type opens the city
 * selector. The title and type extras are carried forward to that selector.
 */
package ui.user.regional;

import android.content.Intent;
import android.view.View;

import com.jr.android.newModel.RegionalData;
import com.jr.android.ui.user.regional.SelectorCityActivity;
import com.jr.android.ui.user.regional.SelectorProvinceActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import app.feedback.EventBusManager;

public final class ProvinceItemClickHandler extends Lambda implements Function3 {
    public final SelectorProvinceActivity activity;

    public ProvinceItemClickHandler(SelectorProvinceActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object view, Object position, Object itemData) {
        // Position is unboxed from any Number, and the view and position are then ignored by the
        // typed overload.
        invoke((View) view, ((Number) position).intValue(), (RegionalData) itemData);
        return Unit.INSTANCE;
    }

    public final void invoke(View view, int position, RegionalData itemData) {
        // type 为 2 时直接回传所选地区，否则进入城市选择
        if (((Number) activity.getParams("type", 0)).intValue() == 2) {
            EventBusManager.INSTANCE.send(new Intent().putExtra("data", itemData), "regional_area");
            activity.finish();
        } else {
            // getParams falls back to an empty title and type 0, and the item's area code is
            // passed so the city level is keyed by the chosen province.
            SelectorCityActivity.Companion.action(activity, activity.getParams("title", ""),
                    ((Number) activity.getParams("type", 0)).intValue(), itemData.getArea_code());
        }
    }
}
