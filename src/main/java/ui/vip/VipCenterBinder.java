package ui.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.jr.android.App;
import com.jr.android.model.UserModel;
import com.jr.android.newModel.InterestsModel;
import com.jr.android.newModel.VipCenter;
import com.jr.android.ui.vip.VipCenterFragment;
import com.jr.android.utils.Utils;

import java.util.List;

import app.main.ViewIds;
import kotlin.jvm.internal.Intrinsics;
import org.alnotia.core.widgets.ImageViewCircle;
import org.alnotia.core.widgets.ProgressBarHorizontal;
import org.alnotia.core.callback.DetailCallback;
import org.alnotia.core.image.ImageLoader2;
import org.alnotia.utils.text.StringUtils;

public final class VipCenterBinder extends DetailCallback<VipCenter> {
    public final VipCenterFragment fragment;

    public VipCenterBinder(VipCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void suc(VipCenter value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        // The model is stored before any view work, so the fragment keeps the latest data even if
        // a later view lookup throws.
        this.fragment.vipCenterModel = value;
        // Every lookup goes through getView, so this callback must run while the fragment's view
        // exists.
        ImageLoader2.INSTANCE.loadImage(this.fragment.getBaseActivity(), String.valueOf(value.getAvatar()), (ImageViewCircle) this.fragment.getView().findViewById(ViewIds.avatarIv));
        ((ImageView) this.fragment.getView().findViewById(ViewIds.vipRankIv)).setBackgroundResource(Utils.INSTANCE.getVipCenterIcon(value.getLevel_id()));
        TextView nickNameTv = (TextView) this.fragment.getView().findViewById(ViewIds.nickNameTv);
        Intrinsics.checkExpressionValueIsNotNull(nickNameTv, "nickNameTv");
        nickNameTv.setText(String.valueOf(value.getNickname()));
        TextView statusTv = (TextView) this.fragment.getView().findViewById(ViewIds.statusTv);
        Intrinsics.checkExpressionValueIsNotNull(statusTv, "statusTv");
        statusTv.setText(String.valueOf(value.getRemaining_time()));
        TextView upgradeVipTv = (TextView) this.fragment.getView().findViewById(ViewIds.upgradeVipTv);
        Intrinsics.checkExpressionValueIsNotNull(upgradeVipTv, "upgradeVipTv");
        int i = 8;
        // areEqual accepts a null level id, which simply counts as not "3" and hides the view.
        upgradeVipTv.setVisibility(Intrinsics.areEqual(value.getLevel_id(), "3") ? View.VISIBLE : View.GONE);
        TextView upgradeVipTv2 = (TextView) this.fragment.getView().findViewById(ViewIds.upgradeVipTv);
        Intrinsics.checkExpressionValueIsNotNull(upgradeVipTv2, "upgradeVipTv");
        // Only level "3" gets the prompt text; every other level gets an empty string, which
        // matches the hidden view.
        upgradeVipTv2.setText(Intrinsics.areEqual(value.getLevel_id(), "3") ? "\u7acb\u5373\u5347\u7ea7\u9ad8\u7ea7\u5408\u4f19\u4eba" : "");
        TextView goldTv = (TextView) this.fragment.getView().findViewById(ViewIds.goldTv);
        Intrinsics.checkExpressionValueIsNotNull(goldTv, "goldTv");
        goldTv.setText(String.valueOf(value.getGold_money()));
        UserModel userModel = App.Companion.getInstance().userInfo();
        // A missing user model or a null code falls back to "", which enables the view below.
        String code = userModel != null ? userModel.data.invite_code : null;
        if (code == null) {
            code = "";
        }
        TextView inviteCodeTv = (TextView) this.fragment.getView().findViewById(ViewIds.inviteCodeTv);
        Intrinsics.checkExpressionValueIsNotNull(inviteCodeTv, "inviteCodeTv");
        // The view is enabled only while the user has no invite code: "" enables it, and any
        // non-empty code disables it.
        inviteCodeTv.setEnabled(StringUtils.INSTANCE.isEmpty(code));
        TextView directTv = (TextView) this.fragment.getView().findViewById(ViewIds.directTv);
        Intrinsics.checkExpressionValueIsNotNull(directTv, "directTv");
        directTv.setText(String.valueOf(value.getDirect_num()));
        TextView indirectTv = (TextView) this.fragment.getView().findViewById(ViewIds.indirectTv);
        Intrinsics.checkExpressionValueIsNotNull(indirectTv, "indirectTv");
        indirectTv.setText(String.valueOf(value.getIndirect_num()));
        TextView directPlusTv = (TextView) this.fragment.getView().findViewById(ViewIds.directPlusTv);
        Intrinsics.checkExpressionValueIsNotNull(directPlusTv, "directPlusTv");
        // The target appears after a slash next to the count, e.g. a direct count of 2 and a
        // target of 5 read as 2 and /5.
        directPlusTv.setText("/" + value.getDirect_last_num());
        TextView indirectPlusTv = (TextView) this.fragment.getView().findViewById(ViewIds.indirectPlusTv);
        Intrinsics.checkExpressionValueIsNotNull(indirectPlusTv, "indirectPlusTv");
        indirectPlusTv.setText("/" + value.getIndirect_last_num());
        TextView invite3Tv = (TextView) this.fragment.getView().findViewById(ViewIds.invite3Tv);
        Intrinsics.checkExpressionValueIsNotNull(invite3Tv, "invite3Tv");
        int i2 = 1;
        // The button stays enabled while the count is below its target: 2 of 5 enables it, 5 of 5
        // disables it. The indirect row below follows the same rule.
        invite3Tv.setEnabled(value.getDirect_num() < value.getDirect_last_num());
        TextView invite4Tv = (TextView) this.fragment.getView().findViewById(ViewIds.invite4Tv);
        Intrinsics.checkExpressionValueIsNotNull(invite4Tv, "invite4Tv");
        invite4Tv.setEnabled(value.getIndirect_num() < value.getIndirect_last_num());
        ((ProgressBarHorizontal) this.fragment.getView().findViewById(ViewIds.progress3Pbh)).setProgress(value.getDirect_num(), value.getDirect_last_num());
        ((ProgressBarHorizontal) this.fragment.getView().findViewById(ViewIds.progress4Pbh)).setProgress(value.getIndirect_num(), value.getIndirect_last_num());
        // Level "1" always hides the card. Every other level shows it only when svip_forever is
        // not 1.
        if (Intrinsics.areEqual(value.getLevel_id(), "1")) {
            CardView foreverSvipContainer = (CardView) this.fragment.getView().findViewById(ViewIds.foreverSvipContainer);
            Intrinsics.checkExpressionValueIsNotNull(foreverSvipContainer, "foreverSvipContainer");
            foreverSvipContainer.setVisibility(View.GONE);
        } else {
            CardView foreverSvipContainer2 = (CardView) this.fragment.getView().findViewById(ViewIds.foreverSvipContainer);
            Intrinsics.checkExpressionValueIsNotNull(foreverSvipContainer2, "foreverSvipContainer");
            foreverSvipContainer2.setVisibility(value.getSvip_forever() != 1 ? View.VISIBLE : View.GONE);
        }
        List<InterestsModel> list;
        View currentInterestView = this.fragment.getView().findViewById(ViewIds.currentInterestView);
        Intrinsics.checkExpressionValueIsNotNull(currentInterestView, "currentInterestView");
        // 4 is View.INVISIBLE. When the current-level indicator is INVISIBLE the lower-level list
        // is shown; any other visibility shows this level's list.
        if (currentInterestView.getVisibility() == 4) {
            list = value.getLower_level();
        } else {
            list = value.getThis_level();
        }
        this.fragment.getInterestAdapter().setNewData(list);
        CardView interestsContainer = (CardView) this.fragment.getView().findViewById(ViewIds.interestsContainer);
        Intrinsics.checkExpressionValueIsNotNull(interestsContainer, "interestsContainer");
        // i2 drops to 0 only when both lists are null or empty.
        if ((value.getThis_level() == null || value.getThis_level().isEmpty()) && (value.getLower_level() == null || value.getLower_level().isEmpty())) {
            i2 = 0;
        }
        // Example: an empty this_level and a lower_level with two items keep i2 at 1, so i becomes
        // 0 (VISIBLE). With both lists empty, i stays 8 (GONE).
        if (i2 != 0) {
            i = 0;
        }
        interestsContainer.setVisibility(i);
    }
}
