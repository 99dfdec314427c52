/*
 * Opens the brand's shop page in WebActivity on click, using the brand name and ShopUrl from the
 * detailsModel the activity already holds.
 */
package app.brand.detail;

import android.view.View;

import com.jr.android.model.BrandDetailsModel;
import com.jr.android.ui.WebActivity;
import com.jr.android.ui.brandDetails.BrandDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BrandDetailShopClickListener implements View.OnClickListener {
    public final BrandDetailsActivity activity;

    public BrandDetailShopClickListener(BrandDetailsActivity activity1) {
        activity = activity1;
    }

    @Override
    public final void onClick(View view) {
        BrandDetailsModel model = activity.detailsModel;
        // While the activity has no detailsModel, clicks do nothing.
        if (model != null) {
            WebActivity.Companion companion = WebActivity.Companion;
            BrandDetailsActivity context = activity;
            String fq_brand_name = model.data.fq_brand_name;
            // A null brand name throws here before startAction is reached, while ShopUrl is passed
            // on unchecked.
            Intrinsics.checkExpressionValueIsNotNull(fq_brand_name, "data.fq_brand_name");
            companion.startAction(context, fq_brand_name, model.data.ShopUrl);
        }
    }
}
