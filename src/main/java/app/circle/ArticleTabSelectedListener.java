/*
 * Starts a fresh article load whenever a category tab is selected. It stores the tab's tag as the
 * category, clears the current rows, resets paging and asks the presenter for page 1.
 */
package app.circle;

import com.google.android.material.tabs.TabLayout;
import com.jr.android.ui.circle.CircleFragment;

import app.main.ViewIds;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.widgets.RecyclerViewX;

public final class ArticleTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public ArticleTabSelectedListener(CircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        Intrinsics.checkParameterIsNotNull(tab, "tab");
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab's tag is used as the category id; a null tag becomes the string "null".
        String via = String.valueOf(tab.getTag());
        // Written to the fragment first because the request below reads it back from there.
        fragment.categoryId = via;
        // Clearing and notifying before the request removes the previous category's rows at once,
        // instead of leaving them until the response arrives.
        fragment.articleAdapter.getData().clear();
        fragment.articleAdapter.notifyDataSetChanged();
        // Paging restarts at 1, so a later load-more asks for page 2 of the new category.
        fragment.pageNumber = 1;
        CirclePresenter circlePresenter = fragment.presenter;
        String categoryId = fragment.categoryId;
        circlePresenter.requestArticleList(categoryId, fragment.pageNumber);
        ((RecyclerViewX) fragment.getView().findViewById(ViewIds.circleList)).setMoreEnd(false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        Intrinsics.checkParameterIsNotNull(tab, "tab");
    }

    public final CircleFragment fragment;
}
