/*
 * Handles taps on a pop-up ad dialog built by AdDialogBinder, and both handled taps dismiss the
 * dialog first. The close icon advances the activity's ad counter and asks it to show the next
 * bean. The image opens the route stored on the list entry that the binder displayed.
 */
package app.screen;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.res.core.route.RouteInfo;
import org.alnotia.viewHolder.ViewHolder;

import com.jr.android.newModel.PopAdModel;
import com.jr.android.ui.MainActivity;
import com.jr.android.utils.RouteUtils;
import com.jalvonia.www.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdDialogClickListener extends Lambda implements Function2 {
    public final AdDialogBinder binder;
    public final Dialog dialog;

    public AdDialogClickListener(AdDialogBinder binder, Dialog dialog) {
        super(2);
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object view, Object viewHolder) {
        invoke((View) view, (ViewHolder) viewHolder);
        return Unit.INSTANCE;
    }

    public final void invoke(View view, ViewHolder vh) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(vh, "vh");
        switch (view.getId()) {
            case R.id.closeIv:
                this.dialog.dismiss();
                MainActivity mainActivity = this.binder.activity;
                // The counter is bumped before showPopAdDialog reads it, so the next dialog
                // receives the incremented value; for example, adIndex 0 becomes 1 and 1 is
                // passed.
                mainActivity.adIndex = mainActivity.adIndex + 1;
                this.binder.activity.showPopAdDialog(this.binder.nextBean, this.binder.activity.adIndex);
                return;
            case R.id.imageBg:
                this.dialog.dismiss();
                RouteUtils routeUtils = RouteUtils.INSTANCE;
                Activity activity = this.binder.activity.getActivity();
                // Uses the binder's index, the same entry whose image was loaded, so the route
                // matches the picture that was tapped.
                PopAdModel.DataBean.ListBean listBean = this.binder.bean.getList().get(this.binder.index);
                Intrinsics.checkExpressionValueIsNotNull(listBean, "list[index]");
                RouteInfo routeInfo = listBean.getRoute();
                Intrinsics.checkExpressionValueIsNotNull(routeInfo, "list[index].route");
                routeUtils.navigation(activity, routeInfo);
                return;
            // Any other view id is ignored and the dialog stays open.
            default:
                return;
        }
    }
}
