/*
 * On click, shares the activity's lorreTec share URL through WechatShareHelper.urlToWechatFriend,
 * with the launcher icon as thumbnail, a fixed title and an empty description. When the URL is
 * empty, it shows a failure toast instead.
 */
package app.lorretec;

import android.view.View;

import com.jr.android.newModel.LorreTec;
import com.jr.android.ui.lorreTec.LorreTecActivity;
import com.social.share.wechat.WechatShareHelper;
import com.jalvonia.www.R;

import lib.common.util.BitmapUtils;
import org.alnotia.utils.text.StringUtils;

/**
 * 分享点击监听
 */
public final class ShareClickListener implements View.OnClickListener {

    public final LorreTecActivity activity;

    public ShareClickListener(LorreTecActivity lorreTecActivity) {
        activity = lorreTecActivity;
    }

    @Override
    public final void onClick(View v) {
        // A click does nothing until the activity has a lorreTec.
        LorreTec lorreTec = activity.lorreTec;
        if (lorreTec != null) {
            if (StringUtils.INSTANCE.isEmpty(lorreTec.getShare_url())) {
                activity.toast("分享失败");
            } else {
                // The thumbnail is decoded from resources on every click, and NoopIntCallback
                // discards the share result, so nothing reports back once the helper is called.
                WechatShareHelper.INSTANCE.urlToWechatFriend(
                        BitmapUtils.INSTANCE.decodeSampledBitmapFromResource(activity.getResources(), R.mipmap.ic_launcher),
                        "新人免单",
                        "",
                        lorreTec.getShare_url(),
                        NoopIntCallback.INSTANCE
                );
            }
        }
    }

}
