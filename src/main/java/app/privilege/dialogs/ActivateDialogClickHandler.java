/*
 * Two-argument click lambda for a dialog built by PrivilegeNumDialogBinder. A click on the topBgIv
 * view enqueues a request to "cjkm/get_tan_userkm" with no parameters. ActivateSuccessCallback
 * handles the reply, reaching this handler's dialog and owner. Clicks on any other view are
 * ignored.
 */
package app.privilege.dialogs;

import android.app.Dialog;
import android.view.View;

import com.jalvonia.www.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.alnotia.viewHolder.ViewHolder;
import org.alnotia.http.HttpRequest;

/**
 * 激活提示弹窗
 */
public final class ActivateDialogClickHandler extends Lambda implements Function2 {
    public final PrivilegeNumDialogBinder owner;
    /**
     * The dialog that ActivateSuccessCallback dismisses on success.
     */
    public final Dialog dialog;

    public ActivateDialogClickHandler(PrivilegeNumDialogBinder owner, Dialog dialog) {
        super(2);
        this.owner = owner;
        this.dialog = dialog;
    }

    /**
     * Generic Function2 entry point that casts both arguments and forwards them, so arguments of
     * other types throw ClassCastException.
     */
    @Override public Object invoke(Object view, Object vh) {
        invoke((View) view, (ViewHolder) vh);
        return Unit.INSTANCE;
    }

    public final void invoke(View view, ViewHolder vh) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(vh, "vh");
        if (view.getId() == R.id.topBgIv) {
            // 激活
            final HttpRequest.RequestBuilder builder = new HttpRequest.RequestBuilder("cjkm/get_tan_userkm");
            builder.enqueue(new ActivateSuccessCallback(this));

        }
    }
}
