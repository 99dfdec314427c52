package com.jr.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.advert.banner.GoodsListCallback;
import app.api.endpoints.ApiUrls;
import kotlin.jvm.internal.Ref;

import org.alnotia.http.HttpRequest;

/**
 * The goods of one category, a batch at a time: each load asks for the next page and shows it in
 * place of the last one (GoodsListCallback).
 */
public class CategoryView extends RecyclerView {
    private BaseQuickAdapter mAdapter;
    private final Ref.IntRef page = new Ref.IntRef();
    private String cateId = "";

    public CategoryView(Context context) {
        this(context, null);
    }

    public CategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        page.element = 1;
    }

    /** The adapter that shows the goods; it is also the RecyclerView's adapter. */
    public void setAdapter(BaseQuickAdapter adapter) {
        mAdapter = adapter;
        super.setAdapter(adapter);
    }

    /** Shows the first batch of the category. */
    public void load(String cateId) {
        this.cateId = cateId == null ? "" : cateId;
        page.element = 1;
        loadNext();
    }

    /** Replaces the goods shown with the next batch. */
    public void loadNext() {
        new HttpRequest.RequestBuilder(ApiUrls.goodList)
                .addParams("cid", cateId)
                .addParams("page", page.element)
                .enqueue(new GoodsListCallback(page, this));
    }

    /** For GoodsListCallback, which fills the adapter. */
    public static BaseQuickAdapter access$getMAdapter$p(CategoryView view) {
        return view.mAdapter;
    }
}
