/*
 * View contract used with ShakeAdContract. requestYYYSuc receives a loaded express ad with its
 * ShakeData, and yyyReady is called when a request ends.
 */
package app.valnefen.ad;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jr.android.newModel.ShakeData;

import org.alnotia.core.mvp.BaseView;

public interface FriendListView extends BaseView<ShakeAdContract> {
    void requestYYYSuc(TTNativeExpressAd ad, ShakeData shakeData);

    void yyyReady();
}
