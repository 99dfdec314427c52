package com.jr.android.newModel;

import java.util.List;
import org.alnotia.core.model.ApiResponse;

public class BrandTypeModel extends ApiResponse {

    public List<DataBean> data;

    /** A brand category: its id is the category_id of goods/brand_list. */
    public static class DataBean {
        public String id;
        public String name;
    }

}
