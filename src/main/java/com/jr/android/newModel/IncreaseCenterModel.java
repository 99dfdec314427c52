package com.jr.android.newModel;

import java.util.ArrayList;
import java.util.List;
import org.alnotia.core.model.ApiResponse;

public class IncreaseCenterModel extends ApiResponse {

    public List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A gift of the gift-giving centre (fields as the missing IncreaseCenterActivity needs them).
     */
    public static class DataBean {

    }
}
