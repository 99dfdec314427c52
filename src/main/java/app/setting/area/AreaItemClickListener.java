/*
 * Handles a click on a row of the third-level area selector. It receives the clicked view, the row
 * position and the row's AreaBean, checks that the view and AreaBean are non-null, and hands the
 * AreaBean to the activity's request method.
 */
package app.setting.area;

import android.view.View;

import com.jr.android.model.AreaModel;
import com.jr.android.ui.setting.area.SelectorAreaActivity3;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AreaItemClickListener extends Lambda implements Function3 {
    public final SelectorAreaActivity3 activity;

    public AreaItemClickListener(SelectorAreaActivity3 selectorAreaActivity3) {
        super(3);
        this.activity = selectorAreaActivity3;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The generic entry point casts its arguments, so callers must pass a View, a Number
        // position and an AreaBean; otherwise a ClassCastException is thrown.
        invoke((View) obj, ((Number) obj2).intValue(), (AreaModel.AreaBean) obj3);
        return Unit.INSTANCE;
    }

    public final void invoke(View view, int i, AreaModel.AreaBean areaBean) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(areaBean, "itemData");
        this.activity.request(areaBean);
    }
}
