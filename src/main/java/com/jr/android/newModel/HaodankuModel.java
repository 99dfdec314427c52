/*
 * One page of GoodsModel rows under data.data, with an int next_page beside them.
 */
package com.jr.android.newModel;

import java.util.List;
import org.alnotia.core.model.ApiResponse;

public class HaodankuModel extends ApiResponse {

    public DataBean data;

    public static class DataBean {

        public int next_page;
        public List<GoodsModel.DataBean> data;
    }
}
