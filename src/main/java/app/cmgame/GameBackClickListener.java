/*
 * Click handler for the game list's back button; it delegates to the activity's own back handling,
 * so tapping it behaves like the system back key.
 */
package app.cmgame;

import android.view.View;

import com.jr.android.ui.cmGame.CmGameListActivity;

/**
 * 游戏列表页面返回按钮的点击事件
 */
public final class GameBackClickListener implements View.OnClickListener {
    public final CmGameListActivity activity;

    public GameBackClickListener(CmGameListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
