package com.jr.android.model;

/**
 * One fan: contact and estimated contribution figures.
 */
public class FansItem {

    /**
     * Contact fields and the four earnings figures, for today and this month, are all kept as
     * strings.
     */
    public String id;
    public String avatar;
    public String nickname;
    public String weixin_no;
    public String phone;
    public String today_estimate;
    public String thismonth_estimate;
    public String today_direct;
    public String thismonth_direct;
    /**
     * Nested object; only its level_id is read. A missing level_info leaves it null, so
     * getLevel_info().getLevel_id() needs a null check first.
     */
    public LevelInfo level_info;

    /**
     * Each getter returns its public field as it is, with no conversion or default.
     */
    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getWeixin_no() {
        return weixin_no;
    }

    public String getToday_estimate() {
        return today_estimate;
    }

    public String getThismonth_estimate() {
        return thismonth_estimate;
    }

    public String getToday_direct() {
        return today_direct;
    }

    public String getThismonth_direct() {
        return thismonth_direct;
    }

    public LevelInfo getLevel_info() {
        return level_info;
    }

    public static class LevelInfo {

        public String level_id;

        public String getLevel_id() {
            return level_id;
        }
    }
}
