/*
 * Runs after an image save: it broadcasts "ChangeCopy" on the event bus, then shows a saved toast
 * on the owning click listener's activity. The string argument is ignored.
 */
package app.share.miniprogram;

import app.feedback.EventBusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SaveSuccessLambda extends Lambda implements Function1 {
    public final MiniProgramShareClickListener owner;

    public SaveSuccessLambda(MiniProgramShareClickListener owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object value) {
        invoke((String) value);
        return Unit.INSTANCE;
    }

    public final void invoke(String it) {
        EventBusManager.INSTANCE.send("ChangeCopy");
        owner.activity.toast("保存成功");
    }
}
