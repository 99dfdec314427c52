/*
 * Closes the brand-detail screen by finishing the activity passed to the constructor, whenever the
 * view it is set on is clicked.
 */
package app.brand.detail;

import android.view.View;

import com.jr.android.ui.brandDetails.BrandDetailsActivity;

public final class BrandDetailBackListener implements View.OnClickListener {
    public final BrandDetailsActivity activity;

    public BrandDetailBackListener(BrandDetailsActivity activity1) {
        activity = activity1;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
