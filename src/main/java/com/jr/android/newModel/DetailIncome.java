package com.jr.android.newModel;

/**
 * One line of the balance detail list.
 */
public class DetailIncome {

    public String name;
    public String month;
    public String money;
}
