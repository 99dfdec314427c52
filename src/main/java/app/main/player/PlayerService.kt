package app.main.player

import android.content.Context
import android.net.Uri
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

/** The goods video player (ExoPlayer): init with the video view, prepare a source, then start/pause, release at the end. */
class PlayerService(context: Context) {

    private val context: Context = context.applicationContext

    var player: SimpleExoPlayer? = null
        private set

    /** Creates the player and shows its video in [view] (a TextureView or SurfaceView; another view gets sound only). */
    fun init(view: View?) {
        val exo = player ?: SimpleExoPlayer.Builder(context).build().also { player = it }
        when (view) {
            is TextureView -> exo.setVideoTextureView(view)
            is SurfaceView -> exo.setVideoSurfaceView(view)
        }
    }

    /** A source for a progressive video (mp4 and the like) at [uri]. */
    fun buildMediaSource(uri: Uri): MediaSource =
        ProgressiveMediaSource.Factory(DefaultDataSourceFactory(context, "goods-video")).createMediaSource(MediaItem.fromUri(uri))

    @Suppress("DEPRECATION")
    fun prepare(source: MediaSource, resetPosition: Boolean, resetState: Boolean) {
        player?.prepare(source, resetPosition, resetState)
    }

    fun start() {
        player?.playWhenReady = true
    }

    fun pause() {
        player?.playWhenReady = false
    }

    fun release() {
        player?.release()
        player = null
    }
}
