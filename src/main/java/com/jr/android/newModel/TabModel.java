package com.jr.android.newModel;

/**
 * A tab of the flash-sale list pages; id is sent as cid.
 */
public class TabModel {

    public int id;
    public String name;

    public int getId() {
        return id;
    }
}
