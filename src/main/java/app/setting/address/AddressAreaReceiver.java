/*
 * Updates the add/update address screen when an "area" action arrives with an intent. It writes
 * the province, city and area extras into the address text view, separated by single spaces, and
 * switches the text to a dark grey. These are the same action name and extra keys that
 * AreaSaveCallback sends. Other actions leave the view as it is.
 */
package app.setting.address;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import app.main.ViewIds;

import com.jr.android.ui.setting.address.AddressAddUpdateActivity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddressAreaReceiver extends Lambda implements Function2 {
    public final AddressAddUpdateActivity activity;

    public AddressAreaReceiver(AddressAddUpdateActivity addressAddUpdateActivity) {
        super(2);
        this.activity = addressAddUpdateActivity;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return Boolean.valueOf(invoke((String) obj, (Intent) obj2));
    }

    public final boolean invoke(String str, Intent intent) {
        Intrinsics.checkParameterIsNotNull(str, "action");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        // The hash comparison is only a quick pre-check; equals makes the final decision, so only
        // the exact action string "area" is handled.
        if (str.hashCode() == 3002509 && str.equals("area")) {
            TextView textView = (TextView) this.activity.findViewById(ViewIds.addressTv);
            Intrinsics.checkExpressionValueIsNotNull(textView, "addressTv");
            StringBuilder sb = new StringBuilder();
            // Example: the extras "P", "C" and "A" produce "P C A". A missing extra is appended as
            // the text "null".
            sb.append(intent.getStringExtra("province"));
            sb.append(" ");
            sb.append(intent.getStringExtra("city"));
            sb.append(" ");
            sb.append(intent.getStringExtra("area"));
            textView.setText(sb.toString());
            ((TextView) this.activity.findViewById(ViewIds.addressTv)).setTextColor(Color.parseColor("#333333"));
        }
        // False is returned for every action, including the one that was handled.
        return false;
    }
}
