/*
 * Shows a downloaded splash bitmap in the launcher's ad container and starts the countdown that
 * later re-enables the countdown label. invoke replaces whatever the container held with a
 * stretched ImageView and reveals the countdown TextView in a disabled state. It then hands a
 * CountDownObserver to DelayExecutor, and that observer may call go on the same activity.
 */
package app.screen;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.main.ViewIds;
import org.alnotia.async.DelayExecutor;

import com.jr.android.ui.LauncherActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdBitmapLoader extends Lambda implements Function1 {
    public final LauncherActivity activity;

    public AdBitmapLoader(LauncherActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object bitmap) {
        invoke((Bitmap) bitmap);
        return Unit.INSTANCE;
    }

    public final void invoke(Bitmap it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        ImageView adView = new ImageView(this.activity);
        // -1 for both sides is MATCH_PARENT, so together with FIT_XY the bitmap fills the whole
        // container even when its aspect ratio differs.
        adView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        adView.setScaleType(ImageView.ScaleType.FIT_XY);
        adView.setImageBitmap(it);
        ((FrameLayout) this.activity.findViewById(ViewIds.adContainer)).removeAllViews();
        ((FrameLayout) this.activity.findViewById(ViewIds.adContainer)).addView(adView);
        TextView countDownTv = this.activity.findViewById(ViewIds.countDownTv);
        Intrinsics.checkExpressionValueIsNotNull(countDownTv, "countDownTv");
        countDownTv.setVisibility(View.VISIBLE);
        TextView countDownTv2 = this.activity.findViewById(ViewIds.countDownTv);
        Intrinsics.checkExpressionValueIsNotNull(countDownTv2, "countDownTv");
        // Stays disabled until CountDownObserver.onAccept enables it when the countdown completes.
        countDownTv2.setEnabled(false);
        DelayExecutor.INSTANCE.time(new CountDownObserver(this), 1000L, 5000L, true);
    }
}
