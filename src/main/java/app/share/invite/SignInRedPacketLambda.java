/*
 * Same check as RedPacketShareLambda, reached through the result handler: it reads "type" from the
 * activity of the parent lambda's owner listener and sends "day_share_success" when it equals
 * "signin_redpacket". The string argument is ignored.
 */
package app.share.invite;

import app.feedback.EventBusManager;
import org.alnotia.utils.text.StringUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SignInRedPacketLambda extends Lambda implements Function1 {
    public final ShareResultHandler host;

    public SignInRedPacketLambda(ShareResultHandler host) {
        super(1);
        this.host = host;
    }

    @Override
    public Object invoke(Object value) {
        invoke((String) value);
        return Unit.INSTANCE;
    }

    public final void invoke(String it) {
        // Each link in the host, parent, owner, activity chain is dereferenced without a null
        // check.
        if (!StringUtils.INSTANCE.isEmpty(host.parent.owner.activity.getParams("type", ""))) {

            if (Intrinsics.areEqual(host.parent.owner.activity.getParams(
                    "type",
                    ""
            ), "signin_redpacket")) {
                EventBusManager.INSTANCE.send("day_share_success");
            }
        }
    }
}
