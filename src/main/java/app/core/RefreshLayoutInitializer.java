/*
 * Sets shared defaults on each SmartRefreshLayout through the library's default initializer hook.
 * Load-more starts on its own near the end of the list, but not while the content is shorter than
 * the view. Over-scroll drag is off and bounce is on. The primary color comes from ColorIds.white,
 * and the footer size is set last.
 */
package app.core;

import android.content.Context;

import app.res.ColorIds;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshLayoutInitializer implements DefaultRefreshInitializer {

  public static final RefreshLayoutInitializer INSTANCE = new RefreshLayoutInitializer();

  @Override
  public final void initialize(Context context, RefreshLayout layout) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(layout, "layout");
    layout.setEnableAutoLoadMore(true);
    layout.setEnableOverScrollDrag(false);
    layout.setEnableOverScrollBounce(true);
    layout.setEnableLoadMoreWhenContentNotFull(false);
    layout.setEnableScrollContentWhenRefreshed(true);
    layout.setPrimaryColorsId(ColorIds.white);
    // The footer can be pulled to four times its height, so with the 45 set below it reaches at
    // most 180.
    layout.setFooterMaxDragRate(4f);
    layout.setFooterHeight(45f);
  }
}
