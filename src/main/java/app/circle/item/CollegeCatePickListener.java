/*
 * Makes a tapped category in the SearchCir3PW popup the only selected one. It then redraws the
 * list, hands the category to the callback and closes the popup.
 */
package app.circle.item;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jr.android.newModel.CollegeCateModel;
import com.jr.android.ui.circle.item3.SearchCir3PW;

import kotlin.jvm.functions.Function1;

public final class CollegeCatePickListener implements BaseQuickAdapter.OnItemClickListener {

    public final SearchCir3PW picker;
    public final Function1 callback;

    public CollegeCatePickListener(SearchCir3PW picker, Function1 callback) {
        this.picker = picker;
        this.callback = callback;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> ad, View view, int id) {
        // Every flag is cleared first, so at most one category stays selected after the tap.
        for (CollegeCateModel cate : picker.getItem()) {
            cate.setHasSelect(false);
        }
        CollegeCateModel cate = picker.getItem().get(id);
        if (cate != null) {
            cate.setHasSelect(true);
            picker.getAdapter().setNewData(picker.getItem());
            callback.invoke(cate);
        }

        // The popup is dismissed even when the entry at the tapped position is null.
        picker.dismiss();
    }
}
