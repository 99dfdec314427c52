/*
 * Closes the search result screen when the view this listener is attached to is clicked, by
 * finishing the activity it was given.
 */
package app.search.result;

import android.view.View;

import com.jr.android.ui.searchResult.SearchResultActivity;

public final class BackClickListener implements View.OnClickListener {


    public final SearchResultActivity activity;

    public BackClickListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {

        activity.finish();

    }
}
