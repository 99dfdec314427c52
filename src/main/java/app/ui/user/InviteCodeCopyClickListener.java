/*
 * Copies the invite code shown in codeTv to the clipboard and confirms with a toast.
 */
package app.ui.user;

import android.view.View;
import android.widget.TextView;

import com.jr.android.ui.user.MakeInviteCodeOneActivity;

import app.main.ViewIds;
import kotlin.jvm.internal.Intrinsics;
import org.alnotia.utils.ClipboardHelper;
import org.alnotia.utils.text.StringUtils;

public final class InviteCodeCopyClickListener implements View.OnClickListener {
    public final MakeInviteCodeOneActivity activity;

    public InviteCodeCopyClickListener(MakeInviteCodeOneActivity makeInviteCodeOneActivity) {
        this.activity = makeInviteCodeOneActivity;
    }

    @Override
    public final void onClick(View view) {
        // The text is read from the view at the moment of the click, so it is whatever was last
        // written into codeTv.
        TextView textView = (TextView) this.activity.findViewById(ViewIds.codeTv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "codeTv");
        String text = textView.getText().toString();
        // If the code view is empty, nothing is copied and no toast appears, so the user gets no
        // feedback.
        if (!StringUtils.INSTANCE.isEmpty(text)) {
            ClipboardHelper.INSTANCE.copyTxt(this.activity, text);
            this.activity.toast("复制成功");
        }
    }
}
