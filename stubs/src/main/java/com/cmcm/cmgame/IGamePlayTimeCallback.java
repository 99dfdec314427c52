// Stand-in for the cmgame SDK play-time callback, which no registry serves (no game is played, so it is never called).
package com.cmcm.cmgame;

public interface IGamePlayTimeCallback {
    void gamePlayTimeCallback(String gameId, int playTimeInSeconds);
}
