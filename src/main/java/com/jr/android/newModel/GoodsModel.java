/*
 * Carries goods rows with capitalised field names, unlike GoodsList, so the two types cannot stand
 * in for each other; HaodankuModel reuses DataBean for its pages.
 */
package com.jr.android.newModel;

import java.util.List;
import org.alnotia.core.model.ApiResponse;

public class GoodsModel extends ApiResponse {

    public List<DataBean> data;

    /**
     * One goods of the recommend / you-like / hour lists (capitalised JSON names).
     */
    public static class DataBean {

        public String Site;
        public String GoodsId;
        public String VideoUrl;
        public String Title;
        public String PicLogo;
        public String ShopType;
        public String ShopName;
        public String Price;
        public String EndPrice;
        public String CouponMoney;
        public String Commission;
        public String MonthSale;
        /**
         * The only field in lower camel case, unlike the capitalised ones above.
         */
        public String videoLikeCount;
    }
}
