/*
 * Zero-argument action that smooth-scrolls the fragment's menu list back to its first item, but
 * only while the fragment is in the foreground.
 */
package app.home.first;

import androidx.recyclerview.widget.RecyclerView;

import app.main.ViewIds;
import com.jr.android.model.HomeModel;
import com.jr.android.ui.index.first.FirstPlusFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScrollToTopAction extends Lambda implements Function0 {
    public final FirstPlusFragment fragment;
    public final HomeModel model;

    public ScrollToTopAction(FirstPlusFragment firstPlusFragment, HomeModel homeModel) {
        super(0);
        this.fragment = firstPlusFragment;
        this.model = homeModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        scrollToTop();
        return Unit.INSTANCE;
    }

    public final void scrollToTop() {
        try {
            // The scroll is skipped in the background. Any failure, such as a missing view, is
            // printed and swallowed, so the caller never sees it.
            if (this.fragment.isForeground()) {
                ((RecyclerView) this.fragment.getView().findViewById(ViewIds.menuRv)).smoothScrollToPosition(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
