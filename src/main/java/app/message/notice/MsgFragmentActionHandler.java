package app.message.notice;

import android.content.Intent;

import app.main.ViewIds;

import com.jr.android.ui.notice.MsgFragment;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.alnotia.core.widgets.RecyclerViewX;

/**
 * Reloads the message list when the "refreshMsg" action arrives.
 */
public final class MsgFragmentActionHandler extends Lambda implements Function2 {
    public final MsgFragment fragment;

    public MsgFragmentActionHandler(MsgFragment fragment) {
        super(2);
        this.fragment = fragment;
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
                ((RecyclerViewX)fragment.getView().findViewById(ViewIds.msgRv)).refresh();
            }

            default:
        }
        return false;
    }
}
