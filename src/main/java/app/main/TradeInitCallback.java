package app.main;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

import com.orhanobut.logger.Logger;

/**
 * Only logs the trade SDK init outcome, with the failure code and message as received.
 */
public final class TradeInitCallback implements AlibcTradeInitCallback {
    @Override
    public void onFailure(int p0,String p1){
        Logger.e("百川SDK初始化失败：code："+p0+" msg:"+p1);
    }
    @Override
    public void onSuccess(){
        Logger.e("百川SDK初始化完成");
    }
}
