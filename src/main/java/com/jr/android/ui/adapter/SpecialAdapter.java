package com.jr.android.ui.adapter;

import com.orhanobut.logger.Logger;
import com.jalvonia.www.R;

import org.alnotia.async.DelayExecutor;
import org.alnotia.utils.CalendarUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import com.jr.android.ui.home.CountdownTimerSubscriber;

@Metadata(bv = {1, 0, 3}, d1 = "\0:\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0010\u000e\n\0\n\u0002\u0010\t\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0003J\u000e\u0010\u0010\u001a\u00020\u00112\u0006\u0010\u0012\u001a\u00020\u0013J(\u0010\u0014\u001a\u00020\u00152\u0006\u0010\u0016\u001a\u00020\u00172\u0006\u0010\u0018\u001a\u00020\u000b2\u0006\u0010\u0019\u001a\u00020\u00022\u0006\u0010\u001a\u001a\u00020\u000bH\u0016J\u000e\u0010\u001b\u001a\u00020\u00152\u0006\u0010\u0016\u001a\u00020\u0017R \u0010\u0004\u001a\b\u0012\u0002\b\u0003\u0018\u00010\u0005X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\tR\u001a\u0010\n\u001a\u00020\u000bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\f\u0010\r\"\u0004\b\u000e\u0010\u000f\u00a8\u0006\u001c", d2 = {"Lcom/jr/android/ui/adapter/SpecialAdapter;", "Lorg/alnotia/core/base/BaseAdapter;", "Lcom/jr/android/model/HomeModel$DataBean$AdBean$ListBeanX;", "()V", "taskXg", "Ljava/util/concurrent/Future;", "getTaskXg", "()Ljava/util/concurrent/Future;", "setTaskXg", "(Ljava/util/concurrent/Future;)V", "xgPosition", "", "getXgPosition", "()I", "setXgPosition", "(I)V", "getTime", "", "time", "", "onBindData", "", "holder", "Lorg/alnotia/core/base/BaseAdapter$BaseViewHolder;", "position", "itemData", "viewType", "timeDown", "app_release"}, k = 1, mv = {1, 1, 16})
public final class SpecialAdapter extends org.alnotia.core.base.BaseAdapter<com.jr.android.model.HomeModel.DataBean.AdBean.ListBeanX> {
    public java.util.concurrent.Future<?> taskXg;
    public int xgPosition;
    
    @org.jetbrains.annotations.Nullable()
    public final java.util.concurrent.Future<?> getTaskXg() {
        return taskXg;
    }
    
    public final void setTaskXg(@org.jetbrains.annotations.Nullable()
    java.util.concurrent.Future<?> taskXg) {
        this.taskXg = taskXg;
    }
    
    public final int getXgPosition() {
        return xgPosition;
    }
    
    public final void setXgPosition(int xgPosition) {
        this.xgPosition = xgPosition;
    }
    
    @java.lang.Override()
    public void onBindData(@org.jetbrains.annotations.NotNull()
    org.alnotia.core.base.BaseAdapter.BaseViewHolder holder, int position, @org.jetbrains.annotations.NotNull()
    com.jr.android.model.HomeModel.DataBean.AdBean.ListBeanX itemData, int viewType) {
        Logger.e("onBindData");
        // the title is hidden when the item uses change style "1"
        holder.setImgUrl(R.id.coverIv, itemData.getPath())
                .setText(R.id.titleTv, !Intrinsics.areEqual(itemData.getChange_style(), "1") ? itemData.getName() : "")
                .setText(R.id.subTitleTv, itemData.getRoute().title);
    }
    
    public final void timeDown(@org.jetbrains.annotations.NotNull()
    org.alnotia.core.base.BaseAdapter.BaseViewHolder holder) {
        java.util.concurrent.Future<?> task = this.taskXg;
        if (task != null) {
            task.cancel(true);
        }
        // pick the current time slot and the hour at which it ends
        int hour = CalendarUtils.INSTANCE.hour();
        int endHour = 10;
        if (hour >= 20) {
            xgPosition = 4;
            endHour = 24;
        } else if (hour >= 15) {
            xgPosition = 3;
            endHour = 20;
        } else if (hour >= 12) {
            xgPosition = 2;
            endHour = 15;
        } else if (hour >= 10) {
            xgPosition = 1;
            endHour = 12;
        } else {
            xgPosition = 0;
        }
        String today = CalendarUtils.INSTANCE.toStr(CalendarUtils.INSTANCE.timeInMillis(), CalendarUtils.INSTANCE.getYMD());
        String endTime = String.format("%s %d:00:00", today, endHour);
        long endMillis = CalendarUtils.INSTANCE.toLong(endTime);
        this.taskXg = DelayExecutor.INSTANCE.time(new CountdownTimerSubscriber(this, holder), 1000L,
                endMillis - CalendarUtils.INSTANCE.timeInMillis(), true);
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getTime(long time) {
        return time < 10 ? "0" + time : String.valueOf(time);
    }
    
    public SpecialAdapter() {
        super(R.layout.item_special, new java.util.ArrayList<>());
    }
}
