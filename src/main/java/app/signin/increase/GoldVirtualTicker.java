/*
 * Countdown callback that cycles through a gold virtual response's entries in the activity's
 * virtual container. Each tick shows one entry's title and avatar, then hides the container 2000
 * ms later. onNext works out which entry to show from the tick value and the period. The boxed
 * onNext and onAccept overloads unwrap a Number and delegate.
 */
package app.signin.increase;

import android.view.View;
import android.widget.TextView;

import com.jr.android.newModel.GoldVirtualDataModel;
import com.jr.android.newModel.GoldVirtualModel;
import com.jalvonia.www.R;

import app.main.ViewIds;

import org.alnotia.core.image.ImageLoader2;
import app.core.callback.CountdownCallback;

import org.alnotia.core.widgets.ImageViewCircle;

/**
 * 虚拟信息
 */
public final class GoldVirtualTicker implements CountdownCallback {
    
    public final GoldVirtualResponseCallback owner;
    public final GoldVirtualModel model;
    public final long period;

    public GoldVirtualTicker(GoldVirtualResponseCallback owner, GoldVirtualModel model, long period) {
        this.owner = owner;
        this.model = model;
        this.period = period;
    }

    public void onNext(long i) {
        View virtualContainer = owner.activity.findViewById(ViewIds.virtualContainer);
        if (virtualContainer != null) {
            virtualContainer.setVisibility(View.VISIBLE);
            // 每个周期展示下一条
            GoldVirtualDataModel item = model.getData().get((int) (i / period));
    
            TextView nameTv = virtualContainer.findViewById(R.id.nameTv);
            if (nameTv != null) {
                nameTv.setText(String.valueOf(item.getTitle()));
            }
            ImageViewCircle headerIv = virtualContainer.findViewById(R.id.headerIv);
            if (headerIv != null ) {
                ImageLoader2.INSTANCE.loadImage(headerIv.getContext(), item.getAvatar(), headerIv);
            }
            // Each entry stays visible for about 2000 ms, and the next tick makes the container
            // visible again.
            virtualContainer.postDelayed(new HideViewTask(virtualContainer), 2000L);
        }
    }

    @Override
    public void onNext(Object i) {
        // Tick values arrive boxed; any Number subtype works, and anything else throws
        // ClassCastException.
        onNext(((Number) i).longValue());
    }

    public void onAccept(long i) {

    }

    @Override
    public void onAccept(Object i) {
        onAccept(((Number) i).longValue());
    }
}
