/*
 * Kotlin two-argument callback for the nested tab pager. For each (position, tab fragment) pair it
 * copies column_id and column_second_id from the parent fragment's own arguments and adds that
 * tab's id as cid.
 */
package app.ui.xg.listeners;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.jr.android.newModel.TabModel;
import com.jr.android.ui.index.xg.XGListPlusFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Passes the parent's column ids and the tab's category id on to each tab fragment.
 */
public final class XGListPlusFragmentArgsFactory extends Lambda implements Function2 {
    public final List tabs;
    public final XGListPlusFragment fragment;

    public XGListPlusFragmentArgsFactory(List tabs, XGListPlusFragment fragment) {
        super(2);
        this.tabs = tabs;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object position, Object tabFragment) {
        invoke(((Number) position).intValue(), (Fragment) tabFragment);
        return Unit.INSTANCE;
    }

    public final void invoke(int position, Fragment tabFragment) {
        Bundle bundle = new Bundle();
        // The parent fragment's arguments must already be set before any tab is built. A key
        // missing there is stored as null in the new Bundle.
        bundle.putString("column_id", fragment.getArguments().getString("column_id"));
        bundle.putString("column_second_id", fragment.getArguments().getString("column_second_id"));
        // Position indexes tabs directly, so it must be in range and the element must be a
        // TabModel.
        bundle.putInt("cid", ((TabModel) tabs.get(position)).getId());
        tabFragment.setArguments(bundle);
    }
}
