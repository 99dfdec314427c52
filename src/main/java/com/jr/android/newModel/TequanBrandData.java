/*
 * Holds a category's id, name and brand_list of TequanBrand entries; brand_list has no initial
 * value, so it is null until assigned.
 */
package com.jr.android.newModel;

import java.util.List;

/**
 * A privilege category with its brands.
 */
public class TequanBrandData {

    public String id;
    public String name;
    public List<TequanBrand> brand_list;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<TequanBrand> getBrand_list() {
        return brand_list;
    }
}
