/*
 * Checks a server endpoint for a newer app version, asks the user whether to upgrade, then
 * downloads the APK and passes the file to the installer. Control runs from checkUpgrade to
 * showUpgradeDialog to showUpgradeProgressDialog to downloadApk, whose listener reports progress
 * either in the dialog or, once the user sends the download to the background, in a notification.
 * The object's fields are shared mutable state: isBack picks the reporting channel, isDownload
 * guards against starting a second download, and the last* fields throttle notification refreshes.
 * Each download is tagged with the MD5 of its URL so it can be cancelled by that tag.
 */
package com.jr.android.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.jr.android.BaseActivity
import com.jr.android.newModel.UpgradeInfoBean
import com.jalvonia.www.R
import org.alnotia.core.callback.BaseCallback
import org.alnotia.core.utils.AppUtils
import org.alnotia.core.widgets.ProgressBarHorizontal
import lib.core.dialog.builder.SearchDialogBuilder
import org.alnotia.http.HttpRequest
import org.alnotia.http.callback.OnDownloadListener
import org.alnotia.utils.CalendarUtils
import org.alnotia.utils.FlowUtils
import org.alnotia.utils.text.StringUtils
import org.alnotia.utils.encrypt.Md5Utils
import org.alnotia.viewHolder.ViewHolder
import java.io.File

object UpgradeUtils {
    /**
     * Time of the last notification refresh; only written in the background branch of onLoading.
     */
    var lastMillisecond: Long = 0
    /**
     * Downloaded fraction (0..1) at the last notification refresh, used to derive the bytes gained
     * since then.
     */
    var lastProgress = 0.0
    /**
     * True from onStart to onEnd; checked before every call to downloadApk so a retry or a reshown
     * dialog does not start a parallel download.
     */
    var isDownload = false
    /**
     * True once the user chooses to continue in the background; this routes progress to the
     * notification and stops onDismiss from cancelling the task.
     */
    var isBack = false

    fun checkUpgrade(activity: BaseActivity) {
        HttpRequest.RequestBuilder("self_center/appEdition")
            .enqueue(object : BaseCallback<UpgradeInfoBean>() {
                override fun suc(item: UpgradeInfoBean) {
                    // Status 0 shows nothing; status 2 is treated as forced: the back key is
                    // blocked, outside taps don't cancel, and the left button is hidden.
                    if (item.status == 0) return
                    showUpgradeDialog(activity, item)
                }
            })
    }

    private fun showUpgradeDialog(activity: BaseActivity, upgradeInfo: UpgradeInfoBean) {
        // Reset so every new prompt starts in foreground mode.
        isBack = false
        SearchDialogBuilder(activity, R.layout.dialog_upgrade1).blockBackKey(upgradeInfo.status == 2).canceledOnTouchOutside(upgradeInfo.status != 2).onInit { dialog, holder ->
            holder.setText(R.id.versionCodeTv, "最新版本(" + upgradeInfo.version + ")")
                    .setText(R.id.contentTv, upgradeInfo.explain)
                    .setVisibility(if (upgradeInfo.status == 2) View.GONE else View.VISIBLE, R.id.leftBtn)
                    .setVisibility(if (StringUtils.isWifi(activity)) View.VISIBLE else View.INVISIBLE, R.id.wifiHintTv)
                    .setOnClick({ view, _ ->
                        if (view.id == R.id.rightBtn) {
                            // Only the right button proceeds to the download, while both buttons
                            // close this prompt.
                            showUpgradeProgressDialog(activity, upgradeInfo)
                        }
                        dialog.dismiss()
                    }, R.id.leftBtn, R.id.rightBtn)
        }.show()
    }

    private fun showUpgradeProgressDialog(context: Context, upgradeInfo: UpgradeInfoBean) {
        if (StringUtils.isEmpty(upgradeInfo.path)) return
        if (upgradeInfo.path.contains("http://") || upgradeInfo.path.contains("https://")) {
            SearchDialogBuilder(context, R.layout.dialog_upgrade2)
                    .blockBackKey(upgradeInfo.status == 2)
                    .canceledOnTouchOutside(upgradeInfo.status != 2)
                    .onDismiss {
                        // Dismissing cancels the download by its MD5 tag, the same tag set in
                        // downloadApk, unless the user sent it to the background.
                        if (!isBack) HttpRequest.cancelTask(Md5Utils.getMD5String(upgradeInfo.path))
                    }
                    .onInit { dialog, holder ->
                        holder.getView<TextView>(R.id.dayNumTv)!!.setTextColor(Color.parseColor("#666666"))
                        holder.setText(R.id.dayNumTv, String.format("正在下载%s(%d%%)", upgradeInfo.version, 0))
                                .setVisibility(if (upgradeInfo.status == 2) View.GONE else View.VISIBLE, R.id.leftBtn)
                                .setOnClick({ view, _ ->
                                    if (view.id != R.id.rightBtn) {
                                        HttpRequest.cancelTask(Md5Utils.getMD5String(upgradeInfo.path))
                                    } else {
                                        // onFailure relabels the right button with this text, so
                                        // after a failure the same button retries in place and
                                        // keeps the dialog open instead of going to the
                                        // background.
                                        if ((view as TextView).text.toString() == "再次尝试") {
                                            if (!isDownload) downloadApk(context, dialog, holder, upgradeInfo)
                                            return@setOnClick Unit
                                        } else {
                                            // Set before dismiss so that onDismiss sees it and
                                            // leaves the download running.
                                            isBack = true
                                        }
                                    }
                                    dialog.dismiss()
                                }, R.id.leftBtn, R.id.rightBtn)
                    }.show { dialog, holder ->
                        if (!isDownload) downloadApk(context, dialog, holder, upgradeInfo)
                    }
        }
    }

