package com.jr.android.newModel;

/**
 * Answer to a like or share: the new count.
 */
public class ActionSuccessModel {

    public String count;

    public String getCount() {
        return count;
    }
}
