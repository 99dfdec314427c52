// Stand-in for the cmgame (mini games) SDK, which no registry serves: the game account is kept locally and no games are listed.
package com.cmcm.cmgame;

public final class CmGameSdk {
    private static String account;
    private static IGamePlayTimeCallback playTimeCallback;
    private static IGameAccountCallback accountCallback;

    private CmGameSdk() {
    }

    public static void restoreCmGameAccount(String loginInfo) {
        account = loginInfo;
    }

    public static void clearCmGameAccount() {
        account = null;
    }

    public static void setGamePlayTimeCallback(IGamePlayTimeCallback callback) {
        playTimeCallback = callback;
    }

    public static void removeGamePlayTimeCallback() {
        playTimeCallback = null;
    }

    public static void setGameAccountCallback(IGameAccountCallback callback) {
        accountCallback = callback;
    }

    public static void removeGameAccountCallback() {
        accountCallback = null;
    }
}
