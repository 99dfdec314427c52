/*
 * Drives the app's log-in screens against the stubs server: each activity is started from the
 * Intent the one before it fired, then the test types into fields, taps views and lets virtual
 * time pass. Both tests first grant the manifest's permissions. They use LaunchApp.settle, which
 * returns the next started Intent or null. The phone test goes launcher, log-in, code check,
 * inviter binding, main screen. The WeChat test sets LoginService.account so the sign-in succeeds,
 * and clears it in finally.
 */
package com.jalvonia.www;

import static com.jalvonia.www.AppDriver.next;
import static com.jalvonia.www.AppDriver.start;
import static com.jalvonia.www.AppDriver.tap;
import static com.jalvonia.www.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import com.cat.travel.share.LoginService;
import com.jr.android.App;
import java.util.HashMap;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start as a person goes through it, against the in-process stubs/ server: with no user stored the launcher
 * opens the log-in; a new phone gets an SMS code (read from what the server prints), a wrong code is refused, the
 * right one logs in; the user without an inviter binds one, and the main screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
  static final String PHONE = "13912345678";

  @BeforeClass
  public static void startBackend() throws Exception {
    // Started once for the class, before any test builds an activity, so the screens' requests
    // have a server to reach.
    AppDriver.startBackend();
  }

  @Test
  public void phoneLogInFromTheLauncherToTheMainScreen() throws Exception {
    LaunchApp.grantRequestedPermissions();
    Activity launcher = start(new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), LaunchApp.LAUNCHER));
    // SCREEN_MILLIS (12,000 ms, 48 steps of 250 ms) gives the launcher time to fire its next
    // screen; with no stored user that must be the log-in.
    Intent login = LaunchApp.settle(LaunchApp.SCREEN_MILLIS, launcher);
    assertEquals("com.jr.android.ui.login.LoginActivity", login.getComponent().getClassName());

    Activity phone = start(login);
    type(phone, R.id.mobileEtb, PHONE);
    tap(phone, R.id.agreementTv);
    tap(phone, R.id.actionContainer);
    Activity check = start(next(phone, "com.jr.android.ui.login.mobile.CheckMsgActivity"));
    // Read only after the tap above has asked for a code, for the same number that was typed.
    String code = AppDriver.smsCode(PHONE);

    // Picks a code that cannot match the real one: if the server's code is 000000 the test types
    // 111111, otherwise 000000.
    type(check, R.id.msgEtb, code.equals("000000") ? "111111" : "000000");
    tap(check, R.id.loginTv);
    // 3,000 ms is 12 settle steps; null means the check screen started nothing, and the toast
    // checked next is the refusal shown instead.
    assertNull("a wrong code is refused", LaunchApp.settle(3_000, check));
    assertNotNull(ShadowToast.getTextOfLatestToast());

    type(check, R.id.msgEtb, code);
    tap(check, R.id.loginTv);
    Activity bind = start(next(check, "com.jr.android.ui.login.BindInviteCodeActivity"));
    type(bind, R.id.mobileEtb, "888888");
    tap(bind, R.id.loginTv);
    AppDriver.settle(3_000);
    Dialog confirm = ShadowDialog.getLatestDialog();
    assertNotNull("the inviter is shown to confirm", confirm);
    confirm.findViewById(R.id.rightBtn).performClick();
    next(bind, "com.jr.android.ui.MainActivity");
  }

  @Test
  public void weChatLogInRegistersAnUnknownAccountWithAnInviterAndAPhoneThenLogsItIn() throws Exception {
    LaunchApp.grantRequestedPermissions();
    Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.jr.android.ui.login.LoginActivity");
    Activity login = start(intent);
    tap(login, R.id.agreementTv);
    tap(login, R.id.wxLoginTv);
    assertNull("a refused sign-in opens nothing", LaunchApp.settle(1_000, login));
    assertEquals("微信授权失败，请联系管理员", String.valueOf(ShadowToast.getTextOfLatestToast()));

    HashMap<String, Object> account = new HashMap<>();
    // nanoTime makes the unionid new on each run, so the first tap below meets an unknown account
    // and goes to the inviter binding.
    account.put("unionid", "wx" + System.nanoTime());
    account.put("nickname", "微信小王");
    account.put("headimgurl", "");
    account.put("sex", 0);
    // Static field: while it is null, as at the first tap above, the sign-in is refused with the
    // toast checked there.
    LoginService.account = account;
    try {
      tap(login, R.id.wxLoginTv);
      Activity bind = start(next(login, "com.jr.android.ui.login.BindInviteCodeActivity"));
      type(bind, R.id.mobileEtb, "888888");
      tap(bind, R.id.loginTv);
      AppDriver.settle(3_000);
      ShadowDialog.getLatestDialog().findViewById(R.id.rightBtn).performClick();
      Activity mobile = start(next(bind, "com.jr.android.ui.login.mobile.LoginMobileActivity2"));
      // Eleven digits: nextInt(9000) gives 0..8999, so the suffix is 1000..9999; for example 234
      // gives 13600001234.
      String phone = "1360000" + (1000 + new java.util.Random().nextInt(9000));
      type(mobile, R.id.mobileEtb, phone);
      tap(mobile, R.id.msgCodeTv);
      AppDriver.settle(2_000);
      type(mobile, R.id.msgEtb, AppDriver.smsCode(phone));
      tap(mobile, R.id.agreementTv);
      tap(mobile, R.id.actionContainer);
      next(mobile, "com.jr.android.ui.MainActivity");
      assertEquals("the WeChat profile is registered", "微信小王", App.getInstance().userInfo().data.nickname);

      // Same intent and same unionid again: the account now exists, so the tap leads straight to
      // the main screen, and the stored phone is the one bound above.
      Activity again = start(intent);
      tap(again, R.id.agreementTv);
      tap(again, R.id.wxLoginTv);
      next(again, "com.jr.android.ui.MainActivity");
      assertEquals(phone, App.getInstance().userInfo().data.phone);
    } finally {
      LoginService.account = null;
    }
  }
}
