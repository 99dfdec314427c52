package com.jalvonia.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives the app as a person does, for the tests: starts activities from intents, types and taps on the real views,
 * lets time pass, and logs in by phone with the code that the stubs/ server prints. The backend is started once
 * (LaunchApp.startBackend) for the whole test run.
 */
final class AppDriver {
  /** The stubs/ server's seeded user (seed.json): it has an inviter. */
  static final String USER_PHONE = "13800000000";

  static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

  private AppDriver() {}

  /** Starts the in-process backend (once) and keeps a copy of what is printed, for the SMS codes. */
  static synchronized void startBackend() throws Exception {
    if (LaunchApp.server != null) {
      System.setProperty("app.api.base", LaunchApp.server.baseUrl());
      return;
    }
    PrintStream out = System.out;
    System.setOut(new PrintStream(new Tee(out, printed), true));
    LaunchApp.startBackend();
  }

  /** The last code the server printed for this phone. */
  static String smsCode(String phone) {
    Matcher m = Pattern.compile("SMS code for " + phone + ": (\\d+)").matcher(printed.toString());
    String code = null;
    while (m.find()) code = m.group(1);
    assertNotNull("the server printed a code for " + phone, code);
    return code;
  }

  /** Logs the seeded user in through LoginActivity and CheckMsgActivity; returns the main screen. */
  static Activity logIn() throws Exception {
    LaunchApp.grantRequestedPermissions();
    Activity login = start(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.jr.android.ui.login.LoginActivity"));
    type(login, R.id.mobileEtb, USER_PHONE);
    tap(login, R.id.agreementTv);
    tap(login, R.id.actionContainer);
    Activity check = start(next(login, "com.jr.android.ui.login.mobile.CheckMsgActivity"));
    type(check, R.id.msgEtb, smsCode(USER_PHONE));
    tap(check, R.id.loginTv);
    return start(next(check, "com.jr.android.ui.MainActivity"));
  }

  /** Waits for the activity to start the named one; returns its intent. */
  static Intent next(Activity from, String className) throws Exception {
    Intent next = LaunchApp.settle(5_000, from);
    assertNotNull(from.getClass().getSimpleName() + " started nothing", next);
    assertEquals(className, next.getComponent().getClassName());
    return next;
  }

  @SuppressWarnings("unchecked")
  static Activity start(Intent intent) throws Exception {
    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
    settle(1_000);
    return activity;
  }

  static void settle(long millis) throws InterruptedException {
    LaunchApp.settle(millis, null);
  }

  static void type(Activity activity, int id, String text) {
    ((TextView) activity.findViewById(id)).setText(text);
  }

  static void tap(Activity activity, int id) {
    assertTrue(activity.findViewById(id).performClick());
  }

  /** The texts the activity shows, top to bottom. */
  static List<String> texts(Activity activity) {
    List<String> texts = new ArrayList<>();
    LaunchApp.collectTexts(activity.getWindow().getDecorView(), texts);
    return texts;
  }

  static final class Tee extends OutputStream {
    final OutputStream a, b;

    Tee(OutputStream a, OutputStream b) {
      this.a = a;
      this.b = b;
    }

    @Override
    public void write(int c) throws IOException {
      a.write(c);
      b.write(c);
    }
  }
}
