/*
 * Saves one poster bitmap per selected item in the background, then shares the whole set to WeChat
 * once the last one is written. Each task writes shareImg<page>.png. onAccept then asks the
 * fragment to render the next page through shareAll(page + 1, pageSize). When page is the last
 * index of selectorList, it instead rebuilds a path for every index under the app's image cache
 * directory and shares them.
 */
package app.collect

import android.graphics.Bitmap
import com.social.share.wechat.WechatShareHelper
import org.alnotia.async.callback.AsyncTaskCallback
import com.jr.android.App
import com.jr.android.utils.ImageUtils
import com.jr.android.utils.ShareLocalUtils
import java.io.File

class SharePosterTask(val state: FooterPosterLoadListener, val bitmap: Bitmap) : AsyncTaskCallback<Boolean> {

    override fun onASync(): Boolean {
        ImageUtils.saveBitmap(state.fragment.activity, bitmap, String.format("shareImg%d.png", state.page))
        return true
    }

    override fun onAccept(t: Boolean) {
        if (t) {
            // With 3 selected items, pages 0 and 1 chain onward and page 2 triggers the share.
            if (state.page == state.fragment.selectorList.size() - 1) {
                state.fragment.loadingDialog.dismiss()
                val files = mutableListOf<String>()
                for (i in 0 until state.fragment.selectorList.size()) {
                    files.add(String.format("%sshareImg%d.png", App.instance.getAppCacheDirImg().absolutePath + File.separatorChar, i))
                }
                // A pageSize of 0 sends every file to chat, while any other value posts only the
                // first file to Moments.
                if (state.pageSize == 0) {
                    ShareLocalUtils.imgToWechat(state.fragment.activity!!, *files.toTypedArray())
                } else {
                    WechatShareHelper.imgToWechatMoments("这是内容", NoopIntFunction.INSTANCE, files[0])
                }
            } else {
                state.fragment.shareAll(state.page + 1, state.pageSize)
            }
        } else {
            state.fragment.toast("生成海报失败")
        }
    }

    override fun onError(e: Exception) {
        state.fragment.toast("图片保存失败")
        state.fragment.loadingDialog.dismiss()
    }
}
