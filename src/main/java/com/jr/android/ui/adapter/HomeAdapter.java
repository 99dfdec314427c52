/*
 * Renders the whole home header as a single row from one HomeModel data object. convert wires four
 * areas in turn: the banner from the carousel paths, a two-row sideways menu, a horizontal strip
 * of specials and a vertical list of adverts. Each nested adapter is created anew on every bind.
 * Each one gets its data only after its layout manager and adapter are set. The menu and special
 * click listeners receive their nested adapter, this adapter and the row holder.
 */
package com.jr.android.ui.adapter;

import android.content.res.Resources;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvonia.www.R;
import com.jr.android.model.HomeModel;
import com.jr.android.ui.home.HomeBannerClickListener;
import com.jr.android.ui.home.HomeBannerImageLoader;
import com.jr.android.ui.home.HomeMenuClickListener;
import com.jr.android.ui.home.SpecialItemClickListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * The home page's header as one list row: the banner, the menu (two rows scrolling sideways), the
 * specials and the advert rows of a HomeModel's data.
 */
public final class HomeAdapter extends BaseQuickAdapter<HomeModel.DataBean, BaseViewHolder> {

    public HomeAdapter() {
        super(R.layout.item_home_header);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeModel.DataBean data) {
        // A null carousel becomes an empty list, so the banner's paths and the click listener's
        // list are built from the same non-null list in the same order.
        List<HomeModel.DataBean.CarouselBean> carousel = data.getCarousel() == null ? new ArrayList<>() : data.getCarousel();
        List<String> paths = new ArrayList<>();
        for (HomeModel.DataBean.CarouselBean bean : carousel) paths.add(bean.getPath());
        Banner banner = holder.getView(R.id.banner);
        // start() runs only after the loader, the images and the listener are set, and a click
        // index on the banner lines up with the carousel list.
        banner.setImageLoader(new HomeBannerImageLoader(this, holder))
                .setImages(paths)
                .setOnBannerListener(new HomeBannerClickListener(carousel, this, holder))
                .start();

        // The menu adapter is held in a Ref so that HomeMenuClickListener reaches the same
        // instance that the list shows.
        Ref.ObjectRef<HomeMenuAdapter> menuAdapter = new Ref.ObjectRef<>();
        // Each menu cell is one fifth of the screen width, so five columns fit across; e.g. a 1080
        // px wide screen gives 216 px cells.
        menuAdapter.element = new HomeMenuAdapter(Resources.getSystem().getDisplayMetrics().widthPixels / 5);
        RecyclerView menuRv = holder.getView(R.id.menuRv);
        // Two rows laid out sideways: items fill column by column and the strip scrolls
        // horizontally.
        menuRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL));
        menuRv.setAdapter(menuAdapter.element);
        menuAdapter.element.setOnItemClickListener(new HomeMenuClickListener(menuAdapter, this, holder));
        menuAdapter.element.setNewData(data.getMenu());

        SpecialAdapter specialAdapter = new SpecialAdapter();
        RecyclerView specialRv = holder.getView(R.id.specialRv);
        specialRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        specialRv.setAdapter(specialAdapter);
        specialAdapter.setOnItemClickListener(new SpecialItemClickListener(specialAdapter, this, holder));
        // Specials flatten the entries of every ad2 group into one list, skipping groups whose
        // list is null; e.g. groups of 2 and 3 entries give 5 cells.
        List<HomeModel.DataBean.AdBean.ListBeanX> specials = new ArrayList<>();
        if (data.getAd2() != null) {
            for (HomeModel.DataBean.AdBean ad : data.getAd2()) if (ad.getList() != null) specials.addAll(ad.getList());
        }
        specialAdapter.setNewData(specials);

        // Each element of getAd becomes one AdvertAdapter row, which shows up to four of its
        // pictures.
        AdvertAdapter advertAdapter = new AdvertAdapter();
        RecyclerView advertRv = holder.getView(R.id.advertRv);
        advertRv.setLayoutManager(new LinearLayoutManager(mContext));
        advertRv.setAdapter(advertAdapter);
        advertAdapter.setNewData(data.getAd());
    }
}
