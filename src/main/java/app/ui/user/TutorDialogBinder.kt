/*
 * Binds the user's tutor into a dialog. The tutor's name goes into the title text, and the cover
 * image loads from the tutor's cover URL into the cover view.
 */
package app.ui.user

import android.app.Dialog
import org.alnotia.viewHolder.ViewHolder
import org.alnotia.core.image.ImageLoader2
import com.jr.android.model.UserModel
import com.jr.android.ui.user.UserFragment
import com.jalvonia.www.R

class TutorDialogBinder(
    val data: UserModel.DataBean,
    val fragment: UserFragment) : Function2<Dialog, ViewHolder, Unit> {

    override fun invoke(dialog: Dialog, holder: ViewHolder) {
        holder.setText(R.id.titleTv, data.tutor.name)
        ImageLoader2.loadImage(fragment.activity!!, data.tutor.coverurl,
            holder.getImageView(R.id.coverIv)!!)
    }

}
