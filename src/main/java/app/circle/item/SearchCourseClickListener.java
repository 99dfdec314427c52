/*
 * Starts a course search when the search button is tapped. The text in searchEdit is read, and a
 * non-empty query triggers a refresh of the rvX result list.
 */
package app.circle.item;

import android.view.View;
import android.widget.EditText;

import com.jr.android.ui.circle.item3.SearchCourseActivity;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.utils.text.StringUtils;

import org.alnotia.core.widgets.RecyclerViewXX;

import app.main.ViewIds;

/**
 * 搜索
 */
public final class SearchCourseClickListener implements View.OnClickListener {
    public final SearchCourseActivity activity;

    public SearchCourseClickListener(SearchCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        StringUtils stringUtils = StringUtils.INSTANCE;
        EditText editText = activity.findViewById(ViewIds.searchEdit);
        Intrinsics.checkExpressionValueIsNotNull(editText, "searchEdit");
        String content = editText.getText().toString();
        // When StringUtils reports the text as empty, a prompt to enter a course is shown and the
        // list is left untouched.
        if (stringUtils.isEmpty(content)) {
            activity.toast("请输入课程");
            return;
        }
        RecyclerViewXX rvx = activity.findViewById(ViewIds.rvX);
        rvx.refresh();
    }
}
