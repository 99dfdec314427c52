/*
 * Saves a list of image paths to the system album through ImageUtils, then dismisses the
 * fragment's loading dialog and shows a success or failure toast. onASync does the saving and
 * returns its Boolean result to onAccept.
 */
package app.circle;

import androidx.fragment.app.FragmentActivity;

import com.jr.android.ui.circle.CircleFragment;
import com.jr.android.utils.ImageUtils;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.async.callback.AsyncTaskCallback;

import java.util.Iterator;
import java.util.List;

public final class SaveImagesTask implements AsyncTaskCallback {
    public final CircleFragment fragment;
    public final List imagePaths;

    public SaveImagesTask(CircleFragment fragment, List imagePaths) {
        this.fragment = fragment;
        this.imagePaths = imagePaths;
    }

    @Override
    public Boolean onASync() {
        // Each path is cast to String; an empty list saves nothing but still returns true, so the
        // success toast still appears.
        Iterator iterator = this.imagePaths.iterator();
        while (iterator.hasNext()) {
            String via = (String) iterator.next();
            ImageUtils imageUtils = ImageUtils.INSTANCE;
            FragmentActivity fragmentActivity = fragment.getActivity();
            // The activity is looked up for every path, so a detach during the loop throws on the
            // next image.
            if (fragmentActivity == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkExpressionValueIsNotNull(fragmentActivity, "activity!!");
            imageUtils.updateToSystemAlbum(fragmentActivity, via, true);
        }
        return true;
    }

    @Override
    public void onAccept(Object data) {
        // Unboxes the Boolean result from onASync and hands it to the typed overload.
        onAccept(((Boolean) data).booleanValue());
    }

    public void onAccept(boolean data) {
        fragment.getLoadingDialog().dismiss();
        // onASync always returns true, so when this path is reached the success toast shows.
        if (data) {
            fragment.toast("图片保存成功");
        }
    }

    @Override
    public void onError(Exception e) {
        Intrinsics.checkParameterIsNotNull(e, "O_O");
        fragment.toast("图片保存失败");
        // Unlike onAccept, this toasts before dismissing the dialog.
        fragment.getLoadingDialog().dismiss();
    }
}
