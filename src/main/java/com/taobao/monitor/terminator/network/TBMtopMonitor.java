/*
 * Registers an MTOP monitor that forwards each committed record to ApmGodEye under the MTOP
 * category, using the record type as the name. Request and response records become plain stage
 * events. Error records go through onError with a return code taken from retCode, or else parsed
 * out of key_data_response, with NoStatusCode as the fallback. Records of any other type are
 * dropped.
 */
package com.taobao.monitor.terminator.network;

import android.text.TextUtils;

import com.taobao.monitor.terminator.ApmGodEye;

import java.util.HashMap;

import mtopsdk.mtop.stat.IMtopMonitor;
import mtopsdk.mtop.stat.MtopMonitor;

public class TBMtopMonitor {

    public static void registerMonitor() {
        MtopMonitor.addMtopMonitor(new IMtopMonitor() {
            @Override
            public void onCommit(String type, HashMap<String, String> content) {
                // The content is copied into a new map before it is passed on.
                HashMap data = new HashMap<>(content);
                if ("TYPE_REQUEST".equals(type)) {
                    ApmGodEye.onStageWithData("MTOP",type,data);
                } else if ("TYPE_RESPONSE".equals(type)) {
                    ApmGodEye.onStageWithData("MTOP",type,data);
                } else if ("TYPE_ERROR_REQUEST".equals(type) || "TYPE_ERROR_RESPONSE".equals(type)) {
                    String retCode;
                    retCode = (String) data.get("retCode");
                    // When retCode is missing or empty, key_data_response is scanned as
                    // comma-separated key=value pairs; "api=x,retCode=FAIL_SYS" yields FAIL_SYS. A
                    // pair without exactly one '=' is skipped, and the first retCode found wins.
                    if (TextUtils.isEmpty(retCode)) {
                        Object obj = data.get("key_data_response");
                        if (obj instanceof String) {
                            String kv = (String) obj;
                            String[] kvArray = kv.split(",");
                            for (int i = 0; i < kvArray.length; i++) {
                                String[] kvArray2 = kvArray[i].split("=");
                                if (kvArray2.length == 2) {
                                    String key = kvArray2[0];
                                    if ("retCode".equals(key)) {
                                        retCode = kvArray2[1];
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // An empty code becomes NoStatusCode, so onError always gets a non-empty code.
                    ApmGodEye.onError("MTOP",type,TextUtils.isEmpty(retCode) ? "NoStatusCode" : retCode,data);
                }
            }
        });
    }
}
