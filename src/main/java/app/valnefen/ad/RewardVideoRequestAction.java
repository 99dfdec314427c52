/*
 * Callback that EarnRewardVideoClickListener passes to the reward video loader. When invoked, it
 * asks the EarnActivity's presenter to call requestYYY with the argument "2" and returns Unit.
 */
package app.valnefen.ad;

import com.jr.android.ui.valnefen.yyyPlus.EarnActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RewardVideoRequestAction extends Lambda implements Function0 {

    public final EarnRewardVideoClickListener listener;

    public RewardVideoRequestAction(EarnRewardVideoClickListener listener) {
        super(0);
        this.listener = listener;
    }

    @Override
    public Object invoke() {
        this.listener.activity.getPresenter().requestYYY("2");
        return Unit.INSTANCE;
    }
}
