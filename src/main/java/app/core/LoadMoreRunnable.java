/*
 * Applies one load-more result to a list and its refresh layout. On success the page is added to
 * the target adapter, then the footer ends in either a more-to-load state or a no-more-data state.
 * On failure the footer ends in a failed state and no data changes. Each step is logged under the
 * load_more_status tag.
 */
package app.core;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import org.alnotia.core.base.BaseAdapter;

import com.orhanobut.logger.Logger;

public final class LoadMoreRunnable implements Runnable {

  public final BaseAdapter adapter;

  public final boolean success;

  public final List items;

  public final BaseAdapter targetAdapter;

  public final SmartRefreshLayout layout;

  @Override
  public final void run() {
    Logger.e("load_more_status:" + this.success);
    if (this.success) {
      if (this.items != null) {
        if (this.targetAdapter != null) {
          // Adding before the size check lets the check below count this page, but only when
          // targetAdapter is the same object as adapter, since the count reads adapter.
          this.targetAdapter.addData(this.items);
        }
      }
      // Treats a multiple of 10 as "maybe more". For example, 20 items keeps paging open and 23
      // ends it. A page that returns no items also ends it.
      if (this.items != null && !this.items.isEmpty() && this.adapter.getData().size() % 10 == 0) {
        Logger.e("load_more_status:还有更多数据");
        this.layout.finishLoadMore();
      } else {
        Logger.e("load_more_status:没有更多数据");
        this.layout.finishLoadMoreWithNoMoreData();
      }
    } else {
      Logger.e("load_more_status:分页失败");
      // Passing false ends this load as unsuccessful without calling the no-more-data path.
      this.layout.finishLoadMore(false);
    }
  }

  public LoadMoreRunnable(BaseAdapter adapter, boolean success, List items, BaseAdapter targetAdapter, SmartRefreshLayout layout) {
    this.adapter = adapter;
    this.success = success;
    this.items = items;
    this.targetAdapter = targetAdapter;
    this.layout = layout;
  }
}
