/*
 * Both lists start empty, not null, so callers of getAd and getMenu can iterate them without a
 * null check when none were set.
 */
package com.jr.android.newModel;

import com.jr.android.model.HomeModel;
import java.util.ArrayList;
import java.util.List;

/**
 * Advert slots and menu of a page (ad/banner answer).
 */
public class BannerAd {

    public List<HomeModel.DataBean.AdBean> ad = new ArrayList<>();
    public List<HomeModel.DataBean.MenuBean> menu = new ArrayList<>();

    public List<HomeModel.DataBean.AdBean> getAd() {
        return ad;
    }

    public List<HomeModel.DataBean.MenuBean> getMenu() {
        return menu;
    }
}
