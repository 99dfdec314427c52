package com.jr.android.newModel;

/**
 * A privilege (card-key) category tab.
 */
public class Category {

    public String id;
    public String name;
}
