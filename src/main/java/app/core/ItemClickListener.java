/*
 * Sends item clicks from the quick adapter to a three-argument callback as view, position and
 * item. Taps that come within 300 ms of the last delivered one are dropped. The timestamp lives on
 * the adapter, so every listener that shares that adapter shares one throttle window.
 */
package app.core;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.base.BaseAdapter;

public final class ItemClickListener implements BaseQuickAdapter.OnItemClickListener {

  public final BaseAdapter adapter;

  public final Function3 listener;

  @Override
  public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position) {
    long currentTime = System.currentTimeMillis();
    // Example: with the last delivery at 1000 ms, a tap at 1250 is dropped and a tap at 1301
    // passes. The window only counts delivered taps, because lastTime is set after the callback
    // runs and not on a null-item return.
    if (currentTime - this.adapter.lastTime > 300) {
      // A position with no item ends the call here without updating lastTime, so the next tap is
      // not throttled by this one.
      if (this.adapter.getItem(position) == null) {
        return;
      }

      Function3 function3 = (Function3) this.listener;
      Intrinsics.checkExpressionValueIsNotNull(view, "view");
      Integer num = Integer.valueOf(position);
      Object item = this.adapter.getItem(position);
      if (item != null) {
        function3.invoke(view, num, item);
        this.adapter.lastTime = currentTime;
      } else {
        Intrinsics.throwNpe();
        throw null;
      }
    }
  }

  public ItemClickListener(BaseAdapter adapter, Function3 listener) {
    this.adapter = adapter;
    this.listener = listener;
  }
}
