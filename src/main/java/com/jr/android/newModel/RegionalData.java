package com.jr.android.newModel;

import java.io.Serializable;

/**
 * A region (province / city / county) and the price of its partner seat; sent as a Serializable.
 */
public class RegionalData implements Serializable {

    public String id;
    public String area;
    public String area_code;
    public String type_name;
    public String every_price;
    public String end_price;
    public String old_price;

    public String getId() {
        return id;
    }

    public String getArea_code() {
        return area_code;
    }
}
