package com.jr.android.newModel;

import java.util.ArrayList;
import java.util.List;
import org.alnotia.core.model.ApiResponse;

public class IncreaseRecordModel extends ApiResponse {

    public List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One line of the increase record (fields as the missing IncreaseRecordActivity needs them).
     */
    public static class DataBean {

    }
}
