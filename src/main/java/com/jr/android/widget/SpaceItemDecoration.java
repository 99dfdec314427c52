package com.jr.android.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Even spacing between list items: type 0 a linear list, 1 a grid, 2 a staggered grid. space is
 * the gap between items, edge the margin at the list's outer edges (space when not given).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public static final int LINEAR = 0;
    public static final int GRID = 1;
    public static final int STAGGERED = 2;

    private final int space;
    private final int type;
    private final int edge;

    public SpaceItemDecoration(int space, int type) {
        this(space, type, space);
    }

    public SpaceItemDecoration(int space, int type, int edge) {
        this.space = space;
        this.type = type;
        this.edge = edge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        int count = state.getItemCount();
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spanCount = 1;
        int spanIndex = 0;
        boolean fullSpan = true;
        if (type != LINEAR && manager instanceof GridLayoutManager) {
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            spanCount = ((GridLayoutManager) manager).getSpanCount();
            spanIndex = lp.getSpanIndex();
            fullSpan = lp.getSpanSize() == spanCount;
        } else if (type != LINEAR && manager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
            spanIndex = lp.getSpanIndex();
            fullSpan = lp.isFullSpan() || spanCount == 1;
        }
        boolean vertical = !(manager instanceof LinearLayoutManager) || ((LinearLayoutManager) manager).getOrientation() == RecyclerView.VERTICAL;
        if (manager instanceof StaggeredGridLayoutManager) {
            vertical = ((StaggeredGridLayoutManager) manager).getOrientation() == RecyclerView.VERTICAL;
        }
        // across the scroll axis: the edges outside, space between columns, all items equal
        int across0;
        int across1;
        if (fullSpan) {
            across0 = edge;
            across1 = edge;
        } else {
            int share = (2 * edge + (spanCount - 1) * space) / spanCount;
            across0 = edge + spanIndex * (space - share);
            across1 = share - across0;
        }
        // along the scroll axis: the edge before the first row and after the last, space between
        boolean firstRow = fullSpan ? position == 0 : position < spanCount && position == spanIndex;
        boolean lastRow = position == count - 1;
        int along0 = firstRow ? edge : space;
        int along1 = lastRow ? edge : 0;
        if (vertical) outRect.set(across0, along0, across1, along1);
        else outRect.set(along0, across0, along1, across1);
    }
}
