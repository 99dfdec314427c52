/*
 * Shows a list of lessons in a RecyclerView and picks one of two row layouts for each item. The
 * constructor stores cid and type in the fragment arguments, and the getters read them back,
 * falling back to an empty string. onInitLayout binds the adapter. start then adds the click
 * handler and a divider, and triggers the first load through an ImageTextLoader. refresh records a
 * new cateId and reloads. The nested Adapter maps an item's type to a view type, and its two
 * providers fill the matching rows.
 */
package com.jr.android.ui.circle.item3

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import app.circle.item.IVMainItemClickListener
import app.circle.item.ImageTextLoader
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.jr.android.model.IVMainModel
import com.jalvonia.www.R
import kotlinx.android.synthetic.main.fragment_iv_main.*
import org.alnotia.core.image.ImageLoader2
import org.alnotia.utils.DensityUtils
import org.alnotia.core.base.BaseFragment
import org.alnotia.core.base.activities.QuickListActivity
import org.alnotia.core.widgets.lazyvp.LazyFragmentPagerAdapter

/**
 * The lessons of section [cid] with tab [type]; both are kept in the arguments, which a fragment
 * that the system rebuilds gets back.
 */
class IVMainFragment(cid: String = "", type: String = "") : BaseFragment() ,LazyFragmentPagerAdapter.Laziable {

    init {
        arguments = Bundle().apply { putString("cid", cid); putString("type", type) }
    }

    val cid: String
        get() = arguments?.getString("cid") ?: ""
    val type: String
        get() = arguments?.getString("type") ?: ""

    /**
     * Created with the fragment and kept for its whole life; onInitLayout attaches it to rvXX.
     */
    var adapter = Adapter()

    override fun onInit() {
    }

    override fun start() {
        adapter.setOnItemClickListener(IVMainItemClickListener(this))
        // Adds a divider between rows, drawn with a solid colour drawable.
        rvXX.addItemDecoration(QuickListActivity.DividerItemDecoration(ColorDrawable(Color.parseColor("#F4F4F4"))))
        // The click handler and the decoration are set before this first load, so the rows it
        // produces are already clickable and divided.
        rvXX.refresh(ImageTextLoader(this))
    }

    override fun onInitLayout() {
        rvXX.adapter = adapter
    }

    override fun onBindListener() {
    }

    override fun onResultLayoutResId(): Int {
        return R.layout.fragment_iv_main
    }

    class MainProvider : BaseItemProvider<IVMainModel.ItemsBean, BaseViewHolder>() {
        override fun convert(helper: BaseViewHolder, data: IVMainModel.ItemsBean, position: Int) {
            helper.setText(R.id.titleTv, data.title)
                    .setText(R.id.lookCountTv, data.studycount)
                    .setText(R.id.collectTv, data.collectcount.toString())
                    .setText(R.id.shareTv, data.sharecount.toString())
                    .setText(R.id.dateTv, data.created_at)
            // An is_collect of 1 shows ic_love_focus; any other value shows ic_love_normal. The
            // icon sits to the left of the collect count.
            helper.getView<TextView>(R.id.collectTv)?.let {
                it.setCompoundDrawablesWithIntrinsicBounds(
                        if (data.is_collect == 1)
                            R.drawable.ic_love_focus
                        else
                            R.drawable.ic_love_normal, 0, 0, 0)
            }
            val url = data.cover
            // Corner radius of 10 dp converted to pixels, for example 30 px at a density of 3.
            val radio = DensityUtils.dip2px(mContext, 10f).toInt()
            helper.getView<ImageView>(R.id.coverIv).let {
                ImageLoader2.loadRoundImage(mContext, url, radio, it)
            }
        }

        override fun layout(): Int = R.layout.item_iv_main

        /**
         * View type 0 matches the default that getViewType returns for non-voice items.
         */
        override fun viewType(): Int = 0

    }

    /**
     * Voice rows show only the title, study count, share count and date, with no collect count or
     * cover image.
     */
    class VoiceProvider : BaseItemProvider<IVMainModel.ItemsBean, BaseViewHolder>() {
        override fun convert(helper: BaseViewHolder, data: IVMainModel.ItemsBean, position: Int) {
            helper.setText(R.id.titleTv, data.title)
                    .setText(R.id.lookCountTv, data.studycount)
                    .setText(R.id.shareTv, data.sharecount.toString())
                    .setText(R.id.dateTv, data.created_at)
        }

        override fun layout(): Int = R.layout.item_voice
        override fun viewType(): Int = 1

    }

    class Adapter : MultipleItemRvAdapter<IVMainModel.ItemsBean, BaseViewHolder>(null) {
        /**
         * A type of "3" maps to view type 1, which is VoiceProvider; every other value maps to 0,
         * which is MainProvider.
         */
        override fun getViewType(bean: IVMainModel.ItemsBean): Int {
            if (bean.type == "3") {
                return 1
            }
            return 0
        }

        override fun registerItemProvider() {
            mProviderDelegate.registerProvider(MainProvider())
            mProviderDelegate.registerProvider(VoiceProvider())
        }

        init {
            // finishInitialize must run before the adapter binds any row, because it leads to
            // registerItemProvider filling mProviderDelegate with both providers.
            finishInitialize()
        }
    }

    var cateId = ""

    /**
     * Stores the new category before reloading, so anything that reads cateId during the reload
     * sees the new value.
     */
    fun refresh(cateId: String) {
        this.cateId = cateId
        rvXX.refresh()
    }

}
