/*
 * Zero-argument action that flips the distance tab's selected state and clears the oil number
 * tab's, so after each call at most one tab is selected; it mirrors ResetTabsAction.
 */
package app.oil.preferential;

import android.widget.TextView;

import com.jr.android.ui.oilPreferential.OilPreferentialActivity;

import app.main.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToggleDistanceAction extends Lambda implements Function0 {
    public final OilPreferentialActivity $activity;

    public ToggleDistanceAction(OilPreferentialActivity oilPreferentialActivity) {
        super(0);
        this.$activity = oilPreferentialActivity;
    }

    @Override
    public Object invoke() {
        toggleDistance();
        return Unit.INSTANCE;
    }

    public final void toggleDistance() {
        TextView textView = (TextView) this.$activity.findViewById(ViewIds.distanceTv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "distanceTv");
        // Reads the current state from a fresh lookup of the same view and sets its inverse, so a
        // selected tab becomes unselected and an unselected one becomes selected.
        textView.setSelected(!((TextView) this.$activity.findViewById(ViewIds.distanceTv)).isSelected());
        textView = (TextView) this.$activity.findViewById(ViewIds.oilNumTv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "oilNumTv");
        // Cleared unconditionally, even when the distance tab was just turned off, so both tabs
        // can end up unselected.
        textView.setSelected(false);
    }
}
