/*
 * Shows one virtual-data entry per countdown tick in the activity's virtualContainer. The tick's
 * second count is divided by interval to pick an entry, whose tips and avatar fill the name and
 * header views, and HideViewAction hides the container again 2000 ms later. Only onNext(long) does
 * work; onAccept does nothing.
 */
package app.goods.detail.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.main.ViewIds;
import com.jr.android.newModel.VirtualDataModel;
import com.jr.android.newModel.VirtualModel;
import com.jr.android.ui.goods.GoodsDetailsActivity;
import com.jalvonia.www.R;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.image.ImageLoader2;
import app.core.callback.CountdownCallback;

import org.alnotia.core.widgets.ImageViewCircle;

/**
 * 虚拟数据 展示
 */
public final class VirtualDataObserver implements CountdownCallback {

    public final long interval;

    public final GoodsDetailsActivity activity;

    public final VirtualModel model;

    public void onAccept(long second) {
    }

    @Override
    public void onAccept(Object value) {
        onAccept(((Number) value).longValue());
    }

    public void onNext(long second) {
        View virtualLayout = activity.findViewById(ViewIds.virtualContainer);
        if (virtualLayout != null) {
            virtualLayout.setVisibility(View.VISIBLE);
            // Integer division maps several seconds onto one entry: with interval 5, seconds 10 to
            // 14 all give position 2. interval must be non-zero, and the position must stay inside
            // model.getData(), or get throws.
            int position = (int) (second / interval);
            VirtualDataModel item = model.getData().get(position);
            TextView nameTv = (TextView) virtualLayout.findViewById(R.id.nameTv);
            if (nameTv != null) {
                nameTv.setText(String.valueOf(item.getTips()));
            }

            ImageViewCircle headerIv = (ImageViewCircle) virtualLayout.findViewById(R.id.headerIv);
            if (headerIv != null) {
                ImageLoader2 imageLoader = ImageLoader2.INSTANCE;
                Context context = headerIv.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                imageLoader.loadImage(context, item.getAvatar(), headerIv);
            }

            // Each tick posts its own hide, so an earlier hide can still remove the container
            // while a later entry is being shown.
            virtualLayout.postDelayed(new HideViewAction(virtualLayout), 2000);
        }
    }

    @Override
    public void onNext(Object value) {
        onNext(((Number) value).longValue());
    }

    public VirtualDataObserver(GoodsDetailsActivity activity, VirtualModel model, long interval) {
        super();
        this.activity = activity;
        this.model = model;
        this.interval = interval;
    }
}
