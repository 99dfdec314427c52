/*
 * Shows a titled screen that hosts a game SDK view, fetching the user's game account from the
 * server before loading it. onInit sets the title from the "title" launch param and wires the back
 * button. It then calls obtainGameAccount, whose success and failure branches both end in
 * initGame. initGame restores a non-empty account into CmGameSdk, inflates the GameView and
 * registers this activity for play-time and account callbacks, which onDestroy removes again.
 * Play-time reports at the threshold send task "9" as complete, and account reports with non-null
 * login info are sent to the server.
 */
package com.jr.android.ui.cmGame

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.orhanobut.logger.Logger
import com.cmcm.cmgame.CmGameSdk
import com.cmcm.cmgame.GameView
import com.cmcm.cmgame.IGameAccountCallback
import com.cmcm.cmgame.IGamePlayTimeCallback
import com.jr.android.BaseActivity
import com.jr.android.utils.HttpRequestUtils
import com.jalvonia.www.R
import app.cmgame.GameAccountUpdateCallback
import app.cmgame.GamePlayFailureCallback
import app.cmgame.GamePlaySuccessCallback

import lib.base.router.navigation.NavigationBuilder
import org.alnotia.utils.text.StringUtils

class CmGameListActivity : BaseActivity(), IGamePlayTimeCallback, IGameAccountCallback {
    override val isUsingBaseLayout: Boolean
        get() = false

    companion object {
        fun action(context: Context) {
            NavigationBuilder(context, CmGameListActivity::class.java)
                .navigation()
        }
    }

    override fun onBindListener() {
    }

    override fun start() {
    }

    override fun onInit() {
        this.fitSystemWindows(findViewById<ConstraintLayout>(R.id.titleContainer))

        var titleTv: TextView = findViewById(R.id.tvTitle)
        titleTv.text = getParams("title", "")

        var backIv:ImageView = findViewById(R.id.backIv)
        backIv.setOnClickListener { finish() }

        // 获取游戏账号后再加载游戏
        HttpRequestUtils.obtainGameAccount(
            this,
            { initGame(it) },
            { initGame("") }
        )
    }

    override fun onInitLayout() {
    }


    override fun onResultLayoutResId(): Int {
        return R.layout.activity_cm_game_list
    }

    /** The game account callbacks (app.cmgame) load the game with the account obtained, or without one. */
    fun setupGame(gameAccount: String) = initGame(gameAccount)

    /**
     * The failure branch of obtainGameAccount passes an empty string, so the restore step is
     * skipped and the game still loads.
     */
    private fun initGame(gameAccount: String) {
        //恢复已有的游戏账号
        if (!StringUtils.isEmpty(gameAccount)) {
            CmGameSdk.restoreCmGameAccount(gameAccount)
        }

        //展示游戏
        val gameView: GameView = findViewById(R.id.gameView)
        gameView.inflate(this)

        //监听游戏时长
        CmGameSdk.setGamePlayTimeCallback(this)

        //监听游戏账号
        CmGameSdk.setGameAccountCallback(this)
    }

    /**
     * Below 360 seconds this only writes the log line.
     */
    override fun gamePlayTimeCallback(gameId: String?, playTimeInSeconds: Int) {
        Logger.e("gamePlayTimeCallback gameId:$gameId" + " playTimeInSeconds:$playTimeInSeconds")
        // 360 seconds is six minutes; every callback at or past this sends the report again; a
        // success sends game_success and closes the game.
        if (playTimeInSeconds >= 360) {
            //游玩满6分钟，上报任务完成
            HttpRequestUtils.taskComplete(
                this,
                "9",
                GamePlaySuccessCallback(this),
                GamePlayFailureCallback.INSTANCE
            )
        }
    }

    /**
     * Both SDK listeners were set to this activity in initGame, so clearing them here stops
     * callbacks from reaching a destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        CmGameSdk.removeGamePlayTimeCallback()
        CmGameSdk.removeGameAccountCallback()
    }

    /**
     * A null loginInfo is only logged; it never reaches updateGameAccount.
     */
    override fun onGameAccount(loginInfo: String?) {
        Logger.e("loginInfo:$loginInfo")
        if (loginInfo != null) {
            HttpRequestUtils.updateGameAccount(this, loginInfo, GameAccountUpdateCallback.INSTANCE)
        }
    }
}
