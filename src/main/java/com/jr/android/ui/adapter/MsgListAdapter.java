package com.jr.android.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jr.android.newModel.ComandNotice;
import com.jr.android.newModel.MsgListModel;
import com.jr.android.newModel.PlatformNotice;
import com.jalvonia.www.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import org.alnotia.core.image.ImageLoader2;

import java.util.List;

@Metadata(bv = {1, 0, 3}, d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003\u0018\u00002\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001B\u0013\u0012\f\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u001a\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\u00032\b\u0010\n\u001a\u0004\u0018\u00010\u0002H\u0014\u00a8\u0006\u000b", d2 = {"Lcom/jr/android/ui/adapter/MsgListAdapter;", "Lcom/chad/library/adapter/base/BaseMultiItemQuickAdapter;", "Lcom/jr/android/newModel/MsgListModel;", "Lcom/chad/library/adapter/base/BaseViewHolder;", "list", "", "(Ljava/util/List;)V", "convert", "", "helper", "item", "app_release"}, k = 1, mv = {1, 1, 16})
public final class MsgListAdapter extends BaseMultiItemQuickAdapter<MsgListModel, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder baseViewHolder, MsgListModel msgListModel) {
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "helper");
        if (msgListModel != null) {
            int itemType = msgListModel.getItemType();
            if (itemType == MsgListModel.Companion.getTYPE_ONE()) {
                ComandNotice parent = msgListModel.getParent();
                if (parent != null) {
                    ImageView view = (ImageView) baseViewHolder.getView(R.id.titleIv);
                    ImageLoader2 instance = ImageLoader2.INSTANCE;
                    Context context = this.mContext;
                    Intrinsics.checkExpressionValueIsNotNull(context, "mContext");
                    String icon = parent.getIcon();
                    Intrinsics.checkExpressionValueIsNotNull(view, "titleIv");
                    instance.loadImage(context, icon, view);
                }
            } else if (itemType == MsgListModel.Companion.getTYPE_TWO()) {
                PlatformNotice child = msgListModel.getChild();
                if (child != null) {
                    baseViewHolder.setText(R.id.msgTitleTv, child.getTitle()).setText(R.id.msgContentTv, child.getAbstract()).setText(R.id.timeTv, child.getTurn_time()).setVisible(R.id.dotView, Intrinsics.areEqual((Object) child.is_read(), (Object) "0"));
                }
            }
        }
    }

    public MsgListAdapter(List<MsgListModel> list) {
        super(list);
        Intrinsics.checkParameterIsNotNull(list, "list");
        addItemType(MsgListModel.Companion.getTYPE_ONE(), R.layout.item_msg_header);
        addItemType(MsgListModel.Companion.getTYPE_TWO(), R.layout.item_msg_content);
    }
}
