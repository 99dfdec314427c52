/*
 * Applies a refresh result to a list and its refresh layout. On success the target adapter's data
 * is replaced, then the header refresh ends either leaving paging open or marking no more data. A
 * null or empty result, or a size that is not a multiple of 10, marks no more data. On failure the
 * refresh ends as failed and the adapter keeps its earlier data. Each step is logged under the
 * refresh_status tag.
 */
package app.core;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.alnotia.core.base.BaseAdapter;

import com.orhanobut.logger.Logger;

public final class RefreshRunnable implements Runnable {

  public final BaseAdapter adapter;

  public final boolean success;

  public final List items;

  public final boolean hasMore;

  public final SmartRefreshLayout layout;

  public final BaseAdapter targetAdapter;

  @Override
  public final void run() {
    Logger.e("refresh_status:" + this.success);
    if (this.success) {
      // A null or empty result still counts as success. It closes paging and clears the previous
      // data from the adapter.
      if ((this.items == null) || this.items.isEmpty()) {
        boolean isFooterDisabled = this.hasMore;
        if (this.targetAdapter != null) {
          // A new empty list stands in for null, so the adapter is never handed null.
          this.targetAdapter.setNewData(this.items == null ? new ArrayList() : this.items);
        }
        this.layout.finishRefreshWithNoMoreData();
      } else {
        boolean isFooterDisabled = this.hasMore;
        if (this.targetAdapter != null) {
          this.targetAdapter.setNewData(this.items);
        }
        // This check reads adapter and not targetAdapter. For example, a first page of 10 leaves
        // paging open, and a page of 7 closes it.
        if (this.adapter.getData().size() % 10 == 0) {
          Logger.e("refresh_status:还有更多数据");
          this.layout.finishRefresh();
        } else {
          Logger.e("refresh_status:没有更多数据");
          this.layout.finishRefreshWithNoMoreData();
        }
      }
    } else {
      Logger.e("refresh_status:刷新失败");
      // Failure leaves the earlier data on screen and only ends the header animation as failed.
      this.layout.finishRefresh(false);
      boolean isFooterDisabled = this.hasMore;
    }
  }

  public RefreshRunnable(BaseAdapter adapter, boolean success, List items, boolean hasMore, SmartRefreshLayout layout, BaseAdapter targetAdapter) {
    this.adapter = adapter;
    this.success = success;
    this.items = items;
    this.hasMore = hasMore;
    this.layout = layout;
    this.targetAdapter = targetAdapter;
  }
}
