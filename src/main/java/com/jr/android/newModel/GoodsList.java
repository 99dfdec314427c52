/*
 * Rows are read through getters, one for each field except route, which must be read as a public
 * field. isAd is an int that reads 0 when not set, which makes an unset row a goods.
 */
package com.jr.android.newModel;

import app.res.core.route.RouteInfo;

/**
 * One goods (or, with isAd 1, an advert slot: name, path, route) of a goods list. Prices are text.
 */
public class GoodsList {

    /**
     * Goods fields are all text, prices and counts included, so any arithmetic on them needs
     * parsing first.
     */
    public String goodsId;
    public String site;
    public String title;
    public String shortTitle;
    public String picLogo;
    public String videoUrl;
    public String shopType;
    public String shopName;
    public String price;
    public String endPrice;
    public String couponMoney;
    public String commission;
    public String monthSale;
    public String couponSurplus;
    public String couponTotal;
    /**
     * Selects the row kind: 1 makes name, path and route the content; any other value means a
     * goods.
     */
    public int isAd;
    public String name;
    public String path;
    /**
     * The only field without a getter.
     */
    public RouteInfo route;

    public String getGoodsId() {
        return goodsId;
    }

    public String getSite() {
        return site;
    }

    public String getTitle() {
        return title;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public String getPicLogo() {
        return picLogo;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getShopType() {
        return shopType;
    }

    public String getShopName() {
        return shopName;
    }

    public String getPrice() {
        return price;
    }

    public String getEndPrice() {
        return endPrice;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public String getCommission() {
        return commission;
    }

    public String getMonthSale() {
        return monthSale;
    }

    public String getCouponSurplus() {
        return couponSurplus;
    }

    public String getCouponTotal() {
        return couponTotal;
    }

    public int getIsAd() {
        return isAd;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
