/*
 * Kotlin two-argument callback that builds each tab fragment's argument Bundle from its position
 * and sets it on that fragment. Position 0 gets only the tag string under "data". Every other
 * position gets the model's column id and a "type" flag. Positions 1 and 2 also get the second
 * column id of the bangdan or dajiamai section.
 */
package app.ui.xg.listeners;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.jr.android.newModel.XGModel;
import com.jr.android.ui.index.xg.XGActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Fills each tab fragment with its arguments: the first tab gets the raw data,
 * the others the column ids of the ranking or best-seller section.
 */
public final class XGFragmentArgsFactory extends Lambda implements Function2 {
    public final XGModel model;
    public final XGActivity activity;
    public final String tag;

    public XGFragmentArgsFactory(XGModel model, XGActivity activity, String tag) {
        super(2);
        this.model = model;
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object position, Object fragment) {
        invoke(((Number) position).intValue(), (Fragment) fragment);
        return Unit.INSTANCE;
    }

    public final void invoke(int position, Fragment fragment) {
        Bundle bundle = new Bundle();
        if (position == 0) {
            bundle.putString("data", tag);
        } else {
            // A position above 2 still receives column_id and type false, but no column_second_id.
            if (position == 1) {
                bundle.putString("column_second_id", model.getBangdan().getColumn_second_id());
            } else if (position == 2) {
                bundle.putString("column_second_id", model.getDajiamai().getColumn_second_id());
            }
            bundle.putString("column_id", model.getColumn_id());
            // type is true only for position 1. For example, position 2 stores false.
            bundle.putBoolean("type", position == 1);
        }
        fragment.setArguments(bundle);
    }
}
