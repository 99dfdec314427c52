// Stand-in for the cmgame SDK account callback, which no registry serves.
package com.cmcm.cmgame;

public interface IGameAccountCallback {
    void onGameAccount(String loginInfo);
}
