package com.jr.android.newModel;

/**
 * One free-order goods.
 */
public class LorreTecList {

    public String site;
    public String goodsId;
    public String taolijin_url;
}
