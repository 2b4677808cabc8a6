/*
 * Reports player tracking events to the UT analytics SDK. commitEvent first sends "expose" events
 * as a custom hit through sendCustomHit. It then sends the same event as a control click when
 * page, type, name and args are all non-null, flattening args and then extraArgs into one
 * "key=value," string. If args is null, nothing is sent as a click, even when extraArgs has
 * entries.
 */
package com.taobao.avplayer;

import android.text.TextUtils;

import com.taobao.avplayer.util.DWLogUtils;
import com.taobao.avplayer.util.DWSystemUtils;
import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;

import java.util.HashMap;
import java.util.Map;

public class DWUserTrackAdapter implements IDWUserTrackAdapter {
    @Override // com.taobao.avplayer.IDWUserTrackAdapter
    public void commitEvent(String page, String type, String name, Map<String, String> args, Map<String, String> extraArgs) {
        // exposure events are additionally reported as custom hits
        if ("expose".equals(type)) {
            sendCustomHit(page, args, extraArgs);
        }
        // Both paths can run for one call: an expose event with every field set is sent once as a
        // custom hit and once as a click.
        if (!(page == null || type == null || name == null)) {
            if (args != null) {
                StringBuffer stringBuffer = new StringBuffer();
                for (Map.Entry<String, String> entry : args.entrySet()) {
                    // Example: args {a=1} and extraArgs {b=2} give "a=1,b=2," with a trailing
                    // comma; pairs follow each map's iteration order.
                    stringBuffer.append(entry.getKey()).append("=").append(entry.getValue()).append(",");
                }
                if (extraArgs != null) {
                    for (Map.Entry<String, String> entry2 : extraArgs.entrySet()) {
                        stringBuffer.append(entry2.getKey()).append("=").append(entry2.getValue()).append(",");
                    }
                }
                TBS.Adv.ctrlClickedOnPage(page, CT.valueOf(type), name, stringBuffer.toString());
                if (DWSystemUtils.isDebug()) {
                    DWLogUtils.logDebug("DWUserTrackAdapter", "commit >>> page:" + page + ", type: " + type + ", name:" + name + ", args:" + stringBuffer.toString());
                }
            }
        }
    }

    public void sendCustomHit(String page, Map<String, String> args, Map<String, String> extraArgs) {
        // A null or empty page skips the hit entirely.
        if (!TextUtils.isEmpty(page)) {
            Map<String, String> hashMap = new HashMap<>();
            if (args != null) {
                hashMap.putAll(args);
            }
            if (extraArgs != null) {
                // extraArgs is merged after args, so on a duplicate key the extraArgs value wins.
                hashMap.putAll(extraArgs);
            }
            UTHitBuilders.UTCustomHitBuilder uTCustomHitBuilder = new UTHitBuilders.UTCustomHitBuilder(page);
            uTCustomHitBuilder.setEventPage(page);
            uTCustomHitBuilder.setProperties(hashMap);
            UTAnalytics.getInstance().getDefaultTracker().send(uTCustomHitBuilder.build());
        }
    }
}
