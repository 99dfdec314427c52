package app.home.first;

import androidx.recyclerview.widget.RecyclerView;

import app.main.ViewIds;
import com.jr.android.model.HomeModel;
import com.jr.android.ui.index.first.FirstFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kotlin zero-argument function that scrolls the fragment's menu list back to its first item.
 */
public final class MenuScrollTask extends Lambda<Unit> implements Function0<Unit> {

    public final HomeModel model;
    public final FirstFragment fragment;

    public MenuScrollTask(FirstFragment fragment, HomeModel model) {
        super(0);
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public Unit invoke() {
        scrollMenuToTop();
        return Unit.INSTANCE;
    }

    public final void scrollMenuToTop() {
        try {
            // Scrolls only while the fragment is in the foreground. Any exception, such as a
            // missing view, is printed and swallowed.
            if (fragment.isForeground()) {
                RecyclerView recyclerView = fragment.getView().findViewById(ViewIds.menuRv);
                recyclerView.smoothScrollToPosition(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
