/*
 * Displays one category card: a title, a background image, a "more" action, an optional short
 * name, and a horizontal list of carousel items. setupData copies fields from a
 * CirItemModel3.DataBean into the inflated layout. The first call also configures the
 * RecyclerViewX and stores the nested Adapter in the root view's tag. Later calls reuse that tag
 * to push new carousel data, so the view can be rebound without stacking extra item decorations.
 */
package com.jr.android.ui.circle.item3

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import app.circle.item.IVMainClick
import app.circle.item.SchoolItemClickListener

import com.jr.android.model.CirItemModel3
import com.jalvonia.www.R

import org.alnotia.utils.DensityUtils
import org.alnotia.utils.text.StringUtils
import org.alnotia.viewHolder.ViewHolder

import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.base.activities.QuickListActivity
import org.alnotia.core.widgets.RecyclerViewX

class IVMainViewGroup constructor(
    context: Context,
    attr: AttributeSet? = null
) : FrameLayout(context, attr) {
    var model: CirItemModel3.DataBean? = null
    val holder: ViewHolder

    var adapter = Adapter()

    init {
        View.inflate(context, R.layout.include_cir_img_video, this).also {
            holder = ViewHolder(it)
        }

        // Item clicks in the carousel list go to SchoolItemClickListener, which gets this view and
        // its context.
        adapter.onItemClickListener = SchoolItemClickListener(this, context)
    }


    fun setupData(model: CirItemModel3.DataBean) {
        this.model = model

        holder.setText(R.id.titleTv, model.name)
            .setImg(R.id.bgIv, model.bg_img)
            .setOnClick(IVMainClick(this@IVMainViewGroup, model), R.id.moreTv)
            .setVisibility(if (StringUtils.isEmpty(model.short_name)) View.GONE else View.VISIBLE, R.id.titleTv2)
            .setText(R.id.titleTv2, "" + model.short_name)

        holder.getTextView(R.id.titleTv2)?.let {
            it.setTextColor(Color.parseColor(
                when (model.is_lock) {
                    0 -> {
                        "#333333"
                    }
                    else -> {
                        "#EFA71D"
                    }
                }
            ))
        }

        val rvX = holder.getView<RecyclerViewX>(R.id.rvX)

        // A null tag marks the first bind. Setup runs once here, so repeated setupData calls do
        // not add another divider decoration.
        if (holder.itemView.tag == null) {
            rvX?.loadMoreEnable(false)
            rvX?.setAdapter(adapter)
            rvX?.addItemDecoration(
                QuickListActivity.DividerItemDecoration(
                    ColorDrawable(Color.parseColor("#FFFFFF")),
                    0f,
                    DensityUtils.dip2px(context!!, 6f).toInt()
                )
            )
            holder.itemView.tag = adapter
        }

        holder.itemView.tag?.let {
            if (it is Adapter) {
                // isLock is true only when is_lock is 0, the opposite sense of the raw flag.
                it.isLock = model.is_lock == 0
                it.setNewData(model.carousel)
            }
        }

    }


    /**
     * Binds each carousel entry to item_cir_img_video, filling the title, study count, and cover
     * image with corners rounded by 5dp converted to pixels.
     */
    class Adapter : BaseAdapter<CirItemModel3.DataBean.CarouselBean>(R.layout.item_cir_img_video) {
        var isLock = false

        override fun onBindData(
            holder: BaseViewHolder,
            position: Int,
            itemData: CirItemModel3.DataBean.CarouselBean,
            viewType: Int
        ) {
            holder.setText(R.id.titleTv, itemData.title)
                .setText(R.id.lookCountTv, itemData.studycount)
                .setImgUrlRoundRect(R.id.coverIv, itemData.cover, DensityUtils.dip2px(context, 5f))

        }

    }
}
