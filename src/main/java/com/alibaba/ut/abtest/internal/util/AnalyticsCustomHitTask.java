/*
 * Runnable that reports one custom analytics hit. It fills a UT hit builder with a fixed event id,
 * module tag and version string, plus the type given at construction. When the map given at
 * construction is present, it adds the map's entries as one comma-joined string. It then sends the
 * hit through the default tracker.
 */
package com.alibaba.ut.abtest.internal.util;

import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;

import java.util.Map;

import unnamed.EntryValueAppender;

final class AnalyticsCustomHitTask
implements Runnable {
    final /* synthetic */ String val$type;
    final /* synthetic */ Map<?, ?> val$args;

    AnalyticsCustomHitTask(String string, Map map) {
        this.val$type = string;
        this.val$args = map;
    }

    @Override
    public void run() {
        UTHitBuilders.UTHitBuilder uTHitBuilder = new UTHitBuilders.UTHitBuilder();
        uTHitBuilder.setProperty("_field_event_id", "19999");
        uTHitBuilder.setProperty("_field_arg1", "utabtest");
        uTHitBuilder.setProperty("_field_arg2", "2.7.2");
        uTHitBuilder.setProperty("_field_arg3", this.val$type);
        // With a null map the _field_args property is never set; an empty map sets it to an empty
        // string.
        if (this.val$args != null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (Map.Entry entry : this.val$args.entrySet()) {
                // Commas go only between entries, so two entries give exactly one separator.
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(EntryValueAppender.merge(stringBuilder, (String)entry.getKey(), "=", entry));
            }
            uTHitBuilder.setProperty("_field_args", stringBuilder.toString());
        }
        UTAnalytics.getInstance().getDefaultTracker().send(uTHitBuilder.build());
    }
}
