/*
 * Saves one poster bitmap per selected item and chains to the next page until all are saved, then
 * shares them. onASync writes the bitmap as shareImg<page>.png. On the last page, onAccept
 * dismisses the loading dialog and shares every saved image: pageSize 0 sends them all to a WeChat
 * chat, and any other value posts only the first to Moments.
 */
package app.collect

import android.graphics.Bitmap
import com.jr.android.App
import com.jr.android.utils.ImageUtils
import com.jr.android.utils.ShareLocalUtils
import com.social.share.wechat.WechatShareHelper
import org.alnotia.async.callback.AsyncTaskCallback
import java.io.File

class CollectShareImageTask(val shareState: CollectPosterLoadListener, val bitmap: Bitmap) :
    AsyncTaskCallback<Boolean> {
    override fun onASync(): Boolean {
        ImageUtils.saveBitmap(
            shareState.fragment.activity,
            bitmap,
            String.format("shareImg%d.png", shareState.page)
        )
        return true
    }

    override fun onAccept(data: Boolean) {
        if (data) {
            // Pages run from 0 to size - 1. With 3 selected items, pages 0 and 1 ask the fragment
            // to render the next page, and page 2 starts the share.
            if (shareState.page == shareState.fragment.selectorList.size() - 1) {
                shareState.fragment.loadingDialog.dismiss()
                val list = ArrayList<String>()
                for (i in 0 until shareState.fragment.selectorList.size()) {
                    // The paths rebuild the shareImg<i>.png names under the app image cache
                    // directory, so they must match where saveBitmap wrote each page.
                    val path = String.format(
                        "%sshareImg%d.png",
                        App.instance.getAppCacheDirImg().absolutePath + File.separatorChar,
                        i
                    )
                    list.add(path)
                }
                //分享
                if (shareState.pageSize == 0) {
                    ShareLocalUtils.imgToWechat(shareState.fragment.activity!!, *list.toTypedArray())
                } else {
                    WechatShareHelper.imgToWechatMoments("这是内容", NoopIntCallback.INSTANCE, list[0])
                }
            } else {
                shareState.fragment.shareAll(shareState.page + 1, shareState.pageSize)
            }
        } else {
            shareState.fragment.toast("生成海报失败")
        }
    }

    override fun onError(e: Exception) {
        shareState.fragment.toast("图片保存失败")
        shareState.fragment.loadingDialog.dismiss()
    }

}
