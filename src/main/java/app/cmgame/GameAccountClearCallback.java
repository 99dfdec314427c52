/*
 * Turns a one-argument Kotlin function call into a reset of the game list screen. Whatever string
 * arrives is ignored, and the activity is set up with an empty account string instead.
 */
package app.cmgame;

import com.jr.android.ui.cmGame.CmGameListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GameAccountClearCallback extends Lambda implements Function1 {
    public final CmGameListActivity activity;

    public GameAccountClearCallback(CmGameListActivity activity) {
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
        this.activity.setupGame("");
    }
}
