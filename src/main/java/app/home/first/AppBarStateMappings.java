/*
 * Maps AppBarStateChangeListener.State ordinals to switch case numbers: EXPANDED to 1, COLLAPSED
 * to 2, and every other state stays 0.
 */
package app.home.first;

import lib.common.core.appbar.AppBarStateChangeListener;

/**
 * AppBarLayout 状态到 switch 序号的映射
 */

public final class AppBarStateMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[AppBarStateChangeListener.State.values().length];

    static {
        $EnumSwitchMapping$0[AppBarStateChangeListener.State.EXPANDED.ordinal()] = 1;
        $EnumSwitchMapping$0[AppBarStateChangeListener.State.COLLAPSED.ordinal()] = 2;
    }
}
