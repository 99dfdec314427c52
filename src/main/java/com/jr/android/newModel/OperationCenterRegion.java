/*
 * Holds three regional figures as strings, all, today_num and order_num, read through plain
 * getters; no arithmetic happens here.
 */
package com.jr.android.newModel;

public class OperationCenterRegion {

    public String all;
    public String today_num;
    public String order_num;

    public String getAll() {
        return all;
    }

    public String getToday_num() {
        return today_num;
    }

    public String getOrder_num() {
        return order_num;
    }
}
