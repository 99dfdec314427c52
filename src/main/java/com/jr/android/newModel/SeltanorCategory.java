package com.jr.android.newModel;

/**
 * A category tab of the selected-goods (seltanor) screen; isCheck marks the chosen one.
 */
public class SeltanorCategory {

    public String id;
    public String name;
    public boolean isCheck;

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return isCheck;
    }
}
