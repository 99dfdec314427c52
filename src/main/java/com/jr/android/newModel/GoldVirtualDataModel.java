package com.jr.android.newModel;

/**
 * A scrolling "someone just earned" entry.
 */
public class GoldVirtualDataModel {

    public String title;
    public String avatar;

    public String getTitle() {
        return title;
    }

    public String getAvatar() {
        return avatar;
    }
}
