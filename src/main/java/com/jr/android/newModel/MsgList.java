package com.jr.android.newModel;

/**
 * One notice of the platform / recommend / system lists.
 */
public class MsgList {

    public String id;
    public String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
