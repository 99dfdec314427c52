/*
 * Adapts a Kotlin zero-argument function to PopupWindow.OnDismissListener and invokes it on each
 * dismissal. FansFilterPopup uses it for its dismiss callback.
 */
package app.advert.banner;

import android.widget.PopupWindow;

import kotlin.jvm.functions.Function0;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final Function0 $callback;

    public PopupDismissListener(Function0 function0) {
        this.$callback = function0;
    }

    @Override
    public final void onDismiss() {
        this.$callback.invoke();
    }
}
