/*
 * On a click, asks "college/getcate" for the categories of the activity's current id and hands the
 * reply, with the clicked view, to a CategoryMenuCallback that shows the menu below that view.
 */
package app.circle.item;

import android.view.View;

import org.alnotia.http.HttpRequest;

import com.jr.android.ui.circle.item3.IVMainListActivity;

public final class CategoryClickListener implements View.OnClickListener {
    public final IVMainListActivity activity;

    public CategoryClickListener(IVMainListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        HttpRequest.RequestBuilder builder = new HttpRequest.RequestBuilder("college/getcate")
                .addParams("cid", this.activity.getId());
        CategoryMenuCallback callback = new CategoryMenuCallback(this, view);
        builder.enqueue(callback);
    }
}
