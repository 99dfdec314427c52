/*
 * Footprints carry the same per-goods fields as the items of CollectModel: id, product_id, site,
 * title, picture, shop type, prices, coupon, commission and monthly sales.
 */
package com.jr.android.model;

import java.util.List;
import org.alnotia.core.model.ApiResponse;

/**
 * The user's browsing footprints (viewed goods).
 */
public class FooterModel extends ApiResponse {

    public DataBean data;

    public static class DataBean {

        public List<ItemsBean> items;

        public static class ItemsBean {

            public String id;
            public String product_id;
            public String site;
            public String goodsTitle;
            public String PicLogo;
            public String ShopType;
            public String Price;
            public String EndPrice;
            public String CouponMoney;
            public String CouponUrl;
            public String Commission;
            public String MonthSale;
        }
    }
}
