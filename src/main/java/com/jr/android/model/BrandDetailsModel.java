/*
 * The data object holds the brand's name, shop URL and logo plus items, its goods. Each item
 * carries Site and GoodsId with title, picture, prices and coupon money, all as strings.
 */
package com.jr.android.model;

import java.util.List;
import org.alnotia.core.model.ApiResponse;

/**
 * A brand's shop and goods.
 */
public class BrandDetailsModel extends ApiResponse {

    public DataBean data;

    public static class DataBean {

        public String fq_brand_name;
        public String ShopUrl;
        public String brand_logo;
        public List<ItemsBean> items;

        public static class ItemsBean {

            public String Site;
            public String GoodsId;
            public String Title;
            public String PicLogo;
            public String EndPrice;
            public String CouponMoney;
        }
    }
}
