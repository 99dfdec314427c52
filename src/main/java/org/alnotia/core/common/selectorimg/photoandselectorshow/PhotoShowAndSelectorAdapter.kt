/*
 * Builds each pager page as a FrameLayout holding a hidden PhotoView and a centred gray
 * ProgressWheel, then starts a Glide bitmap load into a target given both views. The target is
 * kept in the page's tag so destroyItem can clear it before removing the page. Taps on an image go
 * to a PhotoTapListener built with this adapter and the page position.
 */
package org.alnotia.core.common.selectorimg.photoandselectorshow

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import app.gallery.photo.ImageLoadTarget
import app.gallery.photo.LoadingImageTarget
import app.gallery.photo.PhotoTapListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.github.chrisbanes.photoview.PhotoView
import org.alnotia.core.widgets.ProgressWheel

/** Pages of the big-image viewer: each image in a PhotoView, with a spinner until it has loaded. */
class PhotoShowAndSelectorAdapter(val images: List<String>) : PagerAdapter() {

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    /** Told of a tap on a page's image. */
    @JvmField
    var onItemClickListener: OnItemClickListener? = null

    override fun getCount(): Int = images.size

    /**
     * instantiateItem returns the page view itself as the key, so an identity check is enough.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val page = FrameLayout(context)
        val photoView = PhotoView(context)
        photoView.visibility = View.GONE
        photoView.setOnViewTapListener(PhotoTapListener(this, position))
        page.addView(photoView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // The spinner is 40 dp square in pixels, for example 120 px at density 3.0.
        val size = (40 * context.resources.displayMetrics.density).toInt()
        val loadingView = ProgressWheel(context)
        loadingView.barColor = Color.GRAY
        page.addView(loadingView, FrameLayout.LayoutParams(size, size, Gravity.CENTER))
        container.addView(page)

        val path = images[position]
        // Remote images and local files (a selection) take the same steps through separate targets.
        val request = Glide.with(context).asBitmap().load(path)
        // Any path starting with "http", https included, takes ImageLoadTarget; into returns the
        // target, which is stored for destroyItem.
        page.tag = if (path.startsWith("http")) request.into(ImageLoadTarget(loadingView, photoView))
        else request.into(LoadingImageTarget(loadingView, photoView))
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val page = obj as View
        (page.tag as? Target<*>)?.let { Glide.with(container.context).clear(it) }
        container.removeView(page)
    }
}
