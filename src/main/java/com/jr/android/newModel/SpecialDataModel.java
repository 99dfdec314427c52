package com.jr.android.newModel;

/**
 * A home special column (column_id of products/list).
 */
public class SpecialDataModel {

    public String column_id;
}
