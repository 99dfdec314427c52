/*
 * On a click, sends the SchoolDetailActivity's "id" parameter to "college/my_zan", or an empty
 * string when the activity has none. LikeCallback then updates the like view.
 */
package app.circle.item;

import android.view.View;

import org.alnotia.http.HttpRequest;

import com.jr.android.ui.circle.item3.SchoolDetailActivity;

public final class LikeClickListener implements View.OnClickListener {
    public final SchoolDetailActivity activity;

    public LikeClickListener(SchoolDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        new HttpRequest.RequestBuilder("college/my_zan")
                .addParams("id", this.activity.getParams("id", ""))
                .enqueue(new LikeCallback(this));
    }
}
