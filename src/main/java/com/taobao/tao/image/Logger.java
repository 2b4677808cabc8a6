/*
 * Formats log messages and passes debug, warn and error output to AdapterForTLog, but only when
 * that adapter reported itself valid at class load. Each call first checks its level against a
 * threshold that is worked out once, on first use, from the adapter's log level. Formatting reuses
 * one StringBuilder and Formatter guarded by a lock. When the adapter is not valid, the message is
 * still formatted but then dropped.
 */
package com.taobao.tao.image;

import android.text.TextUtils;

import com.taobao.tlog.adapter.AdapterForTLog;

import java.util.Formatter;
import java.util.Locale;

public class Logger {

  public static final char[] LEVELS = new char[] { 'V', 'D', 'I', 'W', 'E', 'L' };

  /**
   * Read once when the class loads; later changes in the adapter's validity are not seen.
   */
  private static boolean enabled = AdapterForTLog.isValid();

  private static final Object lock = new Object();
  private static StringBuilder buffer;
  private static Formatter formatter;


  public static void debug(String tag, String format, Object... args) {
    if (isLoggable('D')) {
      if (enabled) {
        AdapterForTLog.logd(tag, format(format, args));
      } else {
        format(format, args);
      }
    }
  }

  public static void error(String tag, String format, Object... args) {
    if (isLoggable('E')) {
      if (enabled) {
        AdapterForTLog.loge(tag, format(format, args));
      } else {
        format(format, args);
      }
    }
  }

  private static String format(String format, Object... args) {
    synchronized (lock) {
      // The buffer is cleared rather than replaced because the cached formatter writes into this
      // exact StringBuilder.
      if (buffer == null) {
        buffer = new StringBuilder(250);
      } else {
        buffer.setLength(0);
      }
      if (formatter == null) {
        formatter = new Formatter(buffer, Locale.getDefault());
      }
      formatter.format(format, args);
      // Copies the buffer into a new String, so the caller's result is not changed by the next
      // call that clears the buffer.
      return buffer.substring(0);
    }
  }

  private static int levelIndex(char leve) {
    for (int i = 0; i < LEVELS.length; i++) {
      if (LEVELS[i] == leve) {
        return i;
      }
    }
    // An unknown level char gives -1. As a threshold, -1 lets every level through.
    return -1;
  }

  private static Integer levelThreshold;

  public static boolean isLoggable(char level) {
    if (levelThreshold == null) {
      if (enabled) {
        String leve = AdapterForTLog.getLogLevel();
        // An empty adapter level falls back to 'L' (index 5), so only 'L' passes. For level "W"
        // the threshold is 3: 'D' (1) is rejected and 'E' (4) passes.
        levelThreshold = levelIndex(TextUtils.isEmpty(leve) ? 'L' : leve.charAt(0));
      } else {
        // With the adapter not valid, the threshold is 'V' (0), so all known levels pass and are
        // formatted.
        levelThreshold = levelIndex('V');
      }
    }
    return levelIndex(level) >= levelThreshold;
  }

  public static void warn(String tag, String format, Object... args) {
    if (isLoggable('W')) {
      if (enabled) {
        AdapterForTLog.logw(tag, format(format, args));
      } else {
        format(format, args);
      }
    }
  }
}
