package com.jr.android.newModel;

/**
 * One member privilege (interest) of a level.
 */
public class InterestsModel {

    public String icon;
    public String title;
    public String des;
}
