/*
 * Handles a tap on a voice list row, given as a three-argument Kotlin function of view, position
 * and row data. It opens WebActivity with the row's title and h5url, using the activity returned
 * by VoiceListActivity.getActivity(). The view is only null-checked and the position is not used.
 */
package app.circle.item;

import android.app.Activity;
import android.view.View;

import com.jr.android.model.VoiceListModel;
import com.jr.android.ui.WebActivity;
import com.jr.android.ui.circle.item3.VoiceListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VoiceListItemClickHandler extends Lambda implements Function3 {
    public final VoiceListActivity activity;

    public VoiceListItemClickHandler(VoiceListActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object a, Object b, Object c) {
        // The untyped form casts the three arguments in that order, narrows the boxed position to
        // an int and returns Unit.
        invoke((View) a, ((Number) b).intValue(), (VoiceListModel.DataBean.ItemsBean) c);
        return Unit.INSTANCE;
    }

    public final void invoke(View view, final int index, VoiceListModel.DataBean.ItemsBean itemData) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(itemData, "itemData");
        WebActivity.Companion companion = WebActivity.Companion;
        Activity activity1 = this.activity.getActivity();
        String str = itemData.title;
        // A null title makes this check throw, so WebActivity is not started.
        Intrinsics.checkExpressionValueIsNotNull(str, "itemData.title");
        companion.startAction(activity1, str, itemData.h5url);
    }
}
