/*
 * Handles taps on the child views of one article row in CircleItemFragment2's list. It first
 * fetches the row's ItemsBean from the fragment's adapter by position, then branches on the tapped
 * view's id. The branches download the row's images, open an image viewer on one or both picture
 * slots, share the row, or play its video. Any other id falls through the switch and does nothing.
 */
package app.circle;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jr.android.model.ArticleModel;
import com.jr.android.ui.circle.CircleItemFragment2;
import com.jr.android.ui.circle.VideoDetailActivity;
import com.jalvonia.www.R;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.common.selectorimg.photoandselectorshow.SelectorAndShowActivity;

public final class CircleItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final CircleItemFragment2 fragment;

    public CircleItemChildClickListener(CircleItemFragment2 fragment1) {
        fragment = fragment1;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter<Object, BaseViewHolder> baseQuickAdapter, View view, int i) {
        // The item is read from the fragment's adapter, not the baseQuickAdapter argument, so the
        // position must index that adapter. A null item throws NullPointerException through
        // throwNpe, and the throw null after it is never reached.
        Object item = fragment.getAdapter().getItem(i);
        if (item == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(item, "adapter.getItem(position)!!");
        // If the adapter holds an item of another type, this cast throws ClassCastException.
        ArticleModel.DataBean.ItemsBean itemData = (ArticleModel.DataBean.ItemsBean) item;
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        switch (view.getId()) {
            case R.id.downloadTv:
                // The whole image list goes to the fragment's download routine, with no size
                // check.
                fragment.downLoadPic(itemData.images);
                return;
            case R.id.pic2Iv:
                // The second picture slot opens the viewer only when there are at least two
                // images, and it passes 1 as an extra argument that the picIv branch does not
                // pass. With fewer images the tap does nothing.
                if (itemData.images.size() > 1) {
                    SelectorAndShowActivity.Companion companion = SelectorAndShowActivity.Companion;
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                        companion.startAction(activity, view, itemData.images, 1);
                        return;
                    }
                    // getActivity returns null once the fragment is detached, and the tap then
                    // throws NullPointerException here.
                    Intrinsics.throwNpe();
                    throw null;
                }
                return;
            case R.id.picIv:
                // The first picture slot needs at least one image; an empty list makes the tap do
                // nothing.
                if (itemData.images.size() > 0) {
                    SelectorAndShowActivity.Companion companion2 = SelectorAndShowActivity.Companion;
                    FragmentActivity activity2 = fragment.getActivity();
                    if (activity2 != null) {
                        Intrinsics.checkExpressionValueIsNotNull(activity2, "activity!!");
                        companion2.startAction(activity2, view, itemData.images);
                        return;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                return;
            case R.id.shareTv:
                // Sharing gets the row position, 0 and the item itself.
                fragment.sharePicAll(i, 0, itemData);
                return;
            case R.id.videoIv:
                VideoDetailActivity.Companion companion3 = VideoDetailActivity.Companion;
                // A detached fragment has no context and throws here. A null video_url also
                // throws, before the video screen is started.
                Context context = fragment.getContext();
                if (context != null) {
                    Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                    String str = itemData.video_url;
                    Intrinsics.checkExpressionValueIsNotNull(str, "itemData.video_url");
                    companion3.action(context, str);
                    return;
                }
                Intrinsics.throwNpe();
                throw null;
        }
    }
}
