/*
 * Kotlin one-argument click callback that several tab titles share. It maps the clicked view's id
 * to a page of the TabFragmentViewPager. The Object overload casts to View and returns Unit.
 */
package app.ui.xg.listeners;

import android.view.View;

import app.main.ViewIds;

import com.jr.android.ui.index.xg.XGActivity;
import com.jalvonia.www.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.alnotia.core.widgets.TabFragmentViewPager;

/**
 * Switches the pager to the tab whose title was clicked.
 */
public final class XGTabClickHandler extends Lambda implements Function1 {
    public final XGActivity activity;

    public XGTabClickHandler(XGActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object view) {
        invoke((View) view);
        return Unit.INSTANCE;
    }

    public final void invoke(View view) {
        int id = view.getId();
        // The pager is looked up on every click, before the id is compared.
        TabFragmentViewPager pager = (TabFragmentViewPager) activity.findViewById(ViewIds.tabFvp);
        // Page order is 0 for xgTv, 1 for rankTv and 2 for sellTv. A click from a view with any
        // other id leaves the current page unchanged.
        if (id == R.id.rankTv) {
            pager.setCurrentItem(1);
        } else if (id == R.id.sellTv) {
            pager.setCurrentItem(2);
        } else if (id == R.id.xgTv) {
            pager.setCurrentItem(0);
        }
    }
}
