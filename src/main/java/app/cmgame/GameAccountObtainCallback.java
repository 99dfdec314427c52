/*
 * Receives the obtained game account string as a Kotlin one-argument function, logs it at error
 * level and passes it unchanged to the activity's game setup.
 */
package app.cmgame;

import com.jr.android.ui.cmGame.CmGameListActivity;
import com.orhanobut.logger.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 游戏账号获取成功之后的callback
 */
public final class GameAccountObtainCallback extends Lambda implements Function1 {
    public final CmGameListActivity activity;

    public GameAccountObtainCallback(CmGameListActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        this.invoke((String) value);
        return Unit.INSTANCE;
    }

    /**
     * A null account is rejected by the Kotlin null check before anything is logged or set up.
     */
    public final void invoke(String it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Logger.e("obtainGameAccount:" + it);
        this.activity.setupGame(it);
    }
}
