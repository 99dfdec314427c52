/*
 * Tap listener bound to one adapter position. It passes the tapped view and that position to the
 * adapter's item click listener, and does nothing while none is set.
 */
package app.gallery.photo;

import android.view.View;

import com.github.chrisbanes.photoview.OnViewTapListener;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.common.selectorimg.photoandselectorshow.PhotoShowAndSelectorAdapter;

public final class PhotoTapListener implements OnViewTapListener {
    public final PhotoShowAndSelectorAdapter adapter;
    public final int position;

    public PhotoTapListener(PhotoShowAndSelectorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onViewTap(View view, float x, float y) {
        // The listener is read at tap time, so one set after this object was created is still
        // used.
        PhotoShowAndSelectorAdapter.OnItemClickListener listener = adapter.onItemClickListener;
        if (listener != null) {
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            listener.onItemClick(view, position);
        }
    }
}
