package com.jr.android.newModel;

/**
 * One user of the order ranking.
 */
public class OrderRank {

    public String avatar;
    public String nickname;
    public String order_count;
}
