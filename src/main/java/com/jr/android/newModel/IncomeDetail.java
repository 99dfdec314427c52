package com.jr.android.newModel;

/**
 * One income line (name, amount, count) of a period.
 */
public class IncomeDetail {

    public String name;
    public String money;
    public String count;
}
