/*
 * Called with a string after sharing, which it ignores: when the owning activity's "type"
 * parameter is non-empty and equals "signin_redpacket", it broadcasts "day_share_success" on the
 * event bus; any other type does nothing.
 */
package app.share.invite;

import app.feedback.EventBusManager;
import org.alnotia.utils.text.StringUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RedPacketShareLambda extends Lambda implements Function1 {
    public final ShareClickListener owner;

    public RedPacketShareLambda(ShareClickListener owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object value) {
        invoke((String) value);
        return Unit.INSTANCE;
    }

    public final void invoke(String it) {
        // With the "" default, a missing parameter fails this check and skips the equality test.
        if (!StringUtils.INSTANCE.isEmpty(owner.activity.getParams("type", ""))) {
            if (Intrinsics.areEqual(owner.activity.getParams("type", ""), "signin_redpacket")) {
                EventBusManager.INSTANCE.send("day_share_success");
            }
        }
    }
}
