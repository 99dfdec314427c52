package com.jr.android.ui.setting.safety;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.main.ViewIds;
import app.ui.setting.safety.listeners.AccountSafetyClickListener;
import app.main.core.ui.setting.safety.BindAlipaySuccessListener;
import app.main.core.ui.setting.safety.RequestBindTbCallback;
import app.ui.setting.safety.listeners.WechatNumberUpdateCallback;

import com.jr.android.App;
import com.jr.android.BaseActivity;
import com.jr.android.model.UserModel;
import com.jalvonia.www.R;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import app.feedback.AppUserPrefs;
import app.feedback.EventBusManager;
import org.alnotia.http.HttpRequest;
import org.alnotia.core.statusbar.StatusBarUtils;
import org.alnotia.utils.DensityUtils;
import lib.base.util.WindowInsetsUtils;
import org.alnotia.utils.text.StringUtils;

@Metadata(
   bv = {1, 0, 3},
   d1 = {"\u0000,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0005\u0018\u00002\u00020\u0001B\u0005¢\u0006\u0002\u0010\u0002J\b\u0010\u0006\u001a\u00020\u0007H\u0016J\b\u0010\b\u001a\u00020\u0007H\u0016J\b\u0010\t\u001a\u00020\u0007H\u0016J\b\u0010\n\u001a\u00020\u000bH\u0014J\b\u0010\f\u001a\u00020\u0007H\u0002J(\u0010\r\u001a\u00020\u00072\u0006\u0010\u000e\u001a\u00020\u000f2\u0006\u0010\u0010\u001a\u00020\u000f2\u0006\u0010\u0011\u001a\u00020\u000f2\u0006\u0010\u0012\u001a\u00020\u000fH\u0002J\b\u0010\u0013\u001a\u00020\u0007H\u0016R\u0014\u0010\u0003\u001a\u00020\u00048VX\u0096\u0004¢\u0006\u0006\u001a\u0004\b\u0003\u0010\u0005¨\u0006\u0014"},
   d2 = {"Lcom/jr/android/ui/setting/safety/AccountSafetyActivity;", "Lcom/jr/android/BaseActivity;", "()V", "isUsingBaseLayout", "", "()Z", "onBindListener", "", "onInit", "onInitLayout", "onResultLayoutResId", "", "requestBindTb", "requestModifyWechat", "uID", "", "nickname", "cover", "sex", "start", "app_release"},
   k = 1,
   mv = {1, 1, 16}
)
public final class AccountSafetyActivity extends BaseActivity {
   public final void requestBindTb() {
      (new HttpRequest.RequestBuilder("/selfsetting/tb_userauth")).binder(this).addParams("tb_rid_name", (String) AppUserPrefs.INSTANCE.getValue("tbNickname", "")).enqueue(new RequestBindTbCallback(this));
   }

   public final void requestModifyWechat(String uID, String nickname, String cover, String sex) {
      (new HttpRequest.RequestBuilder("/selfsetting/wx_userauth")).addParams("union_id", uID).addParams("nickname", nickname).addParams("avatar", cover).addParams("gender", sex).enqueue(new WechatNumberUpdateCallback(this, nickname));
   }

   @Override
   public boolean isUsingBaseLayout() {
      return false;
   }

   @Override
   public void onBindListener() {
      this.onClick(new AccountSafetyClickListener(this), new int[]{R.id.backIv, R.id.mobileTvHint, R.id.alipayTvHint, R.id.taobaoTvHint, R.id.wechatTvHint, R.id.wechatNumTvHint, R.id.psdHintTv, R.id.logoutHintTv});
   }

   @Override
   public void onInit() {
      StatusBarUtils.setLightStatusBar(this.getActivity(), true);
      WindowInsetsUtils insetsUtils = WindowInsetsUtils.INSTANCE;
      AccountSafetyActivity activity = this;
      ConstraintLayout titleContainer = (ConstraintLayout)this.findViewById(ViewIds.titleContainer);
      Intrinsics.checkExpressionValueIsNotNull(titleContainer, "titleContainer");
      insetsUtils.setupFitsSystemWindowsFromToolbar(activity, titleContainer);
      EventBusManager.INSTANCE.addListener(activity, new BindAlipaySuccessListener(activity), "BC:authSuc", "bind_alipay_success");
   }

