package com.jr.android.newModel;

/**
 * Wallet balance: amount (cash), gold_money (red packets), bound Alipay account.
 */
public class GoldBalance {

    public String amount;
    public String gold_money;
    public String alipay_account;

    public String getGold_money() {
        return gold_money;
    }

    public String getAlipay_account() {
        return alipay_account;
    }
}
