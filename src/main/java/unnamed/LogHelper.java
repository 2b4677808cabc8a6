/*
 * Small helpers that build a message and hand it to TBSdkLog or android.util.Log.
 */
package unnamed;

import android.util.Log;

import mtopsdk.common.util.TBSdkLog;

/**
 * 工具方法集
 */
public final class LogHelper {

  /**
   * Mutates the caller's builder by appending true or false, then logs its full text with message
   * as TBSdkLog.i's first argument.
   */
  public static void appendAndLog (StringBuilder sb, boolean appended, String message) {
    sb.append(appended);
    TBSdkLog.i(message, sb.toString());
  }

  public static void log(String s, long l, String tag) {
    StringBuilder sb = new StringBuilder(s);
    Log.d(tag, sb.append(l).toString());
  }

  public static void debug(String tag, String msg) {
    TBSdkLog.d(tag, msg);
  }
}
