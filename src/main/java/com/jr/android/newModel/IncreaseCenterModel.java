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
        public String id;
        public String nickname;
        public String avatar;
        /** 1 sells yuanbao, 2 buys them. */
        public int type;
        public String yuan_bao;
        public String price;
        public String created_at;
        /** 1 when the offer is the user's own. */
        public int is_self;
    }
}
