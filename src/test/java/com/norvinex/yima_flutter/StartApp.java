package com.norvinex.yima_flutter;

import java.io.BufferedReader;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DartDriver;
import unnamed.DevicesInRange;
import unnamed.PhoneHost;

/**
 * The app's start (README): the phone (PhoneHost, its documents folder given by -Ddocuments), with
 * the ring and two scales in range (DevicesInRange), launches MainActivity under Robolectric, the
 * Android host, and the Dart-side stand-in sends the calls of the file named by -Dcalls
 * (start/calls.txt by default) and plays its host lines.
 * Run on its own with -Dtest=StartApp; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
  @Test
  public void start() throws Exception {
    DartDriver driver = new DartDriver(System.out);
    driver.install();
    PhoneHost host = new PhoneHost(System.out, new File(System.getProperty("documents", "target/documents")));
    host.devices = DevicesInRange.around();
    host.launch();
    try (BufferedReader calls = Files.newBufferedReader(Paths.get(System.getProperty("calls", "start/calls.txt")))) {
      driver.run(calls, host);
    }
  }
}
