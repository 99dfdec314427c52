package com.jr.android.newModel;

/**
 * An entry of the goods detail action menu (1 messages, 2 home, 3 search, 4/5 collections).
 */
public class MenuModel {

    public int id;
}
