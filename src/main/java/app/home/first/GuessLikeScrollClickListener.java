/*
 * Click handler that jumps the guess-like fragment's rvXX list straight back to its first item,
 * with no smooth-scroll animation.
 */
package app.home.first;

import android.view.View;

import app.main.ViewIds;
import com.jr.android.ui.index.first.GuessLikeListFragment;
import org.alnotia.core.widgets.RecyclerViewX;

public final class GuessLikeScrollClickListener implements View.OnClickListener {

    public final GuessLikeListFragment fragment;

    public GuessLikeScrollClickListener(GuessLikeListFragment guessLikeListFragment) {
        this.fragment = guessLikeListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ((RecyclerViewX) this.fragment.getView().findViewById(ViewIds.rvXX)).scrollToPosition(0);
    }

}
