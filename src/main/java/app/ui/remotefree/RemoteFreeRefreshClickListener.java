/*
 * Click listener for the post screen. It finds the RecyclerViewX in the activity by its view id
 * and asks it to refresh, looking the id up again on every click.
 */
package app.ui.remotefree;

import android.view.View;

import app.main.ViewIds;

import com.jr.android.ui.index.remoteFree.RemoteFreePostActivity;

import org.alnotia.core.widgets.RecyclerViewX;

public final class RemoteFreeRefreshClickListener implements View.OnClickListener {
    public final RemoteFreePostActivity activity;

    public RemoteFreeRefreshClickListener(RemoteFreePostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ((RecyclerViewX) activity.findViewById(ViewIds.recyclerView)).refresh();
    }
}
