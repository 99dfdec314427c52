/*
 * Card view for a voice category. The layout is inflated once, at construction. setupData then
 * fills the title, background, first carousel entry and short name from a DataBean and wires the
 * click handlers. An is_lock of 0 unlocks navigation and picks one short-name colour; any other
 * value shows a toast and picks another.
 */
package app.circle.item

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.feedback.QuickToast
import org.alnotia.viewHolder.ViewHolder
import com.orhanobut.logger.Logger
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.utils.text.StringUtils
import com.jr.android.model.CirItemModel3
import com.jr.android.ui.circle.item3.VoiceListActivity
import com.jalvonia.www.R

class CirItemView(context: Context, attributeSet: AttributeSet? = null) : FrameLayout(context, attributeSet) {
    /**
     * Inflates the layout directly into this FrameLayout, so the holder finds its views among this
     * view's children.
     */
    val holder = ViewHolder(View.inflate(context, com.jalvonia.www.R.layout.include_cir_voice, this))
    var model: CirItemModel3.DataBean? = null

    fun setupData(model: CirItemModel3.DataBean) {
        this.model = model
        // Any exception during binding is logged, and the steps after it are skipped. For example,
        // an empty carousel fails at index 0.
        try {
            holder.setText(R.id.titleTv, model.name)
                .setImg(R.id.bgIv, model.bg_img)
                .setOnClick({ _, _ ->
                    if (model.is_lock == 0) {
                        // Only is_lock == 0 navigates. The title passed is a fixed string, and id
                        // is the model's cid.
                        NavigationBuilder(context, VoiceListActivity::class.java)
                            .addParams("title", "听-示例头条")
                            .addParams("id", model.cid)
                            .navigation()
                    } else {
                        QuickToast.show("对不起,您的等级未解锁该内容")
                    }
                }, com.jalvonia.www.R.id.moreTv)
                .setText(R.id.voiceTitleTv, model.carousel[0].title)
                .setText(R.id.lookCountTv, model.carousel[0].studycount)
                .setVisibility(if (StringUtils.isEmpty(model.short_name)) View.GONE else View.VISIBLE, com.jalvonia.www.R.id.titleTv2)
                .setText(com.jalvonia.www.R.id.titleTv2, "" + model.short_name)

            holder.getTextView(com.jalvonia.www.R.id.titleTv2)?.setTextColor(Color.parseColor(if (model.is_lock == 0) "#333333" else "#EFA71D"))
            // Clicking anywhere on the card is handled separately from the more button, with this
            // view and the same model.
            holder.itemView.setOnClickListener(CarouselClickListener(this, model))
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.e("数据异常")
        }
    }
}
