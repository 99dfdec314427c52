// Stands in for BaseRecyclerViewAdapterHelper 2.x's MultipleItemRvAdapter (no registry serves 2.x):
// each view type is laid out and bound by its registered BaseItemProvider.
package com.chad.library.adapter.base;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.util.ProviderDelegate;

import java.util.List;

public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {
    protected ProviderDelegate mProviderDelegate;

    public MultipleItemRvAdapter(@Nullable List<T> data) {
        super(data);
    }

    /** The view type of a row; a provider with that viewType() must be registered. */
    protected abstract int getViewType(T t);

    /** Registers the providers on mProviderDelegate; called by finishInitialize. */
    public abstract void registerItemProvider();

    /** Call once from the subclass constructor. */
    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate();
        registerItemProvider();
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = getItem(position);
        return item != null ? getViewType(item) : -0xff;
    }

    @Override
    protected V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseItemProvider<?, ?> provider = mProviderDelegate.getItemProviders().get(viewType);
        if (provider == null) throw new IllegalStateException("no provider for view type " + viewType);
        return createBaseViewHolder(parent, provider.layout());
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(V helper, T item) {
        BaseItemProvider<T, V> provider = mProviderDelegate.getItemProviders().get(helper.getItemViewType());
        provider.mContext = helper.itemView.getContext();
        provider.mData = getData();
        provider.convert(helper, item, helper.getAdapterPosition() - getHeaderLayoutCount());
    }
}
