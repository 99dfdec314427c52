package com.jalvonia.www;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Plain main that starts the app under Robolectric by running LaunchApp through JUnitCore. */
public final class AppMain {
  public static void main(String[] args) {
    // Checked before Robolectric starts: without LauncherActivity the manifest's Application (com.jr.android.App)
    // is missing too, and Robolectric would stop on that first.
    if (AppMain.class.getClassLoader().getResource(LaunchApp.LAUNCHER.replace('.', '/') + ".class") == null) {
      System.out.println("LauncherActivity is not in the build yet: run tools/check-tree.py to see what it needs");
      return;
    }
    System.setProperty("robolectric.usePreinstrumentedJars", "false");
    Result r = JUnitCore.runClasses(LaunchApp.class);
    for (Failure f : r.getFailures()) System.err.println(f.getTrace());
    System.out.println("AppMain: run=" + r.getRunCount() + " ok=" + r.wasSuccessful());
    System.exit(r.wasSuccessful() ? 0 : 1);
  }
}
