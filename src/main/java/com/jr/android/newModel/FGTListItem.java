package com.jr.android.newModel;

/**
 * One article of the "find good things" lists.
 */
public class FGTListItem {

    public String id;
    public String shorttitle;
    public String name;
    public String image;
    public String head_img;
    public String talent_name;
}
