package com.jr.android.newModel;

/**
 * A member task (earn_gold_coins/get_count): gold reward and whether it is done.
 */
public class TaskData {

    public String id;
    public String title;
    public String desc;
    public String icon;
    public String gold;
    public boolean isSuccess;
}
