/*
 * Click listener for the super-back screen. It finds the RecyclerViewX by its view id on every
 * click and asks it to refresh.
 */
package app.ui.superback;

import android.view.View;

import app.main.ViewIds;

import com.jr.android.ui.index.superBack.SuperBackActivity;

import org.alnotia.core.widgets.RecyclerViewX;

public final class SuperBackRefreshClickListener implements View.OnClickListener {
    public final SuperBackActivity activity;

    public SuperBackRefreshClickListener(SuperBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ((RecyclerViewX) activity.findViewById(ViewIds.recyclerView)).refresh();
    }
}
