package app.privilege.dialogs;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Fades the collapsing header (the app bar's first child) as it scrolls away: opaque when open,
 * transparent when fully collapsed.
 */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        View header = appBarLayout.getChildAt(0);
        if (header == null || range <= 0) return;
        header.setAlpha(1f - Math.min(1f, Math.abs(verticalOffset) / (float) range));
    }
}
