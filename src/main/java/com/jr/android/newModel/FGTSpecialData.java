package com.jr.android.newModel;

public class FGTSpecialData {

    public String name;
    public String path;
}
