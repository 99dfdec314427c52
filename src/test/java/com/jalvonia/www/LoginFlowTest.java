package com.jalvonia.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
  static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
  static PrintStream out;

  @BeforeClass
  public static void startBackend() throws Exception {
    out = System.out;
    System.setOut(new PrintStream(new TeeStream(out, printed), true));
    LaunchApp.startBackend();
  }

  @AfterClass
  public static void stopBackend() {
    LaunchApp.stopBackend();
    System.setOut(out);
  }

  @Test
  public void phoneLogInFromTheLauncherToTheMainScreen() throws Exception {
    LaunchApp.grantRequestedPermissions();
    Activity launcher = start(new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), LaunchApp.LAUNCHER));
    Intent next = LaunchApp.settle(LaunchApp.SCREEN_MILLIS, launcher);
    assertEquals("com.jr.android.ui.login.LoginActivity", next.getComponent().getClassName());

    Activity login = start(next);
    type(login, R.id.mobileEtb, PHONE);
    tap(login, R.id.agreementTv);
    tap(login, R.id.actionContainer);
    next = LaunchApp.settle(5_000, login);
    assertEquals("com.jr.android.ui.login.mobile.CheckMsgActivity", next.getComponent().getClassName());
    Matcher sent = Pattern.compile("SMS code for " + PHONE + ": (\\d+)").matcher(printed.toString());
    assertTrue("the server printed the code", sent.find());
    String code = sent.group(1);

    Activity check = start(next);
    type(check, R.id.msgEtb, code.equals("000000") ? "111111" : "000000");
    tap(check, R.id.loginTv);
    assertNull("a wrong code is refused", LaunchApp.settle(3_000, check));
    assertNotNull(ShadowToast.getTextOfLatestToast());

    type(check, R.id.msgEtb, code);
    tap(check, R.id.loginTv);
    next = LaunchApp.settle(5_000, check);
    assertEquals("com.jr.android.ui.login.BindInviteCodeActivity", next.getComponent().getClassName());

    Activity bind = start(next);
    type(bind, R.id.mobileEtb, "888888");
    tap(bind, R.id.loginTv);
    LaunchApp.settle(3_000, null);
    Dialog confirm = ShadowDialog.getLatestDialog();
    assertNotNull("the inviter is shown to confirm", confirm);
    confirm.findViewById(R.id.rightBtn).performClick();
    next = LaunchApp.settle(5_000, bind);
    assertEquals("com.jr.android.ui.MainActivity", next.getComponent().getClassName());
  }

  @SuppressWarnings("unchecked")
  static Activity start(Intent intent) throws Exception {
    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    return Robolectric.buildActivity(cls, intent).setup().get();
  }

  static void type(Activity activity, int id, String text) {
    ((TextView) activity.findViewById(id)).setText(text);
  }

  static void tap(Activity activity, int id) {
    assertTrue(activity.findViewById(id).performClick());
  }

  /** Writes to the console and keeps a copy. */
  static final class TeeStream extends java.io.OutputStream {
    final java.io.OutputStream a, b;

    TeeStream(java.io.OutputStream a, java.io.OutputStream b) {
      this.a = a;
      this.b = b;
    }

    @Override
    public void write(int c) throws java.io.IOException {
      a.write(c);
      b.write(c);
    }
  }
}
