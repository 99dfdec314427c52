package org.alnotia.core.base

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.util.Linkify
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.AdapterView
import android.widget.Checkable
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.Size
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import org.alnotia.core.image.ImageLoader2

import com.orhanobut.logger.Logger

import kotlin.math.round

/**
 * 通用适配器  封装了上拉加载更多   下拉刷新处理
 */
abstract class BaseAdapter<M>(resId: Int, dataList: List<M> = ArrayList()) :
    BaseQuickAdapter<M, BaseAdapter.BaseViewHolder>(resId, dataList) {

    var context = mContext
    @JvmField internal var lastTime: Long = 0L // read by app.core.ItemClickListener

    var parent: RecyclerView? = null
    private var isBinding = false
    abstract fun onBindData(holder: BaseViewHolder, position: Int, itemData: M, viewType: Int)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.parent = recyclerView
        // Replaces the context taken at construction with the RecyclerView's own once attached.
        this.context = recyclerView.context
    }

    override fun convert(helper: BaseViewHolder, item: M) {
        setupLayout(helper, helper.adapterPosition)
        setupListener(helper)
        // Adapter positions count header rows, so subtracting headerLayoutCount gives the index
        // into data. With one header, adapter position 3 binds data index 2.
        val position = helper.adapterPosition - headerLayoutCount
        // getItem returns null for an index outside data, and then the row is left unbound.
        val data = getItem(position) ?: return
        isBinding = true
        try {
            this.onBindData(helper, position, data, helper.itemViewType)
        } finally {
            isBinding = false
        }
    }

    // the last item keeps the full bottom margin and padding, the others get half of it
    private fun setupLayout(helper: BaseViewHolder, pos: Int): Unit {
        // The cast throws unless the item view already carries RecyclerView layout params.
        val params = helper.itemView.layoutParams as RecyclerView.LayoutParams
        // For every row but the last, a positive bottom margin is halved a second time. For
        // example, onResultMargin 16 in a vertical list gives top 8, left and right 16, and bottom
        // 8 on the last row but 4 on the others. Zero or negative values are never halved.
        params.setMargins(onResultMarginLeft(pos).toInt(), onResultMarginTop(pos).toInt(),
            onResultMarginRight(pos).toInt(),
            if (pos == headerLayoutCount + data.size - 1) onResultMarginBottom(pos).toInt() else if (onResultMarginBottom(pos) > 0) onResultMarginBottom(pos).toInt() / 2 else 0)

        // Bottom padding follows the same rule as the margin: it is full on the last row and half
        // of a positive value elsewhere.
        helper.itemView.setPadding(
                onResultPaddingLeft(pos).toInt(), onResultPaddingTop(pos).toInt(),
                onResultPaddingRight(pos).toInt(), if (pos == headerLayoutCount + data.size - 1) onResultPaddingBottom(pos).toInt() else if (onResultPaddingBottom(pos) > 0) onResultPaddingBottom(pos).toInt() / 2 else 0
        )
    }


    @JvmField internal var mOnCheckedChangedListener: ((view: View, isChecked: Boolean, position: Int, itemData: M) -> Unit)? = null
    private var checkedChangedResId: IntArray = IntArray(0) //一个 或者 多个 checkBox id
    private fun setupListener(helper: BaseViewHolder): Unit {

        if (this.mOnCheckedChangedListener != null) {
            // A listener with no ids installs nothing.
            if (this.checkedChangedResId.isEmpty()) return
            for (i in this.checkedChangedResId) {
                val view = helper.getView<View>(i)
                if (view is CompoundButton) {
                    // The position is read from helper when the box is toggled, not when it is
                    // bound, so it follows the row if it has moved.
                    view.setOnCheckedChangeListener { btn, isChecked ->
                        if (isBinding) return@setOnCheckedChangeListener
                        this.mOnCheckedChangedListener?.invoke(
                                btn,
                                isChecked,
                                helper.adapterPosition - headerLayoutCount,
                                this.data[helper.adapterPosition - headerLayoutCount])
                    }
                } else {
                    // A missing view or a view that is not a CompoundButton is logged and skipped
                    // rather than thrown.
                    Logger.e("列表选择事件错误：", String.format(
                            "from%s id:%d类型不正确，无法设置OnCheckedChangedListener",
                            context.javaClass.simpleName,
                            i))
                }
            }
        }
    }

    /**
     * Replaces any earlier listener and ids. Rows pick up the change only when they are next
     * bound.
     */
    fun onCheckedChanged(onCheckedChangedListener: (view: View, isChecked: Boolean, position: Int, itemData: M) -> Unit, @Size(min = 1) vararg checkedChangedResId: Int) {
        this.checkedChangedResId = checkedChangedResId
        this.mOnCheckedChangedListener = onCheckedChangedListener
    }

    fun onItemClick(onItemClickListener: (view: View, position: Int, itemData: M) -> Unit) {
        this.setOnItemClickListener { _, view, pos -> onItemClickListener.invoke(view, pos, this.data[pos]) }
    }


    fun refresh(status: Boolean, refreshLayout: SmartRefreshLayout, dataList: List<M>? = null, adapter: BaseAdapter<M>? = null, hasStatusShow: Boolean = true) {
        // The work runs 10 ms later on the refresh layout's view, so it happens on the main thread
        // after the caller returns.
        refreshLayout.layout.postDelayed({
            // The adapter argument, when given, receives the data instead of this one.
            val target = adapter ?: this
            refreshLayout.finishRefresh(status)
            // A failed call or an empty list both clear the list when hasStatusShow is true. When
            // it is false the old rows stay.
            if (status && !dataList.isNullOrEmpty()) {
                // toMutableList makes a new list, so later addData calls never write into the
                // caller's list.
                target.setNewData(dataList.toMutableList())
            } else if (hasStatusShow) {
                target.removeAll()
            }
        }, 10)
    }

    fun removeAll(): Unit {
        data.clear()
        notifyDataSetChanged()
    }

    fun loadMore(status: Boolean, refreshLayout: SmartRefreshLayout, dataList: List<M>? = null, adapter: BaseAdapter<M>? = null) {
        refreshLayout.layout.postDelayed({
            // A failure or an empty page ends loading with the no-more-data state and leaves the
            // rows as they are.
            if (status && !dataList.isNullOrEmpty()) {
                (adapter ?: this).addData(dataList)
                refreshLayout.finishLoadMore()
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }, 10)
    }

    fun refreshLoadMore(status: Boolean, refreshLayout: SmartRefreshLayout, dataList: List<M>? = null, adapter: BaseAdapter<M>? = null, hasStatusShow: Boolean = true) {
        // Refresh or load-more is chosen from the layout's state at call time, not when the
        // delayed block runs.
        if (refreshLayout.isRefreshing) {
            this.refresh(status, refreshLayout, dataList, adapter, hasStatusShow)
        } else {
            this.loadMore(status, refreshLayout, dataList, adapter)
        }
    }


    open fun onResultMargin(position: Int): Float = 0f
    /**
     * These require the adapter to be attached and the RecyclerView to have a layout manager.
     * Otherwise the !! throws. Only the margins along the scroll axis are halved: top and bottom
     * for a vertical list, left and right otherwise.
     */
    open fun onResultMarginTop(position: Int) = if (parent!!.layoutManager!!.canScrollVertically() && onResultMargin(position) > 0) onResultMargin(position) / 2 else onResultMargin(position)
    open fun onResultMarginBottom(position: Int) = if (parent!!.layoutManager!!.canScrollVertically() && onResultMargin(position) > 0) onResultMargin(position) / 2 else onResultMargin(position)
    open fun onResultMarginLeft(position: Int) = if (!parent!!.layoutManager!!.canScrollVertically() && onResultMargin(position) > 0) onResultMargin(position) / 2 else onResultMargin(position)
    open fun onResultMarginRight(position: Int) = if (!parent!!.layoutManager!!.canScrollVertically() && onResultMargin(position) > 0) onResultMargin(position) / 2 else onResultMargin(position)

    open fun onResultPadding(position: Int): Float = 0f
    /**
     * Top and bottom padding are halved whatever the orientation. Left and right padding are
     * passed through in full.
     */
    open fun onResultPaddingTop(position: Int) = if (onResultPadding(position) > 0) onResultPadding(position) / 2 else onResultPadding(position)
    open fun onResultPaddingBottom(position: Int) = if (onResultPadding(position) > 0) onResultPadding(position) / 2 else onResultPadding(position)
    open fun onResultPaddingLeft(position: Int) = onResultPadding(position)
    open fun onResultPaddingRight(position: Int) = onResultPadding(position)

    /**
     * Returns true before the adapter is attached. Once attached it still throws if no layout
     * manager is set.
     */
    fun isVertically(): Boolean = if (parent != null) parent!!.layoutManager!!.canScrollVertically() else true


    class BaseViewHolder(itemView: View) : com.chad.library.adapter.base.BaseViewHolder(itemView) {
        fun setOnClick(onClickListener: (view: View, vh: BaseViewHolder) -> Unit, @IdRes vararg ids: Int): BaseViewHolder {
            // Ids with no view in this row are skipped.
            ids.forEach {
                this.getView<View>(it)?.setOnClickListener { view -> onClickListener.invoke(view, this) }
            }
            return this
        }

        fun bindImg(context: Context, url: String, imageView: ImageView?): BaseViewHolder {
            // A null ImageView is skipped without loading.
            if (imageView != null) ImageLoader2.loadImage(context, url, imageView)
            return this
        }

        fun bindImgCircle(context: Context, url: String, imageView: ImageView?): BaseViewHolder {
            if (imageView != null) ImageLoader2.loadCircleImage(context, url, imageView)
            return this
        }

        fun bindImgRoundRect(context: Context, url: String, radius: Float, imageView: ImageView?): BaseViewHolder {
            // The radius is truncated here but rounded in setImgUrlRoundRect, so 2.6 gives 2 here
            // and 3 there.
            if (imageView != null) ImageLoader2.loadRoundImage(context, url, radius.toInt(), imageView)
            return this
        }

        fun getImageView(resId: Int): ImageView = getView(resId)

        fun getTextView(resId: Int): TextView? = getView(resId)

        fun setImgUrlRoundRectPlus(resId: Int, url: String, radius: Float, defaultRes: Int): BaseViewHolder {
            ImageLoader2.loadCommonRoundImage(itemView.context, url, getView<ImageView>(resId), radius, defaultRes)
            return this
        }

        fun setImgUrlRoundRect(resId: Int, url: String, radius: Float): BaseViewHolder {
            ImageLoader2.loadRoundImage(itemView.context, url, round(radius).toInt(), getView<ImageView>(resId))
            return this
        }

        fun setImgUrl(resId: Int, url: String?): BaseViewHolder {
            ImageLoader2.loadImage(itemView.context, url, getView<ImageView>(resId))
            return this
        }

        fun setImgCircle(resId: Int, int: Int): BaseViewHolder {
            ImageLoader2.loadCircleImage(itemView.context, int, getView<ImageView>(resId))
            return this
        }

        fun setImgUrlCircle(resId: Int, url: String): BaseViewHolder {
            ImageLoader2.loadCircleImage(itemView.context, url, getView<ImageView>(resId))

            return this
        }

        /**
         * A missing view is ignored, but a view that is not a TextView makes the cast throw.
         */
        override fun setTextColor(@IdRes viewId: Int, @ColorInt textColor: Int): BaseViewHolder =
                this.apply {
                    (this.getView<View>(viewId) as TextView?)?.setTextColor(textColor)
                }

        override fun setBackgroundColor(@IdRes viewId: Int, @ColorInt color: Int): BaseViewHolder {
            this.getView<View>(viewId)?.setBackgroundColor(color)
            return this
        }

        override fun setBackgroundRes(@IdRes viewId: Int, @DrawableRes backgroundRes: Int): BaseViewHolder {
            this.getView<View>(viewId)?.setBackgroundResource(backgroundRes)
            return this
        }

        fun setImg(@IdRes viewId: Int, @DrawableRes id: Int): BaseViewHolder {
            (getView<View>(viewId) as ImageView).setImageResource(id)
            return this
        }


        fun setSelect(@IdRes viewId: Int, select: Boolean): BaseViewHolder = apply {
            this.getView<View>(viewId)?.isSelected = select
        }

        /**
         * Sets the animation on a view.
         *
         * @param viewId The view id.
         * @param value  The alpha of the animation.
         */
        override fun setAlpha(@IdRes viewId: Int, value: Float): BaseViewHolder {
            // The else branch holds the alpha with a zero-length animation that keeps its end
            // state through fillAfter.
            if (Build.VERSION.SDK_INT >= 11) {
                getView<View>(viewId).alpha = value
            } else {
                val alpha = AlphaAnimation(value, value)
                alpha.duration = 0
                alpha.fillAfter = true
                getView<View>(viewId).startAnimation(alpha)
            }
            return this
        }

        /**
         * Sets the ProgressBar's max.
         *
         * @param viewId The view id.
         * @param max    The max number.
         */
        override fun setMax(@IdRes viewId: Int, max: Int): BaseViewHolder =
                this.apply {
                    getView<ProgressBar>(viewId).max = max
                }

        /**
         * Sets the ProgressBar's progress
         *
         * @param viewId   The view id.
         * @param progress The progress.
         */
        override fun setProgress(@IdRes viewId: Int, progress: Int): BaseViewHolder =
                this.apply {
                    getView<ProgressBar>(viewId).progress = progress
                }

        /**
         * Sets the ProgressBar's progress
         *
         * @param viewId   The view id.
         * @param progress The progress.
         * @param max      The max value of a ProgressBar.
         */
        override fun setProgress(@IdRes viewId: Int, progress: Int, max: Int): BaseViewHolder =
                this.apply {
                    getView<ProgressBar>(viewId).apply {
                        // Max is set before progress so the new progress is not clamped to the old
                        // max. With an old max of 100, setting progress 150 first would leave it
                        // at 100.
                        this.max = max
                        this.progress = progress
                    }
                }

        /**
         * Sets the RatingBar's progress.
         *
         * @param viewId The view id.
         * @param rating The rating.
         */
        override fun setRating(@IdRes viewId: Int, rating: Float): BaseViewHolder =
                this.apply {
                    getView<RatingBar>(viewId).rating = rating
                }

        /**
         * Sets the RatingBar's progress.
         *
         * @param viewId The view id.
         * @param rating The rating.
         * @param max    The range of the RatingBar to 0...max.
         */
        override fun setRating(@IdRes viewId: Int, rating: Float, max: Int): BaseViewHolder =
                this.apply {
                    getView<RatingBar>(viewId).apply {
                        // Max is set before rating for the same reason: the rating must fit the
                        // new range, not the old one.
                        this.max = max
                        this.rating = rating
                    }

                }

        /**
         * Sets the on checked change listener of the CompoundButton view.
         *
         * @param viewId   The view id.
         * @param listener The checked change listener of CompoundButton.
         */
        override fun setOnCheckedChangeListener(@IdRes viewId: Int, listener: CompoundButton.OnCheckedChangeListener): BaseViewHolder =
                this.apply {
                    (getView<View>(viewId) as CompoundButton).setOnCheckedChangeListener(listener)
                }

        /**
         * Sets the tag of the view.
         *
         * @param viewId The view id.
         * @param tag    The tag;
         */
        override fun setTag(@IdRes viewId: Int, tag: Any): BaseViewHolder =
                getView<View>(viewId).setTag(tag).let { this }

        /**
         * Sets the tag of the view.
         *
         * @param viewId The view id.
         * @param key    The key of tag;
         * @param tag    The tag;
         */
        override fun setTag(@IdRes viewId: Int, key: Int, tag: Any): BaseViewHolder =
                this.getView<View>(viewId).setTag(key, tag).let { this }

        /**
         * Sets the checked status of a checkable.
         *
         * @param viewId  The view id.
         * @param checked The checked status;
         */
        override fun setChecked(@IdRes viewId: Int, checked: Boolean): BaseViewHolder =
                (getView<View>(viewId) as? Checkable)?.apply { this.isChecked = checked }.let { this }

        /**
         * Sets the text of a TextView.
         *
         * @param viewId The view id.
         * @param value  The text.
         */
        fun setText(@IdRes viewId: Int, value: String?): BaseViewHolder {
            // A null value clears the text. A missing view is ignored.
            val view = getView<View>(viewId) as TextView?
            if (view != null) {
                view.text = value
            }
            return this
        }

        override fun setText(@IdRes viewId: Int, @StringRes strId: Int): BaseViewHolder {
            (getView<View>(viewId) as TextView?)?.setText(strId)
            return this
        }

        override fun setText(@IdRes viewId: Int, value: CharSequence?): BaseViewHolder {
            (getView<View>(viewId) as TextView?)?.apply {
                text = value
            }
            return this;
        }

        override fun setImageResource(@IdRes viewId: Int, @DrawableRes imageResId: Int): BaseViewHolder {
            (getView<View>(viewId) as ImageView?)?.apply { this.setImageResource(imageResId) }
            return this
        }

        override fun setImageDrawable(@IdRes viewId: Int, drawable: Drawable): BaseViewHolder =
                (getView<View>(viewId) as ImageView).apply { setImageDrawable(drawable) }.let { this }

        override fun setImageBitmap(@IdRes viewId: Int, bitmap: Bitmap): BaseViewHolder {
            (getView<View>(viewId) as ImageView).setImageBitmap(bitmap);
            return this;
        }

        /**
         * Sets the visibility of the view.
         * visibility : View.VISIBLE or View.GONE
         *
         * @param viewId The view id.
         */
        override fun setGone(@IdRes viewId: Int, visible: Boolean): BaseViewHolder {
            val view = getView<View>(viewId)
            // GONE also removes the view's space from the layout, unlike setVisible, which leaves
            // an INVISIBLE view taking its space.
            view.visibility = if (visible) View.VISIBLE else View.GONE
            return this
        }

        override fun setEnabled(@IdRes viewId: Int, enable: Boolean): BaseViewHolder {
            val view = getView<View>(viewId)
            view.isEnabled = enable
            return this
        }

        override fun setVisible(@IdRes viewId: Int, visible: Boolean): BaseViewHolder {
            val view = getView<View>(viewId)
            view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
            return this
        }

        /**
         * Sets the visibility of the view.
         * visibility : View.VISIBLE or View.GONE or View.INVISIBLE
         *
         * @param visibility The visibility.
         * @param resIds     The view ids.
         */
        fun setVisibility(visibility: Int, vararg resIds: Int): BaseViewHolder {
            for (viewId in resIds) {
                val view = getView<View>(viewId)
                // Ids with no view in this row are skipped.
                view?.visibility = visibility
            }
            return this
        }


        /**
         * Calls [Linkify.addLinks] for the TextView.
         *
         * @param viewId The view id.
         */
        override fun linkify(@IdRes viewId: Int): BaseViewHolder {
            Linkify.addLinks(getView<View>(viewId) as TextView, Linkify.ALL)
            return this
        }

        /**
         * Sets the typeface of the TextView.
         *
         * @param viewId The view id.
         */
        override fun setTypeface(@IdRes viewId: Int, typeface: Typeface): BaseViewHolder {
            val view = getView<TextView>(viewId)
            view.apply {
                this.typeface = typeface
                // Adds subpixel text rendering and keeps the other paint flags.
                paintFlags = view.paintFlags or Paint.SUBPIXEL_TEXT_FLAG
            }
            return this
        }

        /**
         * Sets the typeface of all given TextView's.
         *
         * @param typeface The typeface.
         * @param viewIds  The view ids.
         * @return The BaseViewHolder for chaining.
         */
        override fun setTypeface(typeface: Typeface, vararg viewIds: Int): BaseViewHolder {
            for (viewId in viewIds) {
                val view = getView<TextView>(viewId)
                view.apply {
                    this.typeface = typeface
                    paintFlags = view.paintFlags or Paint.SUBPIXEL_TEXT_FLAG
                }
            }
            return this
        }

        /**
         * set nestview
         *
         * @param viewIds nest view id
         */
        override fun setNestView(@IdRes vararg viewIds: Int): BaseViewHolder {
            // Each id is recorded as a nested view, and then it gets both click and long-click
            // handling through the adapter's child listeners.
            for (id in viewIds) {
                nestViews.add(id)
            }
            addOnClickListener(*viewIds)
            addOnLongClickListener(*viewIds)
            return this
        }

        override fun setOnClickListener(@IdRes viewId: Int, listener: View.OnClickListener): BaseViewHolder =
                getView<View>(viewId).setOnClickListener(listener).let { this }

        /**
         * Sets the on touch listener of the view.
         *
         * @param viewId   The view id.
         * @param listener The on touch listener.
         */
        override fun setOnTouchListener(@IdRes viewId: Int, listener: View.OnTouchListener): BaseViewHolder =
                getView<View>(viewId).setOnTouchListener(listener).let { this }

        /**
         * Sets the on long click listener of the view.
         *
         * @param viewId   The view id.
         * @param listener The on long click listener;
         */
        override fun setOnLongClickListener(@IdRes viewId: Int, listener: View.OnLongClickListener): BaseViewHolder =
                getView<View>(viewId).setOnLongClickListener(listener).let { this }

        /**
         * Sets the listview or gridview's item click listener of the view.
         *
         * @param viewId   The view id.
         * @param listener The item click listener;
         */
        override fun setOnItemClickListener(@IdRes viewId: Int, listener: AdapterView.OnItemClickListener): BaseViewHolder {
            getView<AdapterView<*>>(viewId).onItemClickListener = listener
            return this
        }

        /**
         * Sets the listview or gridview's item long click listener of the view.
         *
         * @param viewId   The view id.
         * @param listener The item long click listener;
         */
        override fun setOnItemLongClickListener(@IdRes viewId: Int, listener: AdapterView.OnItemLongClickListener): BaseViewHolder =
                getView<AdapterView<*>>(viewId).apply { onItemLongClickListener = listener }
                        .let { this }


        /**
         * Sets the listview or gridview's item selected click listener of the view.
         *
         * @param viewId   The view id.
         * @param listener The item selected click listener;
         */
        override fun setOnItemSelectedClickListener(@IdRes viewId: Int, listener: AdapterView.OnItemSelectedListener): BaseViewHolder {
            getView<AdapterView<*>>(viewId).apply { onItemSelectedListener = listener }
            return this
        }

    }
}
