/*
 * Ties the rvX result list to the search text. While the text is empty the list is hidden, and
 * each edit that leaves some text shows the list and refreshes it. Only afterTextChanged does any
 * work.
 */
package app.circle.item;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.jr.android.ui.circle.item3.SearchCourseActivity;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.widgets.RecyclerViewXX;

import app.main.ViewIds;

public final class SearchCourseTextWatcher implements TextWatcher {
    public final SearchCourseActivity activity;

    public SearchCourseTextWatcher(SearchCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // TextUtils.isEmpty counts null and zero-length text as empty; text made only of spaces
        // counts as non-empty and starts a refresh.
        if (TextUtils.isEmpty(s)) {
            RecyclerViewXX rvX = activity.findViewById(ViewIds.rvX);
            Intrinsics.checkExpressionValueIsNotNull(rvX, "rvX");
            rvX.setVisibility(View.GONE);
        } else {
            RecyclerViewXX rvX = activity.findViewById(ViewIds.rvX);
            Intrinsics.checkExpressionValueIsNotNull(rvX, "rvX");
            rvX.setVisibility(View.VISIBLE);
            // Each keystroke that leaves text triggers its own refresh.
            RecyclerViewXX rvx = activity.findViewById(ViewIds.rvX);
            rvx.refresh();
        }
    }
}
