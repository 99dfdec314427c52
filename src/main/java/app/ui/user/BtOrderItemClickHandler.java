/*
 * Handles taps inside one row of the order history. A tap on the call view dials the buyer's
 * phone. A tap on any other view copies the buyer's WeChat id, shows a toast and opens WeChat, or
 * shows a different toast when that id is empty. The row position is passed in but never used.
 */
package app.ui.user;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.jr.android.model.BTModel;
import com.jr.android.ui.user.BTHistoryListFragment;
import com.jr.android.utils.ShareLocalUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.alnotia.utils.ClipboardHelper;
import com.jr.android.utils.PhoneUtils;
import org.alnotia.utils.text.StringUtils;

public final class BtOrderItemClickHandler extends Lambda<Unit> implements Function3<View, Integer, BTModel.DataBean, Unit> {
    public final BTHistoryListFragment historyFragment;

    public BtOrderItemClickHandler(BTHistoryListFragment bTHistoryListFragment) {
        super(3);
        this.historyFragment = bTHistoryListFragment;
    }

    @Override
    public Unit invoke(View view, Integer position, BTModel.DataBean dataBean) {
        // The boxed Kotlin entry point unboxes the position and delegates, so a null position
        // throws a NullPointerException here.
        invoke(view, position.intValue(), dataBean);
        return Unit.INSTANCE;
    }

    public final void invoke(View view, int position, BTModel.DataBean dataBean) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(dataBean, "itemData");
        if (view.getId() == com.jalvonia.www.R.id.callTv) {
            PhoneUtils phoneUtils = PhoneUtils.INSTANCE;
            FragmentActivity activity = this.historyFragment.getActivity();
            if (activity != null) {
                Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                String phone = dataBean.buyer_phone;
                Intrinsics.checkExpressionValueIsNotNull(phone, "itemData.buyer_phone");
                phoneUtils.startActionCall(activity, phone);
            } else {
                // If the fragment has no activity, the call branch throws a NullPointerException,
                // because throw null throws one.
                throw null;
            }
        } else if (!StringUtils.INSTANCE.isEmpty(dataBean.buyer_wx)) {
            FragmentActivity activity2 = this.historyFragment.getActivity();
            // If the fragment is detached here, nothing happens and no toast is shown.
            if (activity2 != null) {
                ClipboardHelper clipboardHelper = ClipboardHelper.INSTANCE;
                Intrinsics.checkExpressionValueIsNotNull(activity2, "this");
                String wechat = dataBean.buyer_wx;
                Intrinsics.checkExpressionValueIsNotNull(wechat, "itemData.buyer_wx");
                clipboardHelper.copyTxt(activity2, wechat);
                this.historyFragment.toast("复制成功");
                ShareLocalUtils.INSTANCE.openWechat(activity2);
            }
        } else {
            this.historyFragment.toast("暂无微信");
        }
    }
}
