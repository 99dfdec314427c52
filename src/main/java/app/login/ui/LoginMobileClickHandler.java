/*
 * Single click dispatcher for the mobile login screen, keyed on the clicked view's id. The
 * agreement label's selected state acts as a tick box, and its own case toggles it. Both the main
 * login button and the other-login button check that box and show a toast when it is not ticked.
 * Other ids send a code, open the privacy or user agreement pages, or switch the layout between
 * code login and password login; ids not listed fall through and are ignored.
 */
package app.login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.main.ViewIds;

import com.jr.android.ui.WebActivity;
import com.jr.android.ui.login.mobile.LoginMobileActivity2;
import com.jalvonia.www.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.api.endpoints.ApiUrls;
import org.alnotia.utils.text.StringUtils;

import org.alnotia.core.widgets.EditTextClear;

public final class LoginMobileClickHandler extends Lambda implements Function1 {

    public final LoginMobileActivity2 activity;

    public LoginMobileClickHandler(LoginMobileActivity2 activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        invoke((View) o);
        return Unit.INSTANCE;
    }

    public final void invoke(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        switch (view.getId()) {
        case R.id.actionContainer: {
            TextView textView = (TextView) activity.findViewById(ViewIds.agreementTv);
            Intrinsics.checkExpressionValueIsNotNull(textView, "agreementTv");
            // Login proceeds only when the agreement is ticked; otherwise the method shows a toast
            // asking the user to tick it.
            if (textView.isSelected()) {
                activity.login();
                return;
            }
            activity.toast("请勾选协议");
            return;
        }
        case R.id.backTv: {
            activity.onBackPressed();
            return;
        }
        case R.id.loginOtherTv: {
            TextView textView2 = (TextView) activity.findViewById(ViewIds.agreementTv);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "agreementTv");
            if (textView2.isSelected()) {
                // The same button does different work depending on login state: loginOther after a
                // successful login, loginWx before one.
                if (activity.isLoginSuc()) {
                    activity.loginOther();
                } else {
                    activity.loginWx();
                }
            } else {
                activity.toast("请勾选协议");
            }
            return;
        }
        case R.id.msgCodeTv: {
            activity.sendMsgCode();
            return;
        }
        case R.id.psdVisibleIv: {
            // The argument is fixed at true for every click; how visibility changes is left to the
            // screen method.
            activity.changePsdVisible(true);
            return;
        }
        case R.id.privateAgreementTv: {
            WebActivity.Companion.startAction(activity, "隐私政策", ApiUrls.INSTANCE.getPrivacy());
            return;
        }
        case R.id.userAgreementTv: {
            WebActivity.Companion.startAction(activity, "用户协议", ApiUrls.INSTANCE.getProtocol());
            return;
        }
        case R.id.agreementTv: {
            TextView agreementTv = (TextView) activity.findViewById(ViewIds.agreementTv);
            Intrinsics.checkExpressionValueIsNotNull(agreementTv, "agreementTv");
            TextView agreementTv2 = (TextView) activity.findViewById(ViewIds.agreementTv);
            Intrinsics.checkExpressionValueIsNotNull(agreementTv2, "agreementTv");
            // Reads the current selected state and writes back its opposite, so each click flips
            // the tick. Two lookups return the same view.
            agreementTv.setSelected(!agreementTv2.isSelected());
            return;
        }
        case R.id.actionTv: {
            // showPsd is flipped first, and the branch below builds the layout for its new value.
            // If showPsd is now false, the screen switches to code login.
            activity.setShowPsd(!activity.getShowPsd());
            if (!activity.getShowPsd()) {
                TextView dayNumTv = (TextView) activity.findViewById(ViewIds.dayNumTv);
                Intrinsics.checkExpressionValueIsNotNull(dayNumTv, "dayNumTv");
                dayNumTv.setText("验证码登录");
                Button actionContainer = (Button) activity.findViewById(ViewIds.actionContainer);
                Intrinsics.checkExpressionValueIsNotNull(actionContainer, "actionContainer");
                actionContainer.setText("登录");
                TextView actionTv = (TextView) activity.findViewById(ViewIds.actionTv);
                Intrinsics.checkExpressionValueIsNotNull(actionTv, "actionTv");
                actionTv.setText("密码登录");
                Group codeGroup = (Group) activity.findViewById(ViewIds.codeGroup);
                Intrinsics.checkExpressionValueIsNotNull(codeGroup, "codeGroup");
                // Code login shows the code group and hides the password group and the password
                // eye icon.
                codeGroup.setVisibility(View.VISIBLE);
                Group psdGroup = (Group) activity.findViewById(ViewIds.psdGroup);
                Intrinsics.checkExpressionValueIsNotNull(psdGroup, "psdGroup");
                psdGroup.setVisibility(View.GONE);
                ImageView psdVisibleIv = (ImageView) activity.findViewById(ViewIds.psdVisibleIv);
                Intrinsics.checkExpressionValueIsNotNull(psdVisibleIv, "psdVisibleIv");
                psdVisibleIv.setVisibility(View.GONE);
                ((EditTextClear) activity.findViewById(ViewIds.psdEtb)).setText("");
                EditTextClear psdEtb = (EditTextClear) activity.findViewById(ViewIds.psdEtb);
                Intrinsics.checkExpressionValueIsNotNull(psdEtb, "psdEtb");
                psdEtb.setHint("密码");
                return;
            }
            // showPsd is now true, so the screen switches to password login. Here the header,
            // button text and toggle label are the reverse of the code-login branch.
            TextView dayNumTv2 = (TextView) activity.findViewById(ViewIds.dayNumTv);
            Intrinsics.checkExpressionValueIsNotNull(dayNumTv2, "dayNumTv");
            dayNumTv2.setText("密码登录");
            Button actionContainer2 = (Button) activity.findViewById(ViewIds.actionContainer);
            Intrinsics.checkExpressionValueIsNotNull(actionContainer2, "actionContainer");
            actionContainer2.setText("登录/注册");
            TextView actionTv2 = (TextView) activity.findViewById(ViewIds.actionTv);
            Intrinsics.checkExpressionValueIsNotNull(actionTv2, "actionTv");
            actionTv2.setText("验证码登录");
            Group codeGroup2 = (Group) activity.findViewById(ViewIds.codeGroup);
            Intrinsics.checkExpressionValueIsNotNull(codeGroup2, "codeGroup");
            // Password login hides the code group and shows the password group.
            codeGroup2.setVisibility(View.GONE);
            Group psdGroup2 = (Group) activity.findViewById(ViewIds.psdGroup);
            Intrinsics.checkExpressionValueIsNotNull(psdGroup2, "psdGroup");
            psdGroup2.setVisibility(View.VISIBLE);
            ImageView psdVisibleIv2 = (ImageView) activity.findViewById(ViewIds.psdVisibleIv);
            Intrinsics.checkExpressionValueIsNotNull(psdVisibleIv2, "psdVisibleIv");
            // The eye icon is shown only if the screen already holds a non-empty password. This
            // matches the rule PasswordVisibilityWatcher applies on each edit.
            psdVisibleIv2.setVisibility(StringUtils.INSTANCE.isEmpty(activity.getPsd()) ? View.GONE : View.VISIBLE);
            ((EditTextClear) activity.findViewById(ViewIds.msgEtb)).setText("");
            EditTextClear msgEtb = (EditTextClear) activity.findViewById(ViewIds.msgEtb);
            Intrinsics.checkExpressionValueIsNotNull(msgEtb, "msgEtb");
            msgEtb.setHint("验证码");
            return;
        }
        // Any other id, including views without a listed id, does nothing.
        default: return;
        }
    }

}
