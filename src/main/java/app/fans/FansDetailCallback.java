/*
 * Receives the result of the fan-info request started by FansItemChildClickListener. On success,
 * it posts a FansInfoRunnable to the UI thread of the listener's activity to show the detail
 * dialog.
 */
package app.fans;

import android.app.Activity;

import com.jr.android.model.FansItem;
import com.jr.android.newModel.FansDetail;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.callback.DetailCallback;

public final class FansDetailCallback extends DetailCallback<FansDetail> {
    public final FansItemChildClickListener owner;
    public final FansItem item;

    public FansDetailCallback(FansItemChildClickListener owner, FansItem item) {
        super();
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void failed(Throwable e, String msg, boolean isNetwork, boolean refresh) {
        // Failures are ignored apart from the non-null check on msg; the user sees no message.
        Intrinsics.checkParameterIsNotNull(msg, "msg");
    }

    @Override
    public void suc(FansDetail item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        Activity activity = owner.activity.getActivity();
        // runOnUiThread moves the dialog work onto the main thread that Android views require. A
        // null activity drops the result silently.
        if (activity != null) {
            activity.runOnUiThread(new FansInfoRunnable(this, item));
        }
    }
}
