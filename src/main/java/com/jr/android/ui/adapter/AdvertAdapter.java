/*
 * Binds each advert row of the home header. Up to four image slots are filled in order from the
 * advert's entries, and the unused slots are hidden. Each slot then gets its own click action,
 * built from this adapter and the whole advert. HomeAdapter creates one of these per header and
 * feeds it the home data's ad list.
 */
package com.jr.android.ui.adapter;

import android.view.View;

import com.jalvonia.www.R;
import com.jr.android.model.HomeModel;
import com.jr.android.ui.home.AdvertFirstClickAction;
import com.jr.android.ui.home.AdvertFourthClickAction;
import com.jr.android.ui.home.AdvertSecondClickAction;
import com.jr.android.ui.home.AdvertThirdClickAction;

import org.alnotia.core.base.BaseAdapter;
import org.alnotia.core.image.ImageLoader2;

import java.util.List;

/**
 * Home advert rows: one to four pictures per advert, each opening its entry's route.
 */
public final class AdvertAdapter extends BaseAdapter<HomeModel.DataBean.AdBean> {
    /**
     * Slot views in display order: entry i of an advert goes to IMAGES[i], so the array's length
     * caps how many entries can show.
     */
    private static final int[] IMAGES = {R.id.imageAdvert1, R.id.imageAdvert2, R.id.imageAdvert3, R.id.imageAdvert4};

    public AdvertAdapter() {
        super(R.layout.item_advert_image, new java.util.ArrayList<>());
    }

    @Override
    public void onBindData(BaseViewHolder holder, int position, HomeModel.DataBean.AdBean itemData, int viewType) {
        List<HomeModel.DataBean.AdBean.ListBeanX> list = itemData.getList();
        // A null list counts as empty, and entries past the fourth are ignored; e.g. six entries
        // give 4, and two entries give 2, which leaves slots 3 and 4 hidden.
        int count = list == null ? 0 : Math.min(list.size(), IMAGES.length);
        for (int i = 0; i < IMAGES.length; i++) {
            // Every slot's visibility is set on every bind, so a recycled row that showed four
            // pictures hides the extra slots for a shorter advert.
            holder.setVisibility(i < count ? View.VISIBLE : View.GONE, IMAGES[i]);
            if (i < count) ImageLoader2.INSTANCE.loadCommonImage(getContext(), list.get(i).getPath(), holder.getImageView(IMAGES[i]));
        }
        // Clicks are bound on all four slots, even hidden ones, and each action receives the full
        // advert rather than a single entry.
        holder.setOnClick(new AdvertFirstClickAction(this, itemData), R.id.imageAdvert1)
                .setOnClick(new AdvertSecondClickAction(this, itemData), R.id.imageAdvert2)
                .setOnClick(new AdvertThirdClickAction(this, itemData), R.id.imageAdvert3)
                .setOnClick(new AdvertFourthClickAction(this, itemData), R.id.imageAdvert4);
    }
}
