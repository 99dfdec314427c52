/*
 * Holds one goods' detail; being Serializable, it can be passed whole, and any field added must be
 * serializable too. Display prices and rates are text, while commission figures and coupon times
 * have numeric types.
 */
package com.jr.android.newModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Goods detail (goods/goods_detail). Money values used in arithmetic are doubles; times are seconds.
 */
public class GoodsDetail implements Serializable {

    public String goodsId;
    public String site;
    public String title;
    public String picLogo;
    public String videoUrl;
    public String shopType;
    public String shopName;
    public String shopIcon;
    public String couponurl;
    public String goodsUrl;
    public String price;
    public String endPrice;
    public String couponMoney;
    public String monthSale;
    public String gold;
    public String predictPromotionRate;
    public String commissionPlus;
    public String xiaName;
    public String xiaCommission;
    public String descTxt;
    public String servTxt;
    public String avgTxt;
    /**
     * These four figures read 0.0 when not set, so a missing value looks like zero rather than
     * absent.
     */
    public double detailCommissionLessPlus;
    public double maxCommission;
    public double shareGet;
    public double selfGet;
    public long couponStartTime;
    public long couponEndTime;
    public boolean isCollect;
    /**
     * smallImages starts empty but picList stays null until set, so readers of picList need a null
     * check.
     */
    public List<String> smallImages = new ArrayList<>();
    public List<String> picList;

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }

    public String getTitle() {
        return title;
    }
}
