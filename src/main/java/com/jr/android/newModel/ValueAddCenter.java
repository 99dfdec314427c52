/*
 * Holds the user's yuan bao and gold coin balances, a ratio and three yb counts, all as strings;
 * only the first three have getters.
 */
package com.jr.android.newModel;

import java.io.Serializable;

/**
 * Value-added centre (yuanbao) figures; passed between screens as a Serializable.
 */
public class ValueAddCenter implements Serializable {

    public String user_yuan_bao;
    public String user_gold_coin;
    public String ratio;
    public String fx_yb_num;
    public String sm_yb_num;
    public String yh_yb_num;

    public String getUser_yuan_bao() {
        return user_yuan_bao;
    }

    public String getUser_gold_coin() {
        return user_gold_coin;
    }

    public String getRatio() {
        return ratio;
    }
}
