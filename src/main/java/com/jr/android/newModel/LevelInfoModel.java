package com.jr.android.newModel;

/**
 * Upgrade conditions of the levels: level_2 by invites, level_3 and level_4 by gold.
 */
public class LevelInfoModel {

    public LevelInfoPlus level_2;
    public LevelInfo level_3;
    public LevelInfo level_4;

    public LevelInfo getLevel_3() {
        return level_3;
    }
}
