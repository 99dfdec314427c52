/*
 * One level's id with the gold it needs, both as text.
 */
package com.jr.android.newModel;

public class LevelInfo {

    public String level_id;
    public String need_gold;

    public String getLevel_id() {
        return level_id;
    }

    public String getNeed_gold() {
        return need_gold;
    }
}
