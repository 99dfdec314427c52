/*
 * Glide target that places a loaded video cover in a row's videoCoverIv. It first sets the view's
 * layout width to the bitmap's pixel width, so the cover is shown at its natural width.
 */
package app.circle;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jalvonia.www.R;

import org.alnotia.core.base.BaseAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class CircleVideoCoverTarget extends SimpleTarget<Bitmap> {
    public final BaseAdapter.BaseViewHolder holder;

    public CircleVideoCoverTarget(BaseAdapter.BaseViewHolder holder1) {
        holder = holder1;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Intrinsics.checkParameterIsNotNull(resource, "resource");
        ImageView imageView = holder.getImageView(R.id.videoCoverIv);
        // A row with no such view is skipped without error.
        if (imageView != null) {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // For example, a 640×360 bitmap sets the width to 640 px, while the height keeps its
            // laid-out value.
            layoutParams.width = resource.getWidth();
            imageView.setLayoutParams(layoutParams);
            imageView.setImageBitmap(resource);
        }
    }
}
