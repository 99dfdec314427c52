/*
 * Holds a response made of an int code, a String msg and a DataBean payload. Its six lists reuse
 * the AdBean and MenuBean types nested in HomeModel, and there is no logic.
 */
package com.jr.android.model;

import java.util.ArrayList;
import java.util.List;

public class ADModel {


    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        /**
         * Every list here starts as an empty ArrayList, so it can be iterated without a null check
         * unless something assigns null. The data field above has no initializer and starts null.
         */
        public List<HomeModel.DataBean.AdBean> ad1 = new ArrayList<>();
        public List<HomeModel.DataBean.MenuBean> menu = new ArrayList<>();

        public List<HomeModel.DataBean.MenuBean> menu1 = new ArrayList<>();
        public List<HomeModel.DataBean.MenuBean> menu2 = new ArrayList<>();
        public List<HomeModel.DataBean.AdBean> ad2 = new ArrayList<>();
        public List<HomeModel.DataBean.MenuBean> center = new ArrayList<>();
     }

}
