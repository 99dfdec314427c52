/*
 * Logs whether the Kepler SDK's asynchronous initialisation succeeded or failed, with no further
 * reaction to the outcome.
 */
package app.main;

import com.kepler.jd.Listener.AsyncInitListener;

import com.orhanobut.logger.Logger;

public final class JdInitListener implements AsyncInitListener {
    @Override
    public void onFailure() {
        Logger.e("京东初始化失败");
    }
    @Override
    public void onSuccess() {
        Logger.e("京东初始化成功");
    }
}
