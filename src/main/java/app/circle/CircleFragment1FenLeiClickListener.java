/*
 * Click handler that makes CircleItemFragment1 request its categories again through requestFenLei,
 * whatever view it is attached to.
 */
package app.circle;

import android.view.View;

import com.jr.android.ui.circle.CircleItemFragment1;

public final class CircleFragment1FenLeiClickListener implements View.OnClickListener {
    public final CircleItemFragment1 fragment;

    public CircleFragment1FenLeiClickListener(CircleItemFragment1 fragment1) {
        fragment = fragment1;
    }

    @Override
    public final void onClick(View view) {
        fragment.requestFenLei();
    }
}
