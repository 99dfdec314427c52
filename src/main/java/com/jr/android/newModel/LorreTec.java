package com.jr.android.newModel;

import java.util.List;

/**
 * Free-order (new user) state: is_newuser 1 = new user, is_buys non-zero = already bought.
 */
public class LorreTec {

    public String share_url;
    public int is_newuser;
    public int is_buys;
    /** The free goods of this page. */
    public List<LorreTecList> list;

    public String getShare_url() {
        return share_url;
    }
}
