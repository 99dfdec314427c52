/*
 * One comment with avatar and phone; the is_show() getter keeps the field name, without a get
 * prefix, and returns the text as set.
 */
package com.jr.android.newModel;

/**
 * One user comment shown on the privilege page.
 */
public class Feedback {

    public String is_show;
    public String avatar;
    public String phone;
    public String remark;

    public String is_show() {
        return is_show;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemark() {
        return remark;
    }
}
