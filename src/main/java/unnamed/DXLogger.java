/*
 * Forwards error and info messages to an optional remote debug logger held in a static field.
 * reportError formats a message and sends it through logError, and both log methods do nothing
 * until remoteLogger is set.
 */
package unnamed;

import com.taobao.android.dinamicx.log.IDXRemoteDebugLog;
import com.taobao.android.dinamicx.template.download.DXTemplateItem;

public class DXLogger {
  public static IDXRemoteDebugLog remoteLogger;

  public static void reportError(String target, String processName, DXTemplateItem name, java.util.Map<String, String> info, String version) {
    com.alibaba.fastjson.JSONObject reportMsg = new com.alibaba.fastjson.JSONObject();
    if (version != null) 
         {
          // The version argument is stored under the key "error"; when it is null, the JSON part
          // is the empty object "{}".
          reportMsg.put("error", (Object)version);
        }
    // Resulting message shape: "[" + target + "]:" + processName + "|" followed by the JSON text,
    // logged with the tag and sub-tag "DinamicX".
    unnamed.DXLogger.logError("DinamicX", "DinamicX", java.lang.StringBuilder.class.cast(((java.lang.StringBuilder)unnamed.StringConcat2.concat("[", target, "]:", processName, "|")).append(reportMsg.toJSONString())).toString());
  }

  public static void logError(String tag, String subTag, String errorMsg) {
    IDXRemoteDebugLog remoteLogger = unnamed.DXLogger.remoteLogger;
    if (remoteLogger != null) {
      // Any Throwable from the logger is swallowed, so a failing logger does not propagate to the
      // caller.
      try {
        remoteLogger.loge(tag, subTag, errorMsg);
      } catch(Throwable e) {
      }
    }
  }

  public static void logInfo(String tag, String subTag, String infoMsg) {
    IDXRemoteDebugLog remoteLogger = unnamed.DXLogger.remoteLogger;
    if (remoteLogger != null) {
      try {
        remoteLogger.logi(tag, subTag, infoMsg);
      } catch(Throwable e) {
      }
    }
  }
}
