/*
 * Sends one custom analytics event for a miniset play-info request, only when key is "1.1" and the
 * params carry a JSONArray under "vJsons". Error codes from the responses are gathered per cache
 * key and written into the matching vJsons entries as "msgcode". The whole array is then sent as
 * "vids", together with a success count and an error code. Any exception, such as a vJsons entry
 * lacking "vid", is printed and no event is sent.
 */
package com.youku.playerservice.axp.utils;

import android.text.TextUtils;

import com.youku.analytics.AnalyticsAgent;
import com.youku.playerservice.axp.playinfo.PlayInfoResponse;
import com.youku.playerservice.axp.playparams.PlayParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MinsetStatUtil {
    public static void reportMinsetResult(boolean isSuccess, PlayParams playParams, String key, int code, List<PlayInfoResponse> responses) {
        if (!"1.1".equals(key)) return;
        try {
            Map<String, String> map   = new HashMap<>();
            Map<String, String> vid2Code = new HashMap<>();

            JSONArray vJsons = null;
            Object vJsonsObj = playParams.get("vJsons", null);
            if (vJsonsObj instanceof JSONArray) {
                vJsons = (JSONArray)vJsonsObj;
            }
            if (vJsons == null) return;

            // Responses without ups info or a cache key are skipped. An empty error code becomes
            // "0", and a later response with the same cache key overwrites an earlier one.
            if (responses != null && responses.size() > 0) {
                for (PlayInfoResponse rsp : responses) {
                    if (rsp.getUpsInfo() == null ||
                            TextUtils.isEmpty(rsp.getUpsInfo().getCacheKey())) continue;

                    String msgCode = rsp.getUpsInfo().getQGetErrorCode();
                    String vid = rsp.getUpsInfo().getCacheKey();
                    if (TextUtils.isEmpty(msgCode)) msgCode = "0";
                    vid2Code.put(vid, msgCode);
                }
            }

            for (int i = 0; i < vJsons.length(); i++) {
                JSONObject obj = vJsons.getJSONObject(i);
                String vid = obj.getString("vid");

                String msgCode = vid2Code.get(vid);
                // Entries whose vid matched no response get no msgcode field.
                if (!TextUtils.isEmpty(msgCode)) {
                    obj.put("msgcode", msgCode);
                }
            }
            map.put("vids", vJsons.toString());

            String count;
            // Success sends count "1" with an empty errorCode; failure sends "0" with the numeric
            // code, so code 400 is sent as "400".
            if (isSuccess) {
                map.put("errorCode", "");
                count = "1";
            } else {
                map.put("errorCode", String.valueOf(code));
                count = "0";
            }

            AnalyticsAgent.utCustomEvent("page_pugv_miniset", 19999,
                    "miniset_count", count, "", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
