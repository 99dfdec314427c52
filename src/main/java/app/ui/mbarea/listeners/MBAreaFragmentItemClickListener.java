package app.ui.mbarea.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jr.android.ui.index.motherBody.MBAreaListFragment;

/** A goods of a tab's list opens its details (an advert its route). */
public final class MBAreaFragmentItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final MBAreaListFragment fragment;

    public MBAreaFragmentItemClickListener(MBAreaListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MBAreaGoodsClick.open(fragment.getActivity(), fragment.getAdapter().getItem(position));
    }
}
