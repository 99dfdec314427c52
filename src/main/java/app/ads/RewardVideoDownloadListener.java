/*
 * Implements the Pangle SDK's app-download listener for reward videos by writing one Logger.e line
 * per download state; it keeps no state and starts nothing, so each callback stands alone.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import com.orhanobut.logger.Logger;

/**
 * Download progress of an app advertised in a reward video; it is only logged.
 */
public final class RewardVideoDownloadListener implements TTAppDownloadListener {
    @Override
    public void onIdle() {
        Logger.e("reward video download: idle");
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Only this callback reports progress, as current over total bytes, e.g. 2048 of 8192 logs
        // "2048/8192" followed by the app name; no callback logs the file name.
        Logger.e("reward video download: " + currBytes + "/" + totalBytes + " " + appName);
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        Logger.e("reward video download paused: " + appName);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        Logger.e("reward video download failed: " + appName);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Logger.e("reward video download finished: " + appName);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        Logger.e("reward video app installed: " + appName);
    }
}
