/*
 * Loads each banner image for the banner widget. The path object is turned into a string and
 * passed, with the fragment's activity, to the shared image loader, which fills the given view.
 */
package app.home.first;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.jr.android.ui.index.first.FirstPlusFragment;
import com.youth.banner.loader.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import org.alnotia.core.image.ImageLoader2;

public final class BannerImageLoader extends ImageLoader {

    public final FirstPlusFragment fragment;

    public BannerImageLoader(FirstPlusFragment firstPlusFragment) {
        this.fragment = firstPlusFragment;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(path, "path");
        Intrinsics.checkParameterIsNotNull(imageView, "imageView");
        // FIT_XY stretches the picture to the view's bounds and ignores its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader2 imageLoader2 = ImageLoader2.INSTANCE;
        FragmentActivity fragmentActivity = this.fragment.getActivity();
        // The fragment's activity is used, not the context argument, so a detached fragment makes
        // this throw.
        if (fragmentActivity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(fragmentActivity, "activity!!");
        imageLoader2.loadImage(fragmentActivity, path.toString(), imageView);
    }
}
