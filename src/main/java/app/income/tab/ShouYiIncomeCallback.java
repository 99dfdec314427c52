/*
 * Request callback for the income activity that ties the swipe-to-refresh spinner to the request's
 * lifetime and passes a successful result to the activity for display. onStart turns the spinner
 * on and onEnd turns it off, so the spinner is visible while a request is running.
 */
package app.income.tab;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.main.ViewIds;

import com.jr.android.newModel.IncomeModel;
import com.jr.android.ui.shouYi.ShouYiActivity;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.callback.DetailCallback;

import org.alnotia.core.widgets.CompatSwipeRefreshLayout;

public final class ShouYiIncomeCallback extends DetailCallback<IncomeModel> {
    public final ShouYiActivity activity;

    public ShouYiIncomeCallback(ShouYiActivity shouYiActivity) {
        this.activity = shouYiActivity;
    }

    @Override
    public void onEnd() {
        SwipeRefreshLayout compatSwipeRefreshLayout = (CompatSwipeRefreshLayout) this.activity.findViewById(ViewIds.refreshLayout);
        Intrinsics.checkExpressionValueIsNotNull(compatSwipeRefreshLayout, "refreshLayout");
        compatSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailure(Throwable th, boolean z) {
        Intrinsics.checkParameterIsNotNull(th, "e");
    }

    @Override
    public void onStart() {
        SwipeRefreshLayout compatSwipeRefreshLayout = (CompatSwipeRefreshLayout) this.activity.findViewById(ViewIds.refreshLayout);
        Intrinsics.checkExpressionValueIsNotNull(compatSwipeRefreshLayout, "refreshLayout");
        compatSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void suc(IncomeModel incomeModel) {
        Intrinsics.checkParameterIsNotNull(incomeModel, "value");
        this.activity.showIncome(incomeModel);
    }
}
