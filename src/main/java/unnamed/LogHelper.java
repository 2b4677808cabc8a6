package unnamed;

import mtopsdk.common.util.TBSdkLog;

/**
 * 工具方法集
 */
public final class LogHelper {

  /**
   * The flag is appended as "true" or "false" and the builder is changed in place, so repeated
   * calls pile up.
   */
  public static void appendAndLog (StringBuilder sb, boolean appended, String message) {
    sb.append(appended);
    TBSdkLog.i(message, sb.toString());
  }
}
