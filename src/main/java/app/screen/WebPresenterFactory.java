/*
 * Zero-argument Kotlin factory that builds a new ActivityPanel for the fragment's current activity
 * on each invoke, so it should run only while the fragment is attached.
 */
package app.screen;

import com.jr.android.ui.WebFragment;

import org.alnotia.widget.panel.ActivityPanel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WebPresenterFactory extends Lambda<ActivityPanel> implements Function0<ActivityPanel> {
    public final WebFragment fragment;

    public WebPresenterFactory(WebFragment webFragment) {
        super(0);
        this.fragment = webFragment;
    }

    @Override
    public final ActivityPanel invoke() {
        return new ActivityPanel(this.fragment.getActivity());
    }
}
