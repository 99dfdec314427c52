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
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives the app as a person does, for the tests: starts activities from intents, types and taps on the real views,
 * lets time pass, and logs in by phone with the code that the stubs/ server prints.
 */
final class AppDriver {
  /** The stubs/ server's seeded user (seed.json): it has an inviter. */
  static final String USER_PHONE = "13800000000";

  static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

  private AppDriver() {}

  /**
   * Starts a fresh in-process backend (each test class gets the seeded state) and keeps a copy of what is printed. The
   * screens of earlier test classes are never destroyed: their event listeners go, so that they take no event of this class.
   */
  static synchronized void startBackend() throws Exception {
    if (!(System.out instanceof Teed)) System.setOut(new Teed(System.out));
    java.lang.reflect.Field listeners = app.feedback.EventBusManager.class.getDeclaredField("entries");
    listeners.setAccessible(true);
    ((List<?>) listeners.get(app.feedback.EventBusManager.INSTANCE)).clear();
    LaunchApp.stopBackend();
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
    return logIn(USER_PHONE);
  }

  /** The same for another registered user who has an inviter. */
  static Activity logIn(String phone) throws Exception {
    return start(next(codeEntered(phone), "com.jr.android.ui.MainActivity"));
  }

  /** Signs a new phone up (SMS code, the seeded user as inviter); returns the main screen. */
  static Activity logInNew(String phone) throws Exception {
    Activity bind = start(next(codeEntered(phone), "com.jr.android.ui.login.BindInviteCodeActivity"));
    type(bind, R.id.mobileEtb, "888888");
    tap(bind, R.id.loginTv);
    settle(3_000);
    org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rightBtn).performClick();
    return start(next(bind, "com.jr.android.ui.MainActivity"));
  }

  /** Asks a code for the phone on LoginActivity and enters it on CheckMsgActivity; returns CheckMsgActivity. */
  static Activity codeEntered(String phone) throws Exception {
    LaunchApp.grantRequestedPermissions();
    Activity login = start(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.jr.android.ui.login.LoginActivity"));
    type(login, R.id.mobileEtb, phone);
    tap(login, R.id.agreementTv);
    tap(login, R.id.actionContainer);
    Activity check = start(next(login, "com.jr.android.ui.login.mobile.CheckMsgActivity"));
    type(check, R.id.msgEtb, smsCode(phone));
    tap(check, R.id.loginTv);
    return check;
  }

  /** Posts through the app's HTTP layer (signed as the logged-in user) and waits for the answer. */
  @SuppressWarnings("unchecked")
  static Map<String, Object> post(String path, String... keyValues) throws Exception {
    String[] body = new String[1];
    org.alnotia.http.HttpRequest.RequestBuilder request = new org.alnotia.http.HttpRequest.RequestBuilder(path);
    for (int i = 0; i < keyValues.length; i += 2) request.addParams(keyValues[i], keyValues[i + 1]);
    request.enqueue(answer -> {
      body[0] = answer;
      return kotlin.Unit.INSTANCE;
    });
    for (long end = System.currentTimeMillis() + 10_000; body[0] == null && System.currentTimeMillis() < end; ) {
      Thread.sleep(10);
      org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
    return (Map<String, Object>) org.alnotia.http.JsonUtils.INSTANCE.getMoshi().adapter(Map.class).fromJson(body[0]);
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

  /** The screen rebuilt by the system from its saved state (as after a configuration change or the process's end). */
  static Activity recreate(Activity activity) throws Exception {
    org.robolectric.android.controller.ActivityController<?> controller =
        org.robolectric.util.ReflectionHelpers.getField(org.robolectric.shadow.api.Shadow.extract(activity), "controller");
    Activity again = controller.recreate().get();
    settle(1_000);
    return again;
  }

  static void settle(long millis) throws InterruptedException {
    LaunchApp.settle(millis, null);
  }

  /**
   * Lets time pass until the app has no request in flight and their answers are handled: an event can reload the
   * screens of earlier tests too (they are never destroyed), whose answers must not come in a later test.
   */
  static void settleRequests() throws InterruptedException {
    okhttp3.Dispatcher calls = org.alnotia.http.HttpRequest.INSTANCE.getClient().dispatcher();
    for (int i = 0; i < 100; i++) {
      settle(500);
      if (calls.runningCallsCount() + calls.queuedCallsCount() > 0) continue;
      org.robolectric.shadows.ShadowLooper.idleMainLooper(); // answers handed over as the last call ended
      if (calls.runningCallsCount() + calls.queuedCallsCount() == 0) return;
    }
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

  /** The console, with a copy kept in printed. */
  static final class Teed extends PrintStream {
    Teed(PrintStream out) {
      super(new OutputStream() {
        @Override
        public void write(int c) throws IOException {
          out.write(c);
          printed.write(c);
        }
      }, true);
    }
  }
}
