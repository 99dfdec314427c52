/*
 * Keeps the footprint fragment's selection in step with one row's checkbox, keyed by the item's
 * numeric id rather than its row position. It then tells the fragment whether all loaded rows are
 * selected and gives the selected count.
 */
package app.collect;

import android.util.SparseArray;
import android.widget.CompoundButton;

import com.jr.android.model.FooterModel;
import com.jr.android.ui.collect.FooterListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FooterCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final FooterListFragment.Adapter adapter;
    public final FooterModel.DataBean.ItemsBean bean;

    public FooterCheckListener(FooterListFragment.Adapter adapter, FooterModel.DataBean.ItemsBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            SparseArray<FooterModel.DataBean.ItemsBean> selectorList = this.adapter.fragment.getSelectorList();
            String id = this.bean.id;
            Intrinsics.checkExpressionValueIsNotNull(id, "itemData.id");
            // The id string must parse as an int, or parseInt throws a NumberFormatException. For
            // id "42" the entry goes under key 42, and putting the same key again replaces the
            // earlier entry.
            selectorList.put(Integer.parseInt(id), this.bean);
        } else {
            SparseArray<FooterModel.DataBean.ItemsBean> selectorList = this.adapter.fragment.getSelectorList();
            String id = this.bean.id;
            Intrinsics.checkExpressionValueIsNotNull(id, "itemData.id");
            selectorList.remove(Integer.parseInt(id));
        }

        this.adapter.fragment.changeAll(this.adapter.fragment.getSelectorList().size() == this.adapter.getData().size(), this.adapter.fragment.getSelectorList().size());
    }
}
