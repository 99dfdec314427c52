/*
 * Failure handler for the game play time request: it ignores the error text it receives and only
 * logs a fixed message. One stateless instance is built when the class loads and shared through
 * INSTANCE.
 */
package app.cmgame;

import com.orhanobut.logger.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 游戏时长接口失败之后的callback
 */
public final class GamePlayFailureCallback extends Lambda implements Function1 {
    public static final GamePlayFailureCallback INSTANCE;

    public GamePlayFailureCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        this.invoke((String) value);
        return Unit.INSTANCE;
    }

    public final void invoke(String it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Logger.e("gamePlayTimeCallback failed:");
    }

    static {
        GamePlayFailureCallback callback = new GamePlayFailureCallback();
        INSTANCE = callback;
    }
}
