/*
 * Click handler that makes CircleItemFragment2 request its categories again through requestFenLei;
 * the tag string passed to the constructor is kept in a final field.
 */
package app.circle;

import android.view.View;

import com.jr.android.ui.circle.CircleItemFragment2;

public final class CircleFragment2FenLeiClickListener implements View.OnClickListener {
    public final String tag;
    public final CircleItemFragment2 fragment;

    public CircleFragment2FenLeiClickListener(CircleItemFragment2 fragment1, String tag1) {
        fragment = fragment1;
        tag = tag1;
    }

    @Override
    public final void onClick(View view) {
        fragment.requestFenLei();
    }
}
