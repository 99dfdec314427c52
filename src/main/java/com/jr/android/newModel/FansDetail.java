/*
 * Every detail of a fan is a string for display, times, counts and money included; only
 * getWeixin_no has a getter, so all other fields are read directly.
 */
package com.jr.android.newModel;

/**
 * Detail of one fan (dialog_fans_info).
 */
public class FansDetail {

    public String nickname;
    public String avatar;
    public String level_id;
    public String weixin_no;
    public String sign_time;
    public String order_time;
    public String login_time;
    public String income_last_month;
    public String income_this_month;
    public String team_scale;
    public String this_money;
    public String team_money;
    public String this_month_money;
    public String this_month_order_count;
    public String last_month_order_count;

    public String getWeixin_no() {
        return weixin_no;
    }
}
