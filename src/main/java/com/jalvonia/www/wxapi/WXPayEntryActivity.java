package com.jalvonia.www.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.orhanobut.logger.Logger;

import com.ali.auth.third.core.util.CommonUtils;
import com.jr.android.ui.oilPreferential.OilOrderActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jalvonia.www.R;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.feedback.EventBusManager;

import java.util.HashMap;

@Metadata(bv = {1, 0, 3}, d1 = {"\0<\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u00132\u00020\u00012\u00020\u0002:\u0001\u0013B\u0005\u00a2\u0006\u0002\u0010\u0003J\u0012\u0010\u0006\u001a\u00020\u00072\b\u0010\b\u001a\u0004\u0018\u00010\tH\u0016J\u0010\u0010\n\u001a\u00020\u00072\u0006\u0010\u000b\u001a\u00020\fH\u0014J\u0010\u0010\r\u001a\u00020\u00072\u0006\u0010\u000e\u001a\u00020\u000fH\u0016J\u0010\u0010\u0010\u001a\u00020\u00072\u0006\u0010\u0011\u001a\u00020\u0012H\u0016R\u0010\u0010\u0004\u001a\u0004\u0018\u00010\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0014"}, d2 = {"Lcom/jalvonia/www/wxapi/WXPayEntryActivity;", "Landroid/app/Activity;", "Lcom/tencent/mm/opensdk/openapi/IWXAPIEventHandler;", "()V", "api", "Lcom/tencent/mm/opensdk/openapi/IWXAPI;", "onCreate", "", "savedInstanceState", "Landroid/os/Bundle;", "onNewIntent", "intent", "Landroid/content/Intent;", "onReq", "req", "Lcom/tencent/mm/opensdk/modelbase/BaseReq;", "onResp", "resp", "Lcom/tencent/mm/opensdk/modelbase/BaseResp;", "Companion", "app_release"}, k = 1, mv = {1, 1, 16})
public final class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public static final String TAG;
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    public IWXAPI api;
    public HashMap _$_findViewCache;

    static {
        String simpleName = WXPayEntryActivity.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "WXPayEntryActivity::class.java.simpleName");
        TAG = simpleName;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_pay_result);
        this.api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        IWXAPI wxApi = this.api;
        if (wxApi == null) {
            Intrinsics.throwNpe();
        }

        wxApi.handleIntent(this.getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        super.onNewIntent(intent);
        this.setIntent(intent);
        IWXAPI wxApi = this.api;
        if (wxApi == null) {
            Intrinsics.throwNpe();
        }

        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Intrinsics.checkParameterIsNotNull(req, "req");
    }

    @Override
    public void onResp(BaseResp resp) {
        Intrinsics.checkParameterIsNotNull(resp, "resp");
        Logger.e("resp.type:" + resp.getType() + " resp.errCode:" + resp.errCode);
        // Only payment responses are handled; the screen closes after each one.
        if (resp.getType() == 5) {
            int errCode = resp.errCode;
            if (errCode != 0) {
                if (errCode == -1) {
                    if (resp instanceof PayResp) {
                        String extData = ((PayResp)resp).extData;
                        if (extData != null) {
                            if (extData.hashCode() == -1708770221 && extData.equals("earth_pushing_material")) {
                                EventBusManager.INSTANCE.send((new Intent()).putExtra("wechat_pay_status", "0"), "wechat_pay");
                            } else if (extData.hashCode() == -1628385387 && extData.equals("awake_up")) {
                                EventBusManager.INSTANCE.send((new Intent()).putExtra("wechat_pay_status", "0"), "wechat_pay");
                            } else {
                                CommonUtils.toast("支付失败");
                            }
                        } else {
                            CommonUtils.toast("支付失败");
                        }
                    }
                } else if (errCode == -2) {
                    if (resp instanceof PayResp) {
                        String extData = ((PayResp)resp).extData;
                        if (extData != null) {
                            if (extData.hashCode() == -1708770221 && extData.equals("earth_pushing_material")) {
                                EventBusManager.INSTANCE.send((new Intent()).putExtra("wechat_pay_status", "0"), "wechat_pay");
                            } else if (extData.hashCode() == -1628385387 && extData.equals("awake_up")) {
                                EventBusManager.INSTANCE.send((new Intent()).putExtra("wechat_pay_status", "0"), "wechat_pay");
                            } else {
                                CommonUtils.toast("取消支付");
                            }
                        } else {
                            CommonUtils.toast("取消支付");
                        }
                    }
                } else if (errCode == -4 && resp instanceof PayResp) {
                    String extData = ((PayResp)resp).extData;
                    if (extData != null) {
                        if (extData.hashCode() == -1708770221 && extData.equals("earth_pushing_material")) {
                            EventBusManager.INSTANCE.send((new Intent()).putExtra("wechat_pay_status", "0"), "wechat_pay");
                        } else if (extData.hashCode() == -1628385387 && extData.equals("awake_up")) {
                            EventBusManager.INSTANCE.send((new Intent()).putExtra("wechat_pay_status", "0"), "wechat_pay");
                        } else {
                            CommonUtils.toast("授权失败");
                        }
                    } else {
                        CommonUtils.toast("授权失败");
                    }
                }
            } else if (resp instanceof PayResp) {
                String extData = ((PayResp)resp).extData;
                if (extData != null) {
                    switch(extData) {
                    case "exclusive_code":
                        CommonUtils.toast("充值成功");
                        break;
                    case "kami":
                        EventBusManager.INSTANCE.send((new Intent()).putExtra("index", 3), "homeIndex");
                        break;
                    case "regional":
                        EventBusManager.INSTANCE.send("regional_area_finish");
                        CommonUtils.toast("充值成功");
                        break;
                    case "priviege_recharge":
                        OilOrderActivity.Companion.action(this, "我的订单", 2);
                        break;
                    case "awake_up":
                        EventBusManager.INSTANCE.send((new Intent()).putExtra("wechat_pay_status", "1"), "wechat_pay");
                        break;
                    case "phone_recharge":
                        CommonUtils.toast("充值成功");
                        break;
                    case "earth_pushing_material":
                        EventBusManager.INSTANCE.send((new Intent()).putExtra("wechat_pay_status", "1"), "wechat_pay");
                        break;
                    default:
                        break;
                    }
                }
            }

            this.finish();
        }

    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
