/*
 * Receives the download and install events of an advertised app and writes each one to the log at
 * error level; nothing else reacts to them.
 */
package app.goods.list

import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.orhanobut.logger.Logger

/** Download progress of an app advertised in a goods list ad; it is only logged. */
class AdDownloadListener : TTAppDownloadListener {

    override fun onIdle() {
        Logger.e("ad download: idle")
    }

    /**
     * Progress is logged as current over total bytes, for example 512/2048, followed by the app
     * name; the file name is not used by any of these events.
     */
    override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
        Logger.e("ad download: $currBytes/$totalBytes $appName")
    }

    override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
        Logger.e("ad download paused: $appName")
    }

    override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
        Logger.e("ad download failed: $appName")
    }

    override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {
        Logger.e("ad download finished: $appName")
    }

    override fun onInstalled(fileName: String?, appName: String?) {
        Logger.e("ad app installed: $appName")
    }
}
