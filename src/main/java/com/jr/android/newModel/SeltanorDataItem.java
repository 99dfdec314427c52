package com.jr.android.newModel;

/**
 * One shop / goods of the selected-goods (seltanor) lists, opened by its site_url.
 */
public class SeltanorDataItem {

    public String site_url;
    public String name;
    public String logo;

    public String getSite_url() {
        return site_url;
    }
}
