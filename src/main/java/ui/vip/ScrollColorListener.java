/*
 * Scroll listener for the back text view. It gives the view a solid #202229 background once the
 * content has scrolled more than 100 pixels and a transparent background otherwise. The text
 * colour is white in both cases.
 */
package ui.vip;

import android.graphics.Color;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.jr.android.ui.vip.VIPFragment;

import app.main.ViewIds;

public final class ScrollColorListener implements NestedScrollView.OnScrollChangeListener {
    public final VIPFragment fragment;

    public ScrollColorListener(VIPFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        TextView backTv = (TextView) this.fragment.getView().findViewById(ViewIds.backTv);
        int color = 0;
        // For example, scrollY 150 gives #202229, while scrollY 100 keeps colour 0, which is fully
        // transparent.
        if (scrollY > 100) {
            ((TextView) this.fragment.getView().findViewById(ViewIds.backTv)).setTextColor(Color.WHITE);
            color = Color.parseColor("#202229");
        } else {
            ((TextView) this.fragment.getView().findViewById(ViewIds.backTv)).setTextColor(Color.WHITE);
        }
        backTv.setBackgroundColor(color);
    }
}
