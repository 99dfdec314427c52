/*
 * Adds a data payload to the ApiResponse envelope. Both the result and its DataBean implement
 * Serializable, so the result can be put into an intent or bundle as a Serializable.
 */
package lib.common.res.model;

import org.alnotia.core.model.ApiResponse;

import java.io.Serializable;

/**
 * Goods found from a pasted text, with its commission.
 */
public class CommissionResult extends ApiResponse implements Serializable {

    public DataBean data;

    public static class DataBean implements Serializable {
        public String Site;
        public String GoodsId;
        public String Title;
        public String PicLogo;
        public String Price;
        public String EndPrice;
        public double CouponMoney;
        public double Commission;
    }
}
