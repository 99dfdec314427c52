/*
 * Switches the goods list between a two-column grid and a single-column list when the layout
 * button is tapped. The activity's listType holds the current mode, and each mode has its own
 * adapter from the activity. The layout manager and the adapter of bottomRv are therefore swapped
 * together.
 */
package ui.goodslist.classify;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.main.ViewIds;

import com.jr.android.ui.goodsList.ClassifyGoodsListActivity;
import com.jalvonia.www.R;

import org.alnotia.core.base.BaseAdapter;
import org.alnotia.core.widgets.RecyclerViewX;

public final class ClassifyListModeClickListener implements View.OnClickListener {
    public final ClassifyGoodsListActivity activity;

    public ClassifyListModeClickListener(ClassifyGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        RecyclerViewX recyclerViewX;
        BaseAdapter adapter;
        // Toggles between the two-column grid (1) and the single-column list (2)
        if (activity.listType != 1) {
            activity.listType = 1;
            ((ImageView) activity.findViewById(ViewIds.imgList)).setImageResource(R.mipmap.ic_search_row);
            RecyclerView recyclerView = (RecyclerViewX) activity.findViewById(ViewIds.bottomRv);
            // Grid mode pairs a span-2 GridLayoutManager with getGoodsAdapter, while list mode
            // below pairs a LinearLayoutManager with getGoodsHorizontalAdapter.
            recyclerView.setLayoutManager(new GridLayoutManager(activity.getActivity(), 2));
            recyclerViewX = (RecyclerViewX) activity.findViewById(ViewIds.bottomRv);
            adapter = activity.getGoodsAdapter();
        } else {
            activity.listType = 2;
            ((ImageView) activity.findViewById(ViewIds.imgList)).setImageResource(R.mipmap.ic_search_list);
            RecyclerView recyclerView = (RecyclerViewX) activity.findViewById(ViewIds.bottomRv);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity.getActivity()));
            recyclerViewX = (RecyclerViewX) activity.findViewById(ViewIds.bottomRv);
            adapter = activity.getGoodsHorizontalAdapter();
        }
        // The adapter is set on each toggle, so the rows are rebound with the adapter that matches
        // the new layout.
        recyclerViewX.setAdapter(adapter);
    }
}
