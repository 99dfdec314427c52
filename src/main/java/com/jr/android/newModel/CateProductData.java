package com.jr.android.newModel;

public class CateProductData {

    public String name;
    public boolean hasSelect;

    public String getName() {
        return name;
    }

    public boolean getHasSelect() {
        return hasSelect;
    }
}
