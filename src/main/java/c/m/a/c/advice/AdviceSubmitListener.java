/*
 * Validates the feedback form before calling AdviceActivity.submit. The content field is checked
 * first, then the contact field, and each empty field stops the click with its own toast.
 */
package c.m.a.c.advice;

import android.view.View;
import android.widget.EditText;

import app.main.ViewIds;

import com.jr.android.ui.advice.AdviceActivity;

import org.alnotia.utils.text.StringUtils;

public final class AdviceSubmitListener implements View.OnClickListener {
    public final AdviceActivity activity;

    public AdviceSubmitListener(AdviceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (StringUtils.INSTANCE.isEmpty(((EditText) activity.findViewById(ViewIds.contentEt)).getText().toString())) {
            activity.toast("请输入内容");
            return;
        }

        if (StringUtils.INSTANCE.isEmpty(((EditText) activity.findViewById(ViewIds.callEt)).getText().toString())) {
            activity.toast("请输入联系方式");
            return;
        }

        // Reached only when both checks pass, so submit is never called with either field empty.
        activity.submit();
    }
}
