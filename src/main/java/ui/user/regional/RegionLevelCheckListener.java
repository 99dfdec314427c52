/*
 * Keeps the three region level radio buttons mutually exclusive and records the chosen level on
 * the activity as type: county 0, city 1, province 2.
 */
package ui.user.regional;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.main.ViewIds;

import com.jr.android.ui.user.regional.RegionalPartnerActivity;
import com.jalvonia.www.R;

public final class RegionLevelCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final RegionalPartnerActivity activity;

    public RegionLevelCheckListener(RegionalPartnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The city and county branches clear each other here and then fall through to uncheck
        // province below.
        if (i == R.id.cityRadio) {
            activity.type = 1;
            ((RadioButton) activity.findViewById(ViewIds.countyRadio)).setChecked(false);
            ((RadioButton) activity.findViewById(ViewIds.cityRadio)).setChecked(true);
        } else if (i == R.id.countyRadio) {
            activity.type = 0;
            ((RadioButton) activity.findViewById(ViewIds.countyRadio)).setChecked(true);
            ((RadioButton) activity.findViewById(ViewIds.cityRadio)).setChecked(false);
        } else if (i == R.id.provinceRadio) {
            activity.type = 2;
            ((RadioButton) activity.findViewById(ViewIds.countyRadio)).setChecked(false);
            ((RadioButton) activity.findViewById(ViewIds.cityRadio)).setChecked(false);
            ((RadioButton) activity.findViewById(ViewIds.provinceRadio)).setChecked(true);
            // Province clears both other buttons itself, so it returns before the shared province
            // uncheck.
            return;
        } else {
            // Any other id, including -1 when the group's selection is cleared, changes neither
            // type nor any button.
            return;
        }
        ((RadioButton) activity.findViewById(ViewIds.provinceRadio)).setChecked(false);
    }
}
