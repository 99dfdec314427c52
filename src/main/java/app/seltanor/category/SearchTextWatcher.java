/*
 * Shows or hides SeltanorActivity's searchList as the search box text changes. Only
 * afterTextChanged acts; the other two callbacks are empty. Empty text hides the list if it is
 * visible. Any other text makes the list visible and refreshes it.
 */
package app.seltanor.category;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.jr.android.ui.classfiy.SeltanorActivity;

import org.alnotia.core.widgets.RecyclerViewXX;

import app.main.ViewIds;
import org.alnotia.utils.text.StringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SearchTextWatcher implements TextWatcher {
    public final SeltanorActivity activity;

    public SearchTextWatcher(SeltanorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


    @Override
    public void afterTextChanged(Editable s) {
        if (StringUtils.INSTANCE.isEmpty(String.valueOf(s))) {
            //隐藏
            RecyclerViewXX recordRv = (RecyclerViewXX) activity.findViewById(ViewIds.searchList);
            Intrinsics.checkExpressionValueIsNotNull(recordRv, "searchList");
            // The list is hidden only when it is VISIBLE, so an INVISIBLE list stays INVISIBLE
            // instead of becoming GONE.
            boolean visibility = recordRv.getVisibility() == View.VISIBLE;
            if (visibility) {
                RecyclerViewXX searchList = (RecyclerViewXX) activity.findViewById(ViewIds.searchList);
                Intrinsics.checkExpressionValueIsNotNull(searchList, "searchList");
                searchList.setVisibility(View.GONE);
            }
        } else {
            RecyclerViewXX searchList1 = (RecyclerViewXX) activity.findViewById(ViewIds.searchList);
            Intrinsics.checkExpressionValueIsNotNull(searchList1, "searchList");
            searchList1.setVisibility(View.VISIBLE);
            RecyclerViewXX searchList2 = (RecyclerViewXX) activity.findViewById(ViewIds.searchList);
            // refresh runs every time, even when the list was already visible, so typing "ab"
            // triggers two refreshes.
            searchList2.refresh();
        }
    }
}
