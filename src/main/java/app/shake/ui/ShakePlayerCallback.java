/*
 * Adapts the GoodsDetailsIntent play callback for the shake activity. Only confirmation has an
 * effect, forwarding to the activity's playIng. Start, progress and error events are accepted and
 * do nothing.
 */
package app.shake.ui;

import android.media.MediaPlayer;

import com.jr.android.ui.valnefen.shake.GoodsDetailsIntent;
import com.jr.android.ui.valnefen.yyy.YYYActivity;

public final class ShakePlayerCallback implements GoodsDetailsIntent.PlayCallback {
    public final YYYActivity activity;

    public ShakePlayerCallback(YYYActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.playIng();
    }

    @Override
    public void onStartPlay() {
    }

    @Override
    public void onProgress(long currentProgress, long duration) {
    }

    @Override
    public void onPlayError(MediaPlayer mp, int what, int extra) {
    }
}
