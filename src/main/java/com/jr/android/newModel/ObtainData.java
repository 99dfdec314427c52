/*
 * Groups two money figures, the last collection time, a Total of friend counts and the friend
 * list; each is read through its own getter.
 */
package com.jr.android.newModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Earn-together state: collected money, friends at work, last collection time (quqian/getlist).
 */
public class ObtainData {

    public String money;
    public String quqian_money;
    public long last_quqian_time;
    public Total total;
    /**
     * Starts as an empty list, so it is never null unless something assigns null.
     */
    public List<ObtainItem> list = new ArrayList<>();

    public String getMoney() {
        return money;
    }

    public String getQuqian_money() {
        return quqian_money;
    }

    public long getLast_quqian_time() {
        return last_quqian_time;
    }

    public Total getTotal() {
        return total;
    }

    public List<ObtainItem> getList() {
        return list;
    }

    /**
     * Two friend counts, tasking and restting, kept as ints and read through getters.
     */
    public static class Total {

        public int tasking;
        public int restting;

        public int getTasking() {
            return tasking;
        }

        public int getRestting() {
            return restting;
        }
    }
}
