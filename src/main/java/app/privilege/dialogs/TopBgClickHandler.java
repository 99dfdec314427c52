/*
 * Two-argument click lambda for the dialog bound by PrivilegeJoinCountDialogBinder. A click on
 * topBgIv enqueues a request to "cjkm/get_tan_userkm". ActivateCodeCallback then dismisses this
 * dialog and updates the cached user on success. It matches ActivateDialogClickHandler except for
 * its owner type and callback.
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
 * 顶部点击
 */
public final class TopBgClickHandler extends Lambda implements Function2 {
    /**
     * Dialog that ActivateCodeCallback closes once the server reports success.
     */
    public final Dialog dialog;
    public final PrivilegeJoinCountDialogBinder owner;

    public TopBgClickHandler(PrivilegeJoinCountDialogBinder owner, Dialog dialog) {
        super(2);
        this.owner = owner;
        this.dialog = dialog;

    }

    @Override
    public Object invoke(Object t, Object t1) {
        invoke((View) t, (ViewHolder) t1);
        return Unit.INSTANCE;
    }

    public final void invoke(View view, ViewHolder vh) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(vh, "vh");
        // Other views in the dialog do nothing here.
        if (view.getId() == R.id.topBgIv) {
            // 激活
            final HttpRequest.RequestBuilder builder = new HttpRequest.RequestBuilder("cjkm/get_tan_userkm");

            builder.enqueue(new ActivateCodeCallback(this));
        }
    }
}
