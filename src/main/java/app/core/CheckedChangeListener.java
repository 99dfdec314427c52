package app.core;

import android.widget.CompoundButton;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.base.BaseAdapter;

/**
 * Forwards checkbox changes to the adapter's optional mOnCheckedChangedListener, passing the
 * current position and its item.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

  public final BaseAdapter adapter;

  public final BaseAdapter.BaseViewHolder holder;

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // The position is read when the event fires, not when binding happens, so moved rows report
    // their new index, less the header rows. It may be negative if the holder is detached.
    int position = this.holder.getAdapterPosition() - this.adapter.getHeaderLayoutCount();
    Function4 listener = (Function4) this.adapter.mOnCheckedChangedListener;
    if (listener != null) {
      Intrinsics.checkExpressionValueIsNotNull(buttonView, "buttonView");
      Boolean valueOf = Boolean.valueOf(isChecked);
      Integer valueOf2 = Integer.valueOf(position);
      // If the item at the position is null, this throws instead of skipping.
      Object item = this.adapter.getItem(position);
      if (item != null) {
        listener.invoke(buttonView, valueOf, valueOf2, item);
      } else {
        Intrinsics.throwNpe();
        throw null;
      }
    }
  }

  public CheckedChangeListener(BaseAdapter adapter, BaseAdapter.BaseViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }
}
