package com.jr.android.newModel;

public class FGTSpecialData {

    public String name;
    public String path;
    /** The talent category of a tab (products/talent "talentcat"). */
    public String talentcat;
}
