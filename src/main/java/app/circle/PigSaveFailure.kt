package app.circle

/** The post's images could not be saved: nothing is shared. */
class PigSaveFailure(private val callback: ShareImagesCallback) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        callback.fragment.toast("图片保存失败")
    }
}
