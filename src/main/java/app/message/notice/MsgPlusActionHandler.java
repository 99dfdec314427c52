package app.message.notice;

import android.content.Intent;

import app.main.ViewIds;

import com.jr.android.ui.notice.MsgPlusActivity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.alnotia.core.widgets.RecyclerViewX;

/**
 * Reloads the message list when the "refreshMsg" action arrives.
 */
public final class MsgPlusActionHandler extends Lambda implements Function2 {
    public final MsgPlusActivity activity;

    public MsgPlusActionHandler(MsgPlusActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object action, Object intent) {
        return invoke((String) action, (Intent) intent);
    }

    public final boolean invoke(String action, Intent intent) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        switch (action) {
            case "refreshMsg": {
                ((RecyclerViewX)activity.findViewById(ViewIds.msgRv)).refresh();
            }

            default:
        }
        return false;
    }
}
