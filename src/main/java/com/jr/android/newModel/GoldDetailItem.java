package com.jr.android.newModel;

/**
 * One line of the points (integral) detail list.
 */
public class GoldDetailItem {

    public String remarks;
    public String created_at;
    public String num;
}
