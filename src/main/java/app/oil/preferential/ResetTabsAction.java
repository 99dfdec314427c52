/*
 * Zero-argument action that flips the oil number tab's selected state and clears the distance
 * tab's, so after each call at most one of the two tabs is selected. ToggleDistanceAction does the
 * mirror image for the distance tab.
 */
package app.oil.preferential;

import android.widget.TextView;

import com.jr.android.ui.oilPreferential.OilPreferentialActivity;

import app.main.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResetTabsAction extends Lambda implements Function0 {
    public final OilPreferentialActivity $activity;

    public ResetTabsAction(OilPreferentialActivity oilPreferentialActivity) {
        super(0);
        this.$activity = oilPreferentialActivity;
    }

    @Override
    public Object invoke() {
        toggleOilNum();
        return Unit.INSTANCE;
    }

    public final void toggleOilNum() {
        TextView textView = (TextView) this.$activity.findViewById(ViewIds.distanceTv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "distanceTv");
        textView.setSelected(false);
        textView = (TextView) this.$activity.findViewById(ViewIds.oilNumTv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "oilNumTv");
        // The new state is the inverse of the current one, so two calls return the tab to
        // unselected. The distance tab is cleared on every call either way.
        textView.setSelected(!((TextView) this.$activity.findViewById(ViewIds.oilNumTv)).isSelected());
    }
}
