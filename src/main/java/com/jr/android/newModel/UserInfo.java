package com.jr.android.newModel;

/**
 * The privilege-center user summary: savings and rebate figures as text.
 */
public class UserInfo {

    public String avatar;
    public String phone;
    public String sheng_money;
    public String total_money;
    public String goods_fanli;
    public String goods_info;
    public String eatdrink_fanli;
    public String eatdrink_info;

    public String getAvatar() {
        return avatar;
    }

    public String getPhone() {
        return phone;
    }
}
