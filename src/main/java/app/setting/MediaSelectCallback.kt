/*
 * Picks the first selected image and uploads it to the avatar endpoint as a multipart "avatar"
 * file. AvatarUploadCallback gets the response along with the chosen path.
 */
package app.setting

import app.api.endpoints.ApiUrls
import com.luck.picture.lib.entity.LocalMedia
import org.alnotia.http.HttpRequest
import java.io.File

/** The picked avatar image (compressed or cropped when it was) is uploaded as the new avatar. */
class MediaSelectCallback(private val parent: PermissionGrantCallback<*>) : (List<LocalMedia>) -> Unit {

    override fun invoke(result: List<LocalMedia>) {
        // An empty selection returns without a message.
        val media = result.firstOrNull() ?: return
        // Paths are tried in order: cropped, compressed, Android Q copy, real, raw. The first
        // non-empty one that exists on disk wins; if none does, a toast shows and nothing uploads.
        val path = listOf(media.cutPath, media.compressPath, media.androidQToPath, media.realPath, media.path)
            .firstOrNull { !it.isNullOrEmpty() && File(it).exists() } ?: return parent.activity.toast("图片读取失败")
        HttpRequest.RequestBuilder(ApiUrls.modifyCover)
            .binder(parent.activity)
            .addFile("avatar", File(path))
            .enqueue(AvatarUploadCallback(parent.activity, path))
    }
}
