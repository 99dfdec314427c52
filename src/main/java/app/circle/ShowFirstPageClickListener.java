/*
 * Moves the circle screen's tab pager to its first page (index 0) when the attached view is
 * clicked.
 */
package app.circle;

import android.view.View;

import com.jr.android.ui.circle.CircleMainFragment;

import app.main.ViewIds;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.widgets.TabFragmentViewPager;

public final class ShowFirstPageClickListener implements View.OnClickListener {
    public ShowFirstPageClickListener(CircleMainFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        // getView is null before the fragment's view exists, so the lookup needs a created view;
        // the check that follows throws if tvp is missing.
        TabFragmentViewPager pager = (TabFragmentViewPager) fragment.getView().findViewById(ViewIds.tvp);
        Intrinsics.checkExpressionValueIsNotNull(pager, "tvp");
        pager.setCurrentItem(0);
    }

    public final CircleMainFragment fragment;
}