   @Override
   public void onInitLayout() {
      UserModel.DataBean data = App.Companion.getInstance().userInfo().data;
      // For each account: show its text when bound, otherwise the bind icon
      if(StringUtils.INSTANCE.isEmpty(data.tb_rid)) {
         TextView taobaoTv = (TextView)this.findViewById(ViewIds.taobaoTv);
         Intrinsics.checkExpressionValueIsNotNull(taobaoTv, "taobaoTv");
         taobaoTv.setVisibility(View.GONE);
         ImageView taobaoIv = (ImageView)this.findViewById(ViewIds.taobaoIv);
         Intrinsics.checkExpressionValueIsNotNull(taobaoIv, "taobaoIv");
         taobaoIv.setVisibility(View.VISIBLE);
      } else if(StringUtils.INSTANCE.isEmpty(data.tb_rid_name)) {
         TextView taobaoLabel = (TextView)this.findViewById(ViewIds.taobaoTv);
         Intrinsics.checkExpressionValueIsNotNull(taobaoLabel, "taobaoTv");
         taobaoLabel.setText("已授权");
         TextView taobaoTv = (TextView)this.findViewById(ViewIds.taobaoTv);
         Intrinsics.checkExpressionValueIsNotNull(taobaoTv, "taobaoTv");
         taobaoTv.setVisibility(View.VISIBLE);
         ImageView taobaoIv = (ImageView)this.findViewById(ViewIds.taobaoIv);
         Intrinsics.checkExpressionValueIsNotNull(taobaoIv, "taobaoIv");
         taobaoIv.setVisibility(View.GONE);
      } else {
         TextView taobaoTv = (TextView)this.findViewById(ViewIds.taobaoTv);
         Intrinsics.checkExpressionValueIsNotNull(taobaoTv, "taobaoTv");
         taobaoTv.setVisibility(View.VISIBLE);
         ImageView taobaoIv = (ImageView)this.findViewById(ViewIds.taobaoIv);
         Intrinsics.checkExpressionValueIsNotNull(taobaoIv, "taobaoIv");
         taobaoIv.setVisibility(View.GONE);
         TextView taobaoLabel = (TextView)this.findViewById(ViewIds.taobaoTv);
         Intrinsics.checkExpressionValueIsNotNull(taobaoLabel, "taobaoTv");
         taobaoLabel.setText(data.tb_rid_name);
      }

      if(StringUtils.INSTANCE.isEmpty(data.wx_account)) {
         TextView wechatTv = (TextView)this.findViewById(ViewIds.wechatTv);
         Intrinsics.checkExpressionValueIsNotNull(wechatTv, "wechatTv");
         wechatTv.setVisibility(View.GONE);
         ImageView wechatIv = (ImageView)this.findViewById(ViewIds.wechatIv);
         Intrinsics.checkExpressionValueIsNotNull(wechatIv, "wechatIv");
         wechatIv.setVisibility(View.VISIBLE);
      } else {
         TextView wechatLabel = (TextView)this.findViewById(ViewIds.wechatTv);
         Intrinsics.checkExpressionValueIsNotNull(wechatLabel, "wechatTv");
         wechatLabel.setText("已绑定");
         TextView wechatTv = (TextView)this.findViewById(ViewIds.wechatTv);
         Intrinsics.checkExpressionValueIsNotNull(wechatTv, "wechatTv");
         wechatTv.setVisibility(View.VISIBLE);
         ImageView wechatIv = (ImageView)this.findViewById(ViewIds.wechatIv);
         Intrinsics.checkExpressionValueIsNotNull(wechatIv, "wechatIv");
         wechatIv.setVisibility(View.GONE);
      }

      if(StringUtils.INSTANCE.isEmpty(data.weixin_no)) {
         ImageView wechatNumIv = (ImageView)this.findViewById(ViewIds.wechatNumIv);
         Intrinsics.checkExpressionValueIsNotNull(wechatNumIv, "wechatNumIv");
         wechatNumIv.setVisibility(View.VISIBLE);
         TextView wechatNumTv = (TextView)this.findViewById(ViewIds.wechatNumTv);
         Intrinsics.checkExpressionValueIsNotNull(wechatNumTv, "wechatNumTv");
         wechatNumTv.setVisibility(View.GONE);
      } else {
         TextView wechatNumLabel = (TextView)this.findViewById(ViewIds.wechatNumTv);
         Intrinsics.checkExpressionValueIsNotNull(wechatNumLabel, "wechatNumTv");
         wechatNumLabel.setText(data.weixin_no);
         ImageView wechatNumIv = (ImageView)this.findViewById(ViewIds.wechatNumIv);
         Intrinsics.checkExpressionValueIsNotNull(wechatNumIv, "wechatNumIv");
         wechatNumIv.setVisibility(View.GONE);
         TextView wechatNumTv = (TextView)this.findViewById(ViewIds.wechatNumTv);
         Intrinsics.checkExpressionValueIsNotNull(wechatNumTv, "wechatNumTv");
         wechatNumTv.setVisibility(View.VISIBLE);
      }

      if(StringUtils.INSTANCE.isEmpty(data.alipay_account)) {
         TextView alipayTv = (TextView)this.findViewById(ViewIds.alipayTv);
         Intrinsics.checkExpressionValueIsNotNull(alipayTv, "alipayTv");
         alipayTv.setVisibility(View.GONE);
         ImageView alipayIv = (ImageView)this.findViewById(ViewIds.alipayIv);
         Intrinsics.checkExpressionValueIsNotNull(alipayIv, "alipayIv");
         alipayIv.setVisibility(View.VISIBLE);
      } else {
         TextView alipayLabel = (TextView)this.findViewById(ViewIds.alipayTv);
         Intrinsics.checkExpressionValueIsNotNull(alipayLabel, "alipayTv");
         DensityUtils densityUtils = DensityUtils.INSTANCE;
         String alipayAccount = data.alipay_account;
         Intrinsics.checkExpressionValueIsNotNull(alipayAccount, "alipay_account");
         alipayLabel.setText(densityUtils.mobileStar(alipayAccount));
         TextView alipayTv = (TextView)this.findViewById(ViewIds.alipayTv);
         Intrinsics.checkExpressionValueIsNotNull(alipayTv, "alipayTv");
         alipayTv.setVisibility(View.VISIBLE);
         ImageView alipayIv = (ImageView)this.findViewById(ViewIds.alipayIv);
         Intrinsics.checkExpressionValueIsNotNull(alipayIv, "alipayIv");
         alipayIv.setVisibility(View.GONE);
      }

      if(StringUtils.INSTANCE.isEmpty(data.phone)) {
         TextView mobileTv = (TextView)this.findViewById(ViewIds.mobileTv);
         Intrinsics.checkExpressionValueIsNotNull(mobileTv, "mobileTv");
         mobileTv.setVisibility(View.GONE);
         ImageView mobileIv = (ImageView)this.findViewById(ViewIds.mobileIv);
         Intrinsics.checkExpressionValueIsNotNull(mobileIv, "mobileIv");
         mobileIv.setVisibility(View.VISIBLE);
      } else {
         TextView mobileLabel = (TextView)this.findViewById(ViewIds.mobileTv);
         Intrinsics.checkExpressionValueIsNotNull(mobileLabel, "mobileTv");
         DensityUtils densityUtils = DensityUtils.INSTANCE;
         String phone = data.phone;
         Intrinsics.checkExpressionValueIsNotNull(phone, "phone");
         mobileLabel.setText(densityUtils.mobileStar(phone));
         TextView mobileTv = (TextView)this.findViewById(ViewIds.mobileTv);
         Intrinsics.checkExpressionValueIsNotNull(mobileTv, "mobileTv");
         mobileTv.setVisibility(View.VISIBLE);
         ImageView mobileIv = (ImageView)this.findViewById(ViewIds.mobileIv);
         Intrinsics.checkExpressionValueIsNotNull(mobileIv, "mobileIv");
         mobileIv.setVisibility(View.GONE);
      }

   }

   @Override
   public int onResultLayoutResId() {
      return R.layout.activity_account_safety;
   }

   @Override
   public void start() {
   }
}
