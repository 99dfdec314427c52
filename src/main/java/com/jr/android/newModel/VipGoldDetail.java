package com.jr.android.newModel;

/**
 * One line of the gold record.
 */
public class VipGoldDetail {

    public String remarks;
    public String created_at;
    public String num;
}
