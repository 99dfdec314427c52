package com.jr.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import app.advert.banner.ScrollToPositionRunnable;

/**
 * Outer vertical list of a page whose last item holds a child list: it leaves sideways drags to
 * its children, and scrollToPosition waits for the next frame so that item heights are known.
 */
public class ParentRecyclerView extends RecyclerView {
    private final int touchSlop;
    private float startX;
    private float startY;

    public ParentRecyclerView(Context context) {
        this(context, null);
    }

    public ParentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void scrollToPosition(int position) {
        post(new ScrollToPositionRunnable(this, position));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            startX = e.getX();
            startY = e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(e.getX() - startX);
            float dy = Math.abs(e.getY() - startY);
            if (dx > touchSlop && dx > dy) return false;
        }
        return super.onInterceptTouchEvent(e);
    }

    /** For ScrollToPositionRunnable: the scroll itself (RecyclerView's). */
    public static void _access$scrollToPosition$s_150748818(ParentRecyclerView view, int position) {
        view.scrollNow(position);
    }

    private void scrollNow(int position) {
        super.scrollToPosition(position);
    }
}
