/*
 * Logs whether the Mob privacy submission succeeded or failed. On failure the Throwable is
 * received but not logged.
 */
package app.main;

import com.mob.OperationCallback;

import com.orhanobut.logger.Logger;

public final class MobPrivacyCallback extends OperationCallback<Void> {
    public MobPrivacyCallback(){}
    @Override
    public void onComplete(Void data){
        Logger.e("mob隐私提交成功");
    }
    @Override
    public void onFailure(Throwable t){
        Logger.e("mob隐私提交失败");
    }
}
