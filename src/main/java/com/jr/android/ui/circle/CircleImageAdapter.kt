package com.jr.android.ui.circle

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvonia.www.R
import org.alnotia.core.base.BaseAdapter

/** The image grid of a circle post (three columns); a tap opens the viewer through onItemClick. */
class CircleImageAdapter : BaseAdapter<String>(R.layout.item_circle_img) {

    override fun onBindData(holder: BaseViewHolder, position: Int, itemData: String, viewType: Int) {
        holder.setImgUrl(R.id.imgIv, itemData)
    }

    companion object {
        /** The grid adapter of [rv], made and installed on first use. */
        fun setup(rv: RecyclerView): CircleImageAdapter {
            (rv.adapter as? CircleImageAdapter)?.let { return it }
            rv.layoutManager = GridLayoutManager(rv.context, 3)
            rv.isNestedScrollingEnabled = false
            return CircleImageAdapter().also { rv.adapter = it }
        }
    }
}
