/*
 * Kotlin-style two-argument callback for a dialog view click. It forwards the owning binder's item
 * id, its data and the open dialog to the host's handleDialogClick. The clicked view and holder
 * are only null-checked.
 */
package app.signin.increase;

import android.app.Dialog;
import android.view.View;

import org.alnotia.viewHolder.ViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DialogSelectAction extends Lambda implements Function2 {
    
    public final DialogBindAction owner;
    public final ViewHolder holder;
    public final Dialog dialog;
    
    public DialogSelectAction(DialogBindAction owner, ViewHolder holder, Dialog dialog) {
        // Arity 2 tells the Kotlin runtime that this lambda takes the view and the holder.
        super(2);
        this.owner = owner;
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object view, Object vh) {
        // Bridges the untyped Function2 call to the typed overload; arguments of the wrong type
        // throw ClassCastException here.
        invoke((View) view, (ViewHolder) vh);
        return Unit.INSTANCE;
    }
    
    public final void invoke(View view, ViewHolder vh) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(vh, "vh");
        owner.host.handleDialogClick(owner.item.getId(), owner.data, dialog);
    }
}
