/*
 * Wraps one page of audio courses under data.items; each item gives a title, the H5 page it opens,
 * and its counts and date as text.
 */
package com.jr.android.model;

import java.util.List;
import org.alnotia.core.model.ApiResponse;

/**
 * A page of the college voice (audio course) list.
 */
public class VoiceListModel extends ApiResponse {

    public DataBean data;

    public static class DataBean {

        public List<ItemsBean> items;

        public static class ItemsBean {

            public String title;
            public String h5url;
            public String studycount;
            public String sharecount;
            public String created_at;
        }
    }
}
