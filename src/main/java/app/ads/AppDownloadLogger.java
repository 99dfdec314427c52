/*
 * Download-status listener for the ad SDK that logs each state change by its event name through
 * Logger and ignores every argument. It does not change download behaviour and only traces
 * progress, failure, pause, completion, idle and install.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import com.orhanobut.logger.Logger;

public final class AppDownloadLogger implements TTAppDownloadListener{
    public AppDownloadLogger(){
    }
    @Override
    public void onDownloadActive(long p0,long p1,String p2,String p3){//下载中...
        // Every event goes through Logger.e, so all download states appear at error priority in
        // the log.
        Logger.e("onDownloadActive");
    }
    @Override
    public void onDownloadFailed(long p0,long p1,String p2,String p3){//下载失败
        Logger.e("onDownloadFailed");
    }
    @Override
    public void onDownloadFinished(long p0,String p1,String p2){//下载完成
        Logger.e("onDownloadFinished");
    }
    @Override
    public void onDownloadPaused(long p0,long p1,String p2,String p3){//下载暂停
        Logger.e("onDownloadPaused");
    }
    @Override
    public void onIdle(){//空闲状态
        Logger.e("onIdle");
    }
    @Override
    public void onInstalled(String p0,String p1){//安装完成
        Logger.e("onInstalled");
    }
}
