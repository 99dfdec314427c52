package com.jr.android.ui.valnefen.shake

import android.content.Context
import android.media.MediaPlayer
import androidx.annotation.RawRes

/**
 * The shake screens' sound player (one MediaPlayer at a time): play a raw sound, pause it when the
 * screen stops, release it when the screen goes.
 */
object GoodsDetailsIntent {

    /** What the screen hears of a playback. */
    interface PlayCallback {
        /** The sound was found and is about to start. */
        fun onConfirm()

        fun onStartPlay()

        /** Played so far and the whole length, in milliseconds (sent when it ends). */
        fun onProgress(currentProgress: Long, duration: Long)

        fun onPlayError(mp: MediaPlayer, what: Int, extra: Int)
    }

    private var player: MediaPlayer? = null

    /** Plays [resId] from the start, stopping what played before. */
    @JvmStatic
    fun play(context: Context, @RawRes resId: Int, callback: PlayCallback?) {
        onDestroy()
        val mp = MediaPlayer.create(context.applicationContext, resId) ?: return
        player = mp
        mp.setOnErrorListener { p, what, extra ->
            callback?.onPlayError(p, what, extra)
            release(p)
            true
        }
        mp.setOnCompletionListener { p ->
            callback?.onProgress(p.duration.toLong(), p.duration.toLong())
            release(p)
        }
        callback?.onConfirm()
        mp.start()
        callback?.onStartPlay()
    }

    /** Pauses the sound that is playing, if any. */
    @JvmStatic
    fun pause() {
        val mp = player ?: return
        try {
            if (mp.isPlaying) mp.pause()
        } catch (e: IllegalStateException) {
            release(mp)
        }
    }

    /** Stops and releases the player. */
    @JvmStatic
    fun onDestroy() {
        player?.let { release(it) }
    }

    private fun release(mp: MediaPlayer) {
        if (player === mp) player = null
        try {
            mp.release()
        } catch (e: Exception) {
            // already released
        }
    }
}
