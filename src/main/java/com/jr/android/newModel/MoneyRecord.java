package com.jr.android.newModel;

/**
 * One red-packet record; flag 0 is income.
 */
public class MoneyRecord {

    public String money;
    public String created_at;
    public String type_name;
    public String title;
    public int flag;
}
