/*
 * Shows a SchoolDetailModel reply on SchoolDetailActivity. On success the model is kept in
 * activity.item, where SchoolShareClickListener reads it. The title, read count, date, like count
 * and share count are written to their text views, and the like view is marked selected when
 * is_zan is 1. The web view then loads the model's h5url. On failure the message is shown in a
 * short toast.
 */
package app.circle.item;

import android.widget.TextView;
import android.widget.Toast;

import com.jr.android.newModel.SchoolDetailModel;
import com.jr.android.ui.circle.item3.SchoolDetailActivity;
import com.kxgl.x5webview.CompatWebView;
import com.tencent.smtt.sdk.WebView;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.callback.DetailCallback;

import app.main.ViewIds;

public final class SchoolDetailCallback extends DetailCallback<SchoolDetailModel> {
    public final SchoolDetailActivity activity;

    public SchoolDetailCallback(SchoolDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void suc(SchoolDetailModel model) {
        Intrinsics.checkParameterIsNotNull(model, "item");
        // The model is stored before any view is filled, so activity.item is already set even if a
        // later step throws.
        activity.item = model;
        TextView tv = activity.findViewById(ViewIds.titleTv);
        Intrinsics.checkExpressionValueIsNotNull(tv, "titleTv");
        tv.setText(model.getTitle());
        tv = activity.findViewById(ViewIds.readTv);
        Intrinsics.checkExpressionValueIsNotNull(tv, "readTv");
        tv.setText(model.getStudycount());
        tv = activity.findViewById(ViewIds.timeTv);
        Intrinsics.checkExpressionValueIsNotNull(tv, "timeTv");
        tv.setText(model.getCreated_at());
        tv = activity.findViewById(ViewIds.likeTv);
        Intrinsics.checkExpressionValueIsNotNull(tv, "likeTv");
        tv.setText(model.getZanCount());

        tv = activity.findViewById(ViewIds.likeTv);
        Intrinsics.checkExpressionValueIsNotNull(tv, "likeTv");
        // Selected state shows the like view as liked for an is_zan of 1; any other value shows it
        // as not liked.
        tv.setSelected(model.is_zan() == 1);

        tv = activity.findViewById(ViewIds.shareTv);
        Intrinsics.checkExpressionValueIsNotNull(tv, "shareTv");
        tv.setText(model.getSharecount());

        WebView webView = (CompatWebView) activity.findViewById(ViewIds.progressWebView);
        // The page is loaded only when the layout contains the web view.
        if (webView != null) {
            webView.loadUrl(model.getH5url());
        }
    }

    @Override
    public void failed(Throwable tr, String msg, boolean response, boolean netConnect) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
