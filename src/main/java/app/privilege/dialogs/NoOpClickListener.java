/*
 * Click listener whose onClick does nothing, exposed as one shared INSTANCE.
 */
package app.privilege.dialogs;

import android.view.View;

/**
 * 空点击
 */
public final class NoOpClickListener implements View.OnClickListener  {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override public final void onClick(View view) {

    }
}
