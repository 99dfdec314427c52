/*
 * Zero-argument function that finishes the activity reached through the holder's binder, then
 * posts two events: balance_finish, and a homeIndex event whose intent carries index 1.
 */
package app.ui.withdraw;

import android.content.Intent;

import app.feedback.EventBusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishAndNotifyFunction extends Lambda implements Function0 {
    public final InviteClickListener holder;

    public FinishAndNotifyFunction(InviteClickListener inviteClickListener) {
        super(0);
        this.holder = inviteClickListener;
    }

    @Override
    public Object invoke() {
        invokeUnit();
        return Unit.INSTANCE;
    }

    public final void invokeUnit() {
        this.holder.getBinder().getActivity().finish();
        // The events are sent after finish, which only schedules the close, so they still go out
        // from this call.
        EventBusManager.INSTANCE.send("balance_finish");
        EventBusManager.INSTANCE.send(new Intent().putExtra("index", 1), "homeIndex");
    }
}
