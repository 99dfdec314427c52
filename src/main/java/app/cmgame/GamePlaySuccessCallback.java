/*
 * Success handler for the game play time request: it logs, broadcasts a "game_success" event
 * through the app's event bus, then closes the game list activity.
 */
package app.cmgame;

import com.jr.android.ui.cmGame.CmGameListActivity;
import com.orhanobut.logger.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.feedback.EventBusManager;

/**
 * 游戏时长接口成功回来之后的callback
 */
public final class GamePlaySuccessCallback extends Lambda implements Function1 {
    public final CmGameListActivity activity;

    public GamePlaySuccessCallback(CmGameListActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        this.invoke((String) value);
        return Unit.INSTANCE;
    }

    public final void invoke(String it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Logger.e("gamePlayTimeCallback suc:");
        // The response string itself is never read; only the fact that the call succeeded matters
        // here.
        EventBusManager.INSTANCE.send("game_success");
        this.activity.finish();
    }
}
