/*
 * Stops WebFragment's pull-to-refresh spinner when invoked as a Kotlin callback; invoke delegates
 * to hideRefreshing and returns Unit.
 */
package app.screen;

import app.main.ViewIds;

import com.jr.android.ui.WebFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.alnotia.core.widgets.CompatSwipeRefreshLayout;

public final class WebRefreshHider extends Lambda implements Function0 {
    public final WebFragment fragment;

    public WebRefreshHider(WebFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        hideRefreshing();
        return Unit.INSTANCE;
    }

    public final void hideRefreshing() {
        // The layout is looked up by id in the fragment's view on each call; when it is absent
        // nothing happens, so calling this repeatedly is harmless.
        CompatSwipeRefreshLayout swipeRefreshLayout = (CompatSwipeRefreshLayout) this.fragment.getView().findViewById(ViewIds.refreshLayout);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
