package app.home.first;

import com.google.android.material.appbar.AppBarLayout;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lets the app bar be dragged at all times, whatever its state.
 */
public final class AppBarDragCallback extends AppBarLayout.Behavior.DragCallback {

    @Override
    public boolean canDrag(AppBarLayout appBarLayout) {
        Intrinsics.checkParameterIsNotNull(appBarLayout, "appBarLayout");
        return true;
    }
}
