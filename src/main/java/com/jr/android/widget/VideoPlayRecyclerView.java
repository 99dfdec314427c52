package com.jr.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.advert.banner.HideTextAnimationListener;
import app.advert.banner.ResetRecyclerAnimationListener;

/**
 * A list of videos with a label above it: pulling the list down shows the label ("release to
 * play"), letting go slides the label back up (HideTextAnimationListener) and the list back to
 * its place (ResetRecyclerAnimationListener).
 */
public class VideoPlayRecyclerView extends FrameLayout {
    /** How far above the view the label rests, in px. */
    public static int tvOffsetY = 0;

    public TextView tv;
    private final RecyclerView recyclerView;

    public VideoPlayRecyclerView(Context context) {
        this(context, null);
    }

    public VideoPlayRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setId(View.generateViewId());
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tv = new TextView(context);
        tv.setTextColor(Color.GRAY);
        tv.setGravity(Gravity.CENTER);
        tv.setText("释放播放视频");
        addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        tvOffsetY = (int) (8 * getResources().getDisplayMetrics().density);
        post(() -> tv.setY(-tvOffsetY - tv.getHeight()));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /** Moves the list and the label down by dy px while the list is pulled. */
    public void pull(float dy) {
        recyclerView.setY(dy);
        tv.setY(dy - tvOffsetY - tv.getHeight());
    }

    /** Slides the label out of sight and the list back to the top. */
    public void release() {
        float listY = recyclerView.getY();
        TranslateAnimation hide = new TranslateAnimation(0, 0, 0, -listY);
        hide.setDuration(200);
        hide.setAnimationListener(new HideTextAnimationListener(this));
        tv.startAnimation(hide);
        TranslateAnimation reset = new TranslateAnimation(0, 0, 0, -listY);
        reset.setDuration(200);
        reset.setAnimationListener(new ResetRecyclerAnimationListener(this));
        recyclerView.startAnimation(reset);
    }
}
