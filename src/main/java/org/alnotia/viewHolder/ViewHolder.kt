package org.alnotia.viewHolder

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import org.alnotia.core.image.ImageLoader2

/**
 * Holds one inflated view (a dialog's content, a toast, an included layout) and finds its children by id,
 * caching them. Setters return the holder so calls chain; ids missing from the layout are skipped.
 */
open class ViewHolder(val itemView: View) {

    private val views = SparseArray<View>()

    val context: Context
        get() = itemView.context

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(@IdRes id: Int): T? {
        var view = views.get(id)
        if (view == null) {
            view = itemView.findViewById(id) ?: return null
            views.put(id, view)
        }
        return view as T
    }

    fun getImageView(@IdRes id: Int): ImageView? = getView(id)

    fun getTextView(@IdRes id: Int): TextView? = getView(id)

    fun setText(@IdRes id: Int, text: CharSequence?): ViewHolder {
        getView<TextView>(id)?.text = text
        return this
    }

    fun setVisibility(visibility: Int, @IdRes vararg ids: Int): ViewHolder {
        for (id in ids) getView<View>(id)?.visibility = visibility
        return this
    }

    fun setVisible(@IdRes id: Int, visible: Boolean): ViewHolder =
            setVisibility(if (visible) View.VISIBLE else View.GONE, id)

    /** Loads an image URL into the ImageView with this id. */
    fun setImg(@IdRes id: Int, url: String?): ViewHolder {
        getImageView(id)?.let { ImageLoader2.loadImage(context, url, it) }
        return this
    }

    /** One click handler for several views; it gets the clicked view and this holder. */
    fun setOnClick(listener: (View, ViewHolder) -> Any?, @IdRes vararg ids: Int): ViewHolder {
        for (id in ids) getView<View>(id)?.setOnClickListener { listener(it, this) }
        return this
    }
}
