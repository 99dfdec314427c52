/*
 * Fills a pop-up ad dialog for one entry of a PopAdModel list and wires its clicks. The binder
 * keeps the current bean, the entry index and the bean to show next. AdDialogClickListener reads
 * these fields back through its binder reference when the image or the close icon is tapped.
 */
package app.screen;

import android.app.Dialog;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import org.alnotia.viewHolder.ViewHolder;

import com.jr.android.newModel.PopAdModel;
import com.jr.android.ui.MainActivity;
import com.jalvonia.www.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdDialogBinder extends Lambda implements Function2 {
    public final PopAdModel.DataBean bean;
    public final MainActivity activity;
    /**
     * Position in bean.getList() of the entry shown; it must be a valid index, or both the image
     * load and the image click throw.
     */
    public final int index;
    public final PopAdModel.DataBean nextBean;

    public AdDialogBinder(PopAdModel.DataBean dataBean, MainActivity mainActivity, int i, PopAdModel.DataBean dataBean2) {
        super(2);
        this.bean = dataBean;
        this.activity = mainActivity;
        this.index = i;
        this.nextBean = dataBean2;
    }

    @Override
    public Object invoke(Object dialog, Object viewHolder) {
        invoke((Dialog) dialog, (ViewHolder) viewHolder);
        return Unit.INSTANCE;
    }

    public final void invoke(Dialog dialog, ViewHolder holder) {
        Intrinsics.checkParameterIsNotNull(dialog, "dialog");
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        ImageView imageView = holder.getImageView(R.id.imageBg);
        // Only the image load depends on the view existing; the click handlers below are
        // registered either way.
        if (imageView != null) {
            RequestManager with = Glide.with(imageView.getContext());
            PopAdModel.DataBean.ListBean listBean = this.bean.getList().get(this.index);
            Intrinsics.checkExpressionValueIsNotNull(listBean, "list[index]");
            with.load(listBean.getPath()).listener(new GifLoopListener()).into(imageView);
        }
        holder.setOnClick(new AdDialogClickListener(this, dialog), R.id.imageBg, R.id.closeIv);
    }
}
