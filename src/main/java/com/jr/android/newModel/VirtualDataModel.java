package com.jr.android.newModel;

/**
 * A scrolling "someone just bought" entry of the goods detail.
 */
public class VirtualDataModel {

    public String tips;
    public String avatar;

    public String getTips() {
        return tips;
    }

    public String getAvatar() {
        return avatar;
    }
}
