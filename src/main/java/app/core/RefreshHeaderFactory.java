/*
 * Supplies the refresh header for SmartRefreshLayout instances that use a default header creator.
 * Each call builds a new RefreshHeaderView for the given context and also sets footer translation
 * on the layout that asked for it.
 */
package app.core;

import android.content.Context;

import app.lib.core.widget.RefreshHeaderView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshHeaderFactory implements DefaultRefreshHeaderCreator {

  public static final RefreshHeaderFactory INSTANCE = new RefreshHeaderFactory();

  @Override
  public final RefreshHeaderView createRefreshHeader(Context context, RefreshLayout layout) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(layout, "layout");
    // This flag is set on each layout that gets its header from this creator, as a side effect of
    // creating the header.
    layout.setEnableFooterTranslationContent(true);
    return new RefreshHeaderView(context);
  }
}
