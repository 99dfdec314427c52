/*
 * Logs the progress of an app download started from an ad, through the download callbacks the ad
 * SDK invokes. Only the first active-download callback is logged, guarded by the hasShow flag, so
 * repeated progress updates produce one line; pause, failure, finish and install each log every
 * time they arrive. onIdle does nothing, and the byte counts and names are checked for null but
 * never used.
 */
package app.screen;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import com.orhanobut.logger.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class AppDownloadListener implements TTAppDownloadListener {
    /**
     * Becomes true after the first active-download log; only setHasShow can reset it, so a second
     * download reusing this instance logs nothing while active.
     */
    public boolean hasShow;

    public final boolean getHasShow() {
        return hasShow;
    }

    public final void setHasShow(boolean hasShow) {
        this.hasShow = hasShow;
    }

    public void onIdle() {
    }

    public void onDownloadActive(long totalBytes, long currentBytes, String fileName, String appName) {
        Intrinsics.checkParameterIsNotNull(fileName, "fileName");
        Intrinsics.checkParameterIsNotNull(appName, "appName");
        // The flag is set right after logging, so e.g. fifty progress callbacks yield one
        // "downloading" line.
        if (!hasShow) {
            Logger.d("下载中...");
            hasShow = true;
        }
    }

    public void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String appName) {
        Intrinsics.checkParameterIsNotNull(fileName, "fileName");
        Intrinsics.checkParameterIsNotNull(appName, "appName");
        Logger.d("下载暂停...");
    }

    public void onDownloadFailed(long totalBytes, long currentBytes, String fileName, String appName) {
        Intrinsics.checkParameterIsNotNull(fileName, "fileName");
        Intrinsics.checkParameterIsNotNull(appName, "appName");
        Logger.d("下载失败...");
    }

    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Intrinsics.checkParameterIsNotNull(fileName, "fileName");
        Intrinsics.checkParameterIsNotNull(appName, "appName");
        Logger.d("下载完成...");
    }

    public void onInstalled(String fileName, String appName) {
        Intrinsics.checkParameterIsNotNull(fileName, "fileName");
        Intrinsics.checkParameterIsNotNull(appName, "appName");
        Logger.d("安装完成...");
    }
}
