/*
 * Keeps a fragment's multi-select set in step with one row's checkbox. Checking stores the item id
 * under the row position and unchecking drops that position. The fragment is then told whether
 * every loaded row is selected and how many are selected.
 */
package app.collect;

import android.widget.CompoundButton;

import com.jr.android.model.CollectModel;
import com.jr.android.ui.collect.CollectListFragment;

public final class CollectCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CollectListFragment.Adapter adapter;
    public final CollectModel.DataBean.ItemsBean bean;
    public final int position;

    public CollectCheckListener(CollectListFragment.Adapter adapter, int position, CollectModel.DataBean.ItemsBean bean) {
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.adapter.fragment.getSelectorList().put(this.position, this.bean.id);
        } else {
            this.adapter.fragment.getSelectorList().remove(this.position);
        }

        // For example, with 3 rows loaded and 2 already selected, checking the third row gives
        // changeAll(true, 3).
        this.adapter.fragment.changeAll(this.adapter.fragment.getSelectorList().size() == this.adapter.getData().size(), this.adapter.fragment.getSelectorList().size());
    }
}
