package com.jr.android.newModel;

import java.util.List;
import org.alnotia.core.model.ApiResponse;

/**
 * Adverts of the privilege (tequan) page.
 */
public class TequanAdvModel extends ApiResponse {

    public DataBean data;

    public static class DataBean {

        public TequanBean tequan;

        public static class TequanBean {

            public List<ListBean> list;

            /**
             * One carousel entry (fields as the privilege page needs them).
             */
            public static class ListBean {

            }
        }
    }
}
