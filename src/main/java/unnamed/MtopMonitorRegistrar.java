/*
 * Registers one IMtopMonitor that copies each committed map. Request and response stages go to
 * MonitorReporter.stage, and both error types go to MonitorReporter.error with a status code;
 * other types are ignored.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;

import mtopsdk.mtop.stat.IMtopMonitor;
import mtopsdk.mtop.stat.MtopMonitor;

public class MtopMonitorRegistrar {

    public static void registerMonitor() {
        MtopMonitor.addMtopMonitor(new IMtopMonitor() {
            @Override
            public void onCommit(String type, HashMap<String, String> retCodes) {
                HashMap<String, Object> info = new HashMap<>(retCodes);
                if ("TYPE_REQUEST".equals(type)) {
                    MonitorReporter.stage("MTOP", type, info);
                } else if ("TYPE_RESPONSE".equals(type)) {
                    MonitorReporter.stage("MTOP", type, info);
                } else if ("TYPE_ERROR_REQUEST".equals(type) || "TYPE_ERROR_RESPONSE".equals(type)) {
                    // without a retCode entry, look for "retCode=..." in the comma separated response text
                    String errorCode = (String) info.get("retCode");
                    if (TextUtils.isEmpty(errorCode)) {
                        Object data = info.get("key_data_response");
                        if (data instanceof String) {
                            // For example, "api=x,retCode=FAIL" splits into pairs and yields FAIL.
                            // A pair whose value itself contains '=' splits into more than two
                            // parts and is skipped.
                            String[] strings = ((String) data).split(",");
                            for (String str : strings) {
                                String[] retString = str.split("=");
                                if (retString.length == 2 && "retCode".equals(retString[0])) {
                                    errorCode = retString[1];
                                    break;
                                }
                            }
                        }
                    }
                    // When no code is found either way, the error is reported as NoStatusCode.
                    MonitorReporter.error("MTOP", type,
                            TextUtils.isEmpty(errorCode) ? "NoStatusCode" : errorCode, info);
                }
            }
        });

    }
}
