/*
 * Logs the message of an account update response. The callback holds no state, so one shared
 * instance is created when the class loads and exposed as INSTANCE.
 */
package app.cmgame;

import com.orhanobut.logger.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.alnotia.core.model.ApiResponse;

/**
 * 更新游戏账号之后的callback
 */
public final class GameAccountUpdateCallback extends Lambda implements Function1 {
    public static final GameAccountUpdateCallback INSTANCE;

    public GameAccountUpdateCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        // An argument that is not an ApiResponse fails this cast with a ClassCastException.
        this.invoke((ApiResponse) value);
        return Unit.INSTANCE;
    }

    public final void invoke(ApiResponse it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Logger.e("updateGameAccount it:" + it.msg);
    }

    static {
        GameAccountUpdateCallback callback = new GameAccountUpdateCallback();
        INSTANCE = callback;
    }
}
