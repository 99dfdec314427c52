package app.ui.mbarea.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jr.android.ui.index.motherBody.MBAreaTwoActivity;

/** A goods of the category list opens its details (an advert its route). */
public final class MBAreaTwoItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final MBAreaTwoActivity activity;

    public MBAreaTwoItemClickListener(MBAreaTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MBAreaGoodsClick.open(activity, activity.getAdapter().getItem(position));
    }
}
