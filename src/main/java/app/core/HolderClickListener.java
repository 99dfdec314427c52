/*
 * Wraps a two-argument callback as a view click action so the handler gets the clicked view and
 * the view holder bound when this listener was made. ViewClickAction calls click, which forwards
 * both to the stored function.
 */
package app.core;

import android.view.View;

import app.lib.util.click.ViewClickAction;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.base.BaseAdapter;

public final class HolderClickListener extends ViewClickAction {

  public final BaseAdapter.BaseViewHolder holder;

  public final Function2 clickAction;

  @Override
  public void click(View view) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    // The view goes first and the holder second, and callers' lambdas must take them in that
    // order.
    this.clickAction.invoke(view, this.holder);
  }

  public HolderClickListener(BaseAdapter.BaseViewHolder holder, Function2 clickAction) {
    this.holder = holder;
    this.clickAction = clickAction;
  }
}
