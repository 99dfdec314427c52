/*
 * Click listener that asks PriviegeCenterFragment's presenter to request the category data again,
 * whatever view was clicked.
 */
package app.privilege.dialogs;

import android.view.View;

import com.jr.android.ui.privilege.PriviegeCenterFragment;

/**
 * 请求分类数据点击监听
 */
public final class RequestCategoryClickListener implements View.OnClickListener {
    public final PriviegeCenterFragment fragment;

    public RequestCategoryClickListener(PriviegeCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onClick(View view) {
        // 请求分类
        fragment.presenter.requestCategory();
    }
}
