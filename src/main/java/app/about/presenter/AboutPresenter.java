package app.about.presenter;

import com.jr.android.ui.about.AboutActivity;

/**
 * Presenter of the about screen: holds the screen that its handlers (ClearCacheHandler) report to.
 */
public final class AboutPresenter {
    public final AboutActivity activity;

    public AboutPresenter(AboutActivity activity) {
        this.activity = activity;
    }
}
