package com.jr.android.newModel;

/**
 * Goods listing of one category, passed to the classify goods screen as JSON.
 */
public class ClassifyGoodsModel {

    public String site;
    public String type;
    public String eliteId;
    public String order_by;
    public String sort;
    public String children_id;
}
