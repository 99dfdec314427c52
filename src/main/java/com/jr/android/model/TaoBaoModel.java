package com.jr.android.model;

import java.util.List;

import org.alnotia.core.model.ApiResponse;

/**
 * The Taobao channel page (home/taobao): a background picture, the channel's menu entries and one
 * banner entry under them; each entry opens its route.
 */
public class TaoBaoModel extends ApiResponse {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String background_image;
        public List<HomeModel.DataBean.MenuBean> menu;
        public HomeModel.DataBean.MenuBean banner;
    }
}
