package com.jr.android.newModel;

/**
 * One line of the shake log (danmaku); type "2" is cash.
 */
public class YYYItem {

    public String name;
    public String avatar;
    public String date;
    public String times;
    public String type;
}
