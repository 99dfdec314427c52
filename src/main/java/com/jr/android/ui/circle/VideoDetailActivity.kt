/*
 * The "url" parameter put in by action is read in onInitLayout, which builds a PlayerService on
 * the TextureView, prepares the media source and starts playback through play(true). The playing
 * flag and the play icon are kept in step only by play. The taps on the video and on the icon,
 * onPause and the first start all go through it. onDestroy releases the player and clears it.
 */
package com.jr.android.ui.circle

import android.content.Context
import android.net.Uri
import android.view.TextureView
import android.view.View
import app.main.player.PlayerService
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import lib.base.router.navigation.NavigationBuilder

/** Plays the video of a circle article full screen; a tap pauses or resumes it. */
class VideoDetailActivity : BaseActivity() {

    companion object {
        fun action(context: Context, url: String) {
            NavigationBuilder(context, VideoDetailActivity::class.java)
                    .addParams("url", url)
                    .navigation()
        }
    }

    override val isUsingBaseLayout: Boolean = false

    private var player: PlayerService? = null
    private var playing = false

    override fun onResultLayoutResId(): Int = R.layout.activity_video_detail

    override fun onInitLayout() {
        val url = getParams("url", "")
        // With an empty url the player stays null, so play and both play taps do nothing
        // afterwards.
        if (url.isEmpty()) {
            toast("视频地址错误")
            return
        }
        player = PlayerService(this).apply {
            init(findViewById<TextureView>(R.id.videoView))
            prepare(buildMediaSource(Uri.parse(url)), true, true)
        }
        play(true)
    }

    override fun onBindListener() {
        findViewById<View>(R.id.backIv).setOnClickListener { onBackPressed() }
        findViewById<View>(R.id.videoView).setOnClickListener { play(!playing) }
        findViewById<View>(R.id.playIv).setOnClickListener { play(true) }
    }

    /**
     * play(true) hides the play icon and play(false) shows it. With no player it returns before
     * touching the flag or the icon.
     */
    private fun play(start: Boolean) {
        val p = player ?: return
        playing = start
        if (start) p.start() else p.pause()
        findViewById<View>(R.id.playIv).visibility = if (start) View.GONE else View.VISIBLE
    }

    /**
     * Leaving the screen pauses the video and shows the icon. Coming back does not resume it; only
     * a tap does.
     */
    override fun onPause() {
        super.onPause()
        play(false)
    }

    override fun onDestroy() {
        player?.release()
        // Clearing the field turns any later play call into a no-op.
        player = null
        super.onDestroy()
    }
}
