/*
 * Stateless click handler that ignores every click; the single INSTANCE can be shared.
 */
package app.ui.withdraw;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
