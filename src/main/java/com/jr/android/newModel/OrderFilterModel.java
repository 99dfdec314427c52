package com.jr.android.newModel;

/**
 * A choice of the order filter popup (a site or a date range); type is the request value.
 */
public class OrderFilterModel {

    public String name;
    public String type;
    public boolean hasSelect;

    public OrderFilterModel(String name, String type, boolean hasSelect) {
        this.name = name;
        this.type = type;
        this.hasSelect = hasSelect;
    }

    public void setHasSelect(boolean hasSelect) {
        this.hasSelect = hasSelect;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public boolean getHasSelect() {
        return hasSelect;
    }
}
