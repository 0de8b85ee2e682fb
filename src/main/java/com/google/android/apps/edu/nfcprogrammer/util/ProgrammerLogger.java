/*
 * Every method writes the message to the Android system log under one fixed tag. It also records
 * the same tag, message and throwable in a static collector shared by all callers, which
 * getLogCollector exposes for the feedback form.
 */
package com.google.android.apps.edu.nfcprogrammer.util;

import android.util.Log;

import com.google.android.provisioncomm.util.LogCollector;

/**
 * Centralized place to log things. Stores them in memory (to be included in the
 * feedback) and prints them to the system log.
 * 
 */
public class ProgrammerLogger {

  /**
   * Created once when the class loads and shared by every logging call.
   */
  private static final LogCollector sLogCollector = new CircularLogCollector(5000);

  public static void logd(String s) {
    String tag = getTag();
    Log.d(tag, s);
    collect(tag, s, null);
  }

  public static void logd(String s, Throwable t) {
    String tag = getTag();
    Log.d(tag, s, t);
    collect(tag, s, t);
  }

  public static void logv(String s) {
    String tag = getTag();
    Log.v(tag, s);
    collect(tag, s, null);
  }

  public static void logi(String s) {
    String tag = getTag();
    Log.i(tag, s);
    collect(tag, s, null);
  }

  public static void logw(String s) {
    String tag = getTag();
    Log.w(tag, s);
    collect(tag, s, null);
  }

  public static void logw(String s, Throwable t) {
    String tag = getTag();
    Log.w(tag, s, t);
    collect(tag, s, t);
  }

  public static void loge(String s) {
    String tag = getTag();
    Log.e(tag, s);
    collect(tag, s, null);
  }

  public static void loge(String s, Throwable t) {
    String tag = getTag();
    Log.e(tag, s, t);
    collect(tag, s, t);
  }

  public static void loge(Throwable t) {
    String tag = getTag();
    Log.e(tag, "", t);
    // The system log receives an empty message, but the collector receives a null one.
    collect(tag, null, t);
  }

  /**
   * Returns the log tag.
   */
  static String getTag() {
    // All log lines use this tag, which makes them easy to filter in the system log.
    return "EduDeviceSetup";
  }

  public static LogCollector getLogCollector() {
    return sLogCollector;
  }

  private static void collect(String tag, String log, Throwable t) {
    sLogCollector.log(tag, log, t);
  }

}
