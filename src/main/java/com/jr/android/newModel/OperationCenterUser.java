/*
 * Holds the operation-centre user's avatar, nickname, level name, area name and expiry, all as
 * strings read through getters.
 */
package com.jr.android.newModel;

public class OperationCenterUser {

    public String avatar;
    public String nickname;
    public String level_name;
    public String area_name;
    /**
     * Kept as a string, so no date format is checked here.
     */
    public String expire_at;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLevel_name() {
        return level_name;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getExpire_at() {
        return expire_at;
    }
}
