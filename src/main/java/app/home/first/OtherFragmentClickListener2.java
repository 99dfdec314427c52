/*
 * Click listener that scrolls the secondary home page back to the top by calling the fragment's
 * scrollTop.
 */
package app.home.first;

import android.view.View;

import com.jr.android.ui.index.first.OtherFragment;

/**
 * 其他页面的点击，回到顶部
 */

public final class OtherFragmentClickListener2 implements View.OnClickListener {
    public final OtherFragment fragment;

    public OtherFragmentClickListener2(OtherFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onClick(View it) {
        fragment.scrollTop();
    }
}
