/*
 * Callback created by EarnRewardVideoClickListener for the reward video loader. When invoked, it
 * shows a retry toast on the EarnActivity and returns Unit.
 */
package app.valnefen.ad;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RewardVideoErrorToast extends Lambda implements Function0 {

    public final EarnRewardVideoClickListener listener;

    public RewardVideoErrorToast(EarnRewardVideoClickListener listener) {
        super(0);
        this.listener = listener;
    }

    @Override
    public Object invoke() {
        this.listener.activity.toast("请重试");
        return Unit.INSTANCE;
    }
}
