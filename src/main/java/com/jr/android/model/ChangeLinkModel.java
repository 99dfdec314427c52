/*
 * data holds one converted link in up to three forms: url, short_url and deeplinkUrl. The getters
 * return the public fields unchanged.
 */
package com.jr.android.model;

import org.alnotia.core.model.ApiResponse;

/**
 * A converted (promotion) goods link (turn/goods_turn).
 */
public class ChangeLinkModel extends ApiResponse {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public String url;
        public String short_url;
        public String deeplinkUrl;

        public String getUrl() {
            return url;
        }

        public String getShort_url() {
            return short_url;
        }

        public String getDeeplinkUrl() {
            return deeplinkUrl;
        }
    }
}