    private fun downloadApk(context: Context, dialog: Dialog, holder: ViewHolder, upgradeInfo: UpgradeInfoBean) {
        HttpRequest.RequestBuilder(upgradeInfo.path)
                .tag(Md5Utils.getMD5String(upgradeInfo.path))
                .get()
                .enqueue(object : OnDownloadListener() {
                    override fun onResponse(value: File?) {
                        if (value != null) AppUtils.installAPK(context, value)
                        // The notification id is the absolute URL hash, computed the same way
                        // wherever a notification is posted or cancelled, so all calls target one
                        // notification.
                        if (isBack) Notify.cancel(Math.abs(upgradeInfo.path.hashCode()))
                        else dialog.dismiss()
                    }
                    override fun onFailure(e: Throwable, isNetworkError: Boolean) {
                        if (isBack) {
                            val notificationId = Math.abs(upgradeInfo.path.hashCode())
                            Notify.cancel(notificationId)
                            Notify.Builder(notificationId).defaults(0)
                                    .ongoing(false)
                                    .content(
                                            R.mipmap.ic_launcher,
                                            "版本更新",
                                            "服务异常,下载失败，请重试"
                                    ).action()
                        }
                        // Red text plus the relabelled button put the dialog into the retry state
                        // that the click handler checks.
                        holder.getView<TextView>(R.id.dayNumTv)!!.setTextColor(Color.parseColor("#FF0028"))
                        holder.setText(R.id.dayNumTv, "服务异常,下载失败，请重试")
                                .setText(R.id.rightBtn, "再次尝试")
                    }
                    override fun onStart() {
                        isDownload = true
                    }
                    override fun onLoading(key: String, bytesRead: Long, totalCount: Long, isDone: Boolean) {
                        // For example, 512000 of 2048000 bytes gives 0.25, shown as 25%.
                        val progress = bytesRead * 1.0 / totalCount
                        if (isBack) {
                            // In the background the notification is refreshed at most once per second
                            if (CalendarUtils.timeInMillis() - lastMillisecond > 1000) {
                                lastMillisecond = CalendarUtils.timeInMillis()
                                // Converts the fraction gained since the last refresh into bytes;
                                // with refreshes just over a second apart this approximates bytes
                                // per second, e.g. (0.30 - 0.25) * 2000000 = 100000.
                                val speed = (progress - lastProgress) * totalCount
                                val notificationId = Math.abs(upgradeInfo.path.hashCode())
                                Notify.Builder(notificationId).defaults(0)
                                        .ongoing(true)
                                        .content(
                                                R.mipmap.ic_launcher,
                                                "版本更新",
                                                String.format("下载：%s", getHint(totalCount, progress * totalCount, speed))
                                        ).progress(100, (progress * 100).toInt(), false).action()
                                lastProgress = progress
                            }
                        } else {
                            // Resets the colour in case an earlier failure turned the text red.
                            holder.getView<TextView>(R.id.dayNumTv)!!.setTextColor(Color.parseColor("#666666"))
                            holder.setText(R.id.dayNumTv, String.format("正在下载%s(%d%%)", upgradeInfo.version, (progress * 100).toInt()))
                                    .getView<ProgressBarHorizontal>(R.id.pbh)?.setProgress((progress * 100).toFloat())
                        }
                    }
                    override fun onEnd() {
                        isDownload = false
                    }
                })
    }

    /**
     * Multiplies the byte counts by 8 before formatting with FlowUtils.flow, producing text of the
     * form "downloaded speed/s" for the notification.
     */
    fun getHint(total: Long, progress: Double, speed: Double): String {
        return String.format(
                "%s %s/s",
                FlowUtils.flow(progress * 8),
                FlowUtils.flow(speed * 8))
    }
}
