/*
 * Sends tracking data built from JSON arrays. Each public method first lets the ISurgeon hook
 * handle its id, then calls trackInternal with a mode. trackClick and trackExposure use mode 1 and
 * pass their view, while trackEvent uses mode 2 with no view. trackInternal takes the page and two
 * arguments from the first array and key/value pairs from the second, adds user and city fields,
 * and sends through UtTracker. Mode 1 goes through the view builder and any other mode through the
 * exposure builder.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.HashMap;

public class TrackingReporter {
    private static transient ISurgeon $surgeonFlag;

    public static void trackEvent(JSONArray jSONArray, JSONArray jSONArray2) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{jSONArray, jSONArray2});
        } else {
            trackInternal(null, 2, jSONArray, jSONArray2, null);
        }
    }

    public static void trackClick(View view, JSONArray jSONArray, JSONArray jSONArray2) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{view, jSONArray, jSONArray2});
        } else {
            trackInternal(view, 1, jSONArray, jSONArray2, null);
        }
    }

    public static void trackExposure(View view, JSONArray jSONArray, JSONArray jSONArray2, JSONArray jSONArray3) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{view, jSONArray, jSONArray2, jSONArray3});
        } else {
            trackInternal(view, 1, jSONArray, jSONArray2, jSONArray3);
        }
    }

    private static void trackInternal(View view, int i, JSONArray jSONArray, JSONArray jSONArray2, JSONArray jSONArray3) {
        String str;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{view, Integer.valueOf(i), jSONArray, jSONArray2, jSONArray3});
            return;
        }
        try {
            // Nothing is sent when the first array has fewer than three elements or when any of
            // its first three strings is empty.
            if (JsonBundles.getSize(jSONArray) < 3) {
                return;
            }
            String string = jSONArray.getString(0);
            String string2 = jSONArray.getString(1);
            String string3 = jSONArray.getString(2);
            if (!TextUtils.isEmpty(string) && !TextUtils.isEmpty(string2) && !TextUtils.isEmpty(string3)) {
                HashMap hashMap = new HashMap();
                int size = JsonBundles.getSize(jSONArray2);
                int i2 = 0;
                boolean z = true;
                // Arguments are read as key/value pairs.
                while (i2 < size) {
                    // An odd-length array gives its last key an empty value, and empty keys are
                    // skipped. For example, ["a","1","b"] yields a=1 and b="".
                    String string4 = jSONArray2.getString(i2);
                    int i3 = i2 + 1;
                    if (i3 < size) {
                        str = jSONArray2.getString(i3);
                    } else {
                        str = "";
                    }
                    if (!TextUtils.isEmpty(string4)) {
                        if (str == null) {
                            str = "";
                        }
                        if ("openNewPage".equals(string4)) {
                            // openNewPage becomes true when its value is "1", "true" or empty, and
                            // false otherwise. The key itself is never added to the params.
                            z = !"1".equals(str) ? !"true".equals(str) ? !TextUtils.isEmpty(str) ? false : true : true : true;
                        } else if (!z || i != 2 || (!"pre_content_id".equals(string4) && !"pre_content_type".equals(string4))) {
                            hashMap.put(string4, str);
                        }
                    }
                    i2 += 2;
                }
                // These entries are written after the pairs, so they replace any "usercode" or
                // "city" value passed in the second array. The city suffix is added only when a
                // region is present.
                hashMap.put("usercode", LoginManagerProxy.instance.getDMUserId());
                RegionInfoProxy inst = RegionInfoProxy.INSTANCE;
                if (inst.getUserRegion() != null) {
                    hashMap.put("city", inst.getUserRegion().getRegionName() + "市");
                }
                if (i == 1) {
                    UtTracker.instance.forView(view).withPage(string).withArgs(string2, string3).withParams(hashMap).send();
                } else {
                    UtTracker.instance.forExposure().withPage(string).withArgs(string2, string3).withParams(hashMap).withOpenNewPage(z).send();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
