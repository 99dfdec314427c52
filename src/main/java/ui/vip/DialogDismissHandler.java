/*
 * Click callback for views in a dialog. Whichever view is clicked, it dismisses the dialog given
 * at construction, after checking that both arguments are non-null.
 */
package ui.vip;

import android.app.Dialog;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.alnotia.viewHolder.ViewHolder;

public final class DialogDismissHandler extends Lambda implements Function2 {
    public final Dialog dialog;

    public DialogDismissHandler(Dialog dialog) {
        super(2);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object view, Object vh) {
        invoke((View) view, (ViewHolder) vh);
        return Unit.INSTANCE;
    }

    public final void invoke(View view, ViewHolder vh) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(vh, "vh");
        view.getId();
        // Dismissal is the only visible effect, so every click on a wired view closes the dialog.
        this.dialog.dismiss();
    }
}
