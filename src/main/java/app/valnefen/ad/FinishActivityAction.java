/*
 * Two-argument callback that finishes WithdrawDetailActivity whatever action string and intent it
 * receives, and always returns false. What that false result means is up to the code that invokes
 * it.
 */
package app.valnefen.ad;

import android.content.Intent;

import com.jr.android.ui.valnefen.yyyPlus.WithdrawDetailActivity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityAction extends Lambda<Boolean> implements Function2<String, Intent, Boolean> {
    public final WithdrawDetailActivity activity;

    public FinishActivityAction(WithdrawDetailActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Boolean invoke(String action, Intent intent) {
        activity.finish();
        return false;
    }
}
