/*
 * One page of brands in data.datas; next_page is an int beside the list, so an unset value reads
 * 0.
 */
package com.jr.android.newModel;

import java.util.List;
import org.alnotia.core.model.ApiResponse;

public class BrandListModel extends ApiResponse {

    public DataBeanX data;

    public static class DataBeanX {

        public int next_page;
        public List<DataBean> datas;

        public static class DataBean {

            public String id;
            public String fq_brand_name;
            public String brand_logo;
            public String introduce;
        }
    }
}
