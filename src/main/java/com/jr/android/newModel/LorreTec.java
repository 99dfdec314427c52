package com.jr.android.newModel;

/**
 * Free-order (new user) state: is_newuser 1 = new user, is_buys non-zero = already bought.
 */
public class LorreTec {

    public String share_url;
    public int is_newuser;
    public int is_buys;

    public String getShare_url() {
        return share_url;
    }
}
