/*
 * Responds to the coupon-only toggle by writing the checked state into the activity's search model
 * and then reloading the results.
 */
package app.search.result;

import android.widget.CompoundButton;

import com.jr.android.ui.searchResult.SearchResultActivity;

public final class CouponCheckListener implements CompoundButton.OnCheckedChangeListener {


    public final SearchResultActivity activity;

    public CouponCheckListener(SearchResultActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The flag is a string: "1" when checked and "0" when cleared. It is set before
        // refreshData runs.
        activity.searchModel.coupon = (isChecked ? "1" : "0");
        activity.refreshData();
    }
}
