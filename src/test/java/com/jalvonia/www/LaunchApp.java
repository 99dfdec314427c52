package com.jalvonia.www;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import stubs.server.StubServer;

/**
 * Not a test: the app host, run through AppMain (JUnitCore) so that Robolectric's sandbox is set up. It starts the
 * app as a phone does (the manifest's Application, then the launcher activity), follows every activity the app
 * starts, and prints and draws each screen (PNGs under the directory of -Dapp.screens, default target/screens).
 * The backend is the stubs/ server, started here unless -Dapp.api.base already names one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
  static final String LAUNCHER = "com.jr.android.ui.LauncherActivity";
  static final int MAX_SCREENS = 10;
  /** Virtual time a screen gets to start the next one (the splash waits up to 5 s + 3 s). */
  static final long SCREEN_MILLIS = 12_000;
  static final long STEP_MILLIS = 250;

  static StubServer server;

  /** Runs before Robolectric creates the Application, so the app's HTTP set-up already sees the stub's address. */
  @BeforeClass
  public static void startBackend() throws Exception {
    if (System.getProperty("app.api.base") == null) {
      server = StubServer.start(0);
      System.setProperty("app.api.base", server.baseUrl());
      System.out.println("stub server on " + server.baseUrl());
    }
  }

  @AfterClass
  public static void stopBackend() {
    if (server != null) {
      server.stop();
      System.clearProperty("app.api.base");
      server = null;
    }
  }

  @Test
  @SuppressWarnings("unchecked")
  public void launch() throws Exception {
    Class<? extends Activity> launcher;
    try {
      launcher = (Class<? extends Activity>) Class.forName(LAUNCHER);
    } catch (ClassNotFoundException e) {
      System.out.println("LauncherActivity is not in the build yet: run tools/check-tree.py to see what it needs");
      return;
    }
    grantRequestedPermissions();
    File dir = new File(System.getProperty("app.screens", "target/screens"));
    dir.mkdirs();

    Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(RuntimeEnvironment.getApplication(), LAUNCHER);
    ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, intent).setup();
    for (int n = 1; ; n++) {
      Activity activity = controller.get();
      settle(1_000, null);
      show(n, activity, dir);
      if (n == MAX_SCREENS) {
        System.out.println("stopping after " + MAX_SCREENS + " screens");
        break;
      }
      Intent next = settle(SCREEN_MILLIS, activity);
      if (next == null) {
        System.out.println("no new activity started by " + activity.getClass().getName());
        break;
      }
      if (next.getComponent() == null) {
        System.out.println("the app started an outside activity: " + next);
        break;
      }
      System.out.println("-> " + next.getComponent().getClassName());
      Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
      controller.pause().stop();
      if (activity.isFinishing()) controller.destroy();
      controller = Robolectric.buildActivity(cls, next).setup();
    }
  }

  /**
   * A person taps "allow" on the permission prompts: every permission the manifest asks for is granted up front.
   */
  static void grantRequestedPermissions() throws PackageManager.NameNotFoundException {
    Application app = RuntimeEnvironment.getApplication();
    PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
    if (info.requestedPermissions != null) shadowOf(app).grantPermissions(info.requestedPermissions);
  }

  /**
   * Lets up to millis of virtual time pass on the main looper, in steps, with short real pauses for work on other
   * threads (HTTP replies); returns as soon as the given activity (if any) has started another one.
   */
  static Intent settle(long millis, Activity from) throws InterruptedException {
    for (long t = 0; t < millis; t += STEP_MILLIS) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(40);
      ShadowLooper.idleMainLooper();
      if (from != null) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null) return next;
      }
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS));
    }
    return null;
  }

  /** Prints the screen's class and its shown texts, and writes its picture. */
  static void show(int n, Activity activity, File dir) throws Exception {
    View decor = activity.getWindow().getDecorView();
    System.out.println("SCREEN " + n + ": " + activity.getClass().getName());
    List<String> texts = new ArrayList<>();
    collectTexts(decor, texts);
    for (String t : texts) System.out.println("  | " + t);
    if (decor.getWidth() == 0 || decor.getHeight() == 0) {
      System.out.println("  (not laid out: no picture)");
      return;
    }
    Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(bmp));
    File out = new File(dir, String.format("%02d-%s.png", n, activity.getClass().getSimpleName()));
    try (FileOutputStream fo = new FileOutputStream(out)) {
      bmp.compress(Bitmap.CompressFormat.PNG, 100, fo);
    }
    System.out.println("  picture " + out.getPath() + " " + decor.getWidth() + "x" + decor.getHeight());
  }

  static void collectTexts(View v, List<String> into) {
    if (!v.isShown()) return;
    if (v instanceof TextView) {
      CharSequence t = ((TextView) v).getText();
      if (t != null && t.toString().trim().length() > 0) into.add(t.toString().trim().replace('\n', ' '));
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) collectTexts(g.getChildAt(i), into);
    }
  }
}
