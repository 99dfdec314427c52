package com.jr.android.newModel;

/**
 * A shake prize: type 1 gold, 2 cash; times is the amount, bei the doubling factor.
 */
public class ZjData {

    public String id;
    public String times;
    public String shake_type;
    public int type;
    public int bei;
    public int uptimes;

    public String getId() {
        return id;
    }

    public String getTimes() {
        return times;
    }

    public int getBei() {
        return bei;
    }
}
