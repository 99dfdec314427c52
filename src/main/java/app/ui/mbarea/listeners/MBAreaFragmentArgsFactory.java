/*
 * Kotlin two-argument callback, called with a tab position and that tab's fragment. It builds a
 * Bundle from the model's column id and the second column id of the item at that position, then
 * sets the Bundle as the fragment's arguments.
 */
package app.ui.mbarea.listeners;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.jr.android.newModel.MBAreaModel;
import com.jr.android.newModel.SpecialData;
import com.jr.android.ui.index.motherBody.MBAreaActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Fills each tab fragment with the column ids of its position.
 */
public final class MBAreaFragmentArgsFactory extends Lambda implements Function2 {
    public final List items;
    public final MBAreaModel model;
    public final MBAreaActivity activity;

    public MBAreaFragmentArgsFactory(List items, MBAreaModel model, MBAreaActivity activity) {
        // Arity 2 matches the (position, fragment) pair.
        super(2);
        this.items = items;
        this.model = model;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object position, Object fragment) {
        invoke(((Number) position).intValue(), (Fragment) fragment);
        return Unit.INSTANCE;
    }

    public final void invoke(int position, Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putString("column_id", model.getColumn_id());
        // Position indexes items directly, so it must lie within the list's range and the element
        // must be a SpecialData. Otherwise the get or the cast throws.
        bundle.putString("column_second_id", ((SpecialData) items.get(position)).getColumn_second_id());
        fragment.setArguments(bundle);
    }
}
