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
     * An offer of the yuanbao market (the gift-giving centre).
     */
    public static class DataBean {

    }
}
