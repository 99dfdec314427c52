package app.circle

/** The post's images are saved: the poster [hb] goes first, then they are all shared. */
class PigSaveSuccess(private val callback: ShareImagesCallback, private val hb: String) : (List<String>) -> Unit {
    override fun invoke(paths: List<String>) {
        callback.onResult(listOf(hb) + paths)
    }
}
