package com.norvinex.yima_flutter;

import java.io.BufferedReader;
import java.io.FileReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.DartDriver;

/**
 * The app's start (README): launches MainActivity under Robolectric, the Android host, and lets
 * the Dart-side stand-in send the calls of the file named by -Dcalls (start/calls.txt by default).
 * Run on its own with -Dtest=StartApp; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
  @Test
  public void start() throws Exception {
    DartDriver driver = new DartDriver(System.out);
    driver.install();
    Robolectric.buildActivity(MainActivity.class).setup();
    try (BufferedReader calls = new BufferedReader(new FileReader(System.getProperty("calls", "start/calls.txt")))) {
      driver.run(calls, StartApp::idle);
    }
  }

  /** Lets posted work and short background hops finish before the next call. */
  static void idle() {
    for (int i = 0; i < 10; i++) {
      ShadowLooper.idleMainLooper();
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        return;
      }
    }
  }
}
