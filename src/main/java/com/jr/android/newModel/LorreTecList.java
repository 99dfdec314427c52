package com.jr.android.newModel;

/**
 * One free-order goods.
 */
public class LorreTecList {

    public String site;
    public String goodsId;
    public String taolijin_url;
    public String title;
    public String picLogo;
    /** The price before the Taobao cash gift (the free-buy refund). */
    public String price;
}
