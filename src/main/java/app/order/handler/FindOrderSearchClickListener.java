/*
 * Search button handler for the find-order screen that reads the order input field and either
 * prompts the user or starts the activity's data request.
 */
package app.order.handler;

import android.view.View;
import android.widget.EditText;

import app.main.ViewIds;

import com.jr.android.ui.order.FindOrderActivity;

import org.alnotia.utils.text.StringUtils;

public final class FindOrderSearchClickListener implements View.OnClickListener {

    public final FindOrderActivity activity;

    public FindOrderSearchClickListener(FindOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EditText inputEt = (EditText) activity.findViewById(ViewIds.inputEt);
        // Empty input shows a prompt toast and sends no request.
        if (StringUtils.INSTANCE.isEmpty(inputEt.getText().toString())) {
            activity.toast("请输入正确的订单");
        } else {
            activity.requestData();
        }
    }
}
