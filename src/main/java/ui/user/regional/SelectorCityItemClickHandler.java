/*
 * Handles a tap on a row of the city selector. Depending on the type parameter, it either
 * publishes the tapped region to other screens or opens the county selector with the tapped city's
 * area code.
 */
package ui.user.regional;

import android.content.Intent;
import android.view.View;

import com.jr.android.newModel.RegionalData;
import com.jr.android.ui.user.regional.SelectorCityActivity;
import com.jr.android.ui.user.regional.SelectorCountryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import app.feedback.EventBusManager;

public final class SelectorCityItemClickHandler extends Lambda implements Function3 {
    public final SelectorCityActivity activity;

    public SelectorCityItemClickHandler(SelectorCityActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object view, Object position, Object itemData) {
        invoke((View) view, ((Number) position).intValue(), (RegionalData) itemData);
        return Unit.INSTANCE;
    }

    public final void invoke(View view, int position, RegionalData itemData) {
        // Type 1 picks a city directly; otherwise continue to the county list
        if (((Number) activity.getParams("type", 0)).intValue() == 1) {
            // The region travels in an intent extra named data over the regional_area event, so
            // any screen listening for that event receives it. This screen then closes.
            EventBusManager.INSTANCE.send(new Intent().putExtra("data", itemData), "regional_area");
            activity.finish();
        } else {
            // The title and type are forwarded unchanged, with a default of empty and 0 when
            // absent, and the tapped city's area code is added.
            SelectorCountryActivity.Companion.action(activity, activity.getParams("title", ""),
                    ((Number) activity.getParams("type", 0)).intValue(), itemData.getArea_code());
        }
    }
}
