/*
 * Holds three income figures as strings, all, today_num and this_month, read through plain
 * getters.
 */
package com.jr.android.newModel;

public class OperationCenterIncome {

    public String all;
    public String today_num;
    public String this_month;

    public String getAll() {
        return all;
    }

    public String getToday_num() {
        return today_num;
    }

    public String getThis_month() {
        return this_month;
    }
}
