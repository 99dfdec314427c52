/*
 * Click handler that closes the given TaoBao activity by calling finish, whatever view was
 * clicked.
 */
package app.taobao;

import android.view.View;

import com.jr.android.ui.taobao.TaoBaoActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final TaoBaoActivity activity;

    public FinishClickListener(TaoBaoActivity taoBaoActivity) {
        this.activity = taoBaoActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
