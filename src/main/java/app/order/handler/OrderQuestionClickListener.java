/*
 * Click handler that opens the order question URL from ApiUrls in WebActivity with a fixed title.
 */
package app.order.handler;

import android.content.Context;
import android.view.View;

import com.jr.android.ui.WebActivity;
import com.jr.android.ui.order.OrderMainFragment;

import app.api.endpoints.ApiUrls;

public final class OrderQuestionClickListener implements View.OnClickListener {
    public final OrderMainFragment fragment;

    public OrderQuestionClickListener(OrderMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Context context = fragment.getContext();
        // Without a context no page opens; String.valueOf turns a null URL into the text "null"
        // instead of throwing.
        if (null != context) {
            WebActivity.Companion.startAction(context, "常见问题", String.valueOf(ApiUrls.INSTANCE.getOrderQuestionPlus()));
        }
    }
}
