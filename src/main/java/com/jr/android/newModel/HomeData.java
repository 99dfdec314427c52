package com.jr.android.newModel;

/**
 * One home column, passed to its list page as JSON.
 */
public class HomeData {

    public String column_id;
    public String column_second_id;
}
