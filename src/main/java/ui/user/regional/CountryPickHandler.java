/*
 * Handles a tap on a country row. The three-argument callback unboxes its arguments, posts the
 * chosen RegionalData through EventBusManager under the tag regional_area, and then closes the
 * selector activity.
 */
package ui.user.regional;

import android.content.Intent;
import android.view.View;

import com.jr.android.newModel.RegionalData;
import com.jr.android.ui.user.regional.SelectorCountryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import app.feedback.EventBusManager;

public final class CountryPickHandler extends Lambda implements Function3 {
    public final SelectorCountryActivity activity;

    public CountryPickHandler(SelectorCountryActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object view, Object position, Object itemData) {
        // The generic entry casts each argument, so position must be a Number and itemData a
        // RegionalData, or a ClassCastException is thrown before anything is sent.
        invoke((View) view, ((Number) position).intValue(), (RegionalData) itemData);
        return Unit.INSTANCE;
    }

    public final void invoke(View view, int position, RegionalData itemData) {
        // The Intent carries the item under the key data, and it is sent before finish runs.
        EventBusManager.INSTANCE.send(new Intent().putExtra("data", itemData), "regional_area");
        activity.finish();
    }
}
