/*
 * Reports which bucket of each test ran. For a given activity it keeps every test-to-bucket pair
 * hit on it and sends them all as the _abt page property through UTAnalytics. For every hit it
 * also commits a TBS custom event, at most once per day for each group, test and bucket. That
 * daily limit relies on records kept in the cache adapter under id ABTestLogTrack.
 */
package com.taobao.abtest;

import android.app.Activity;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.taobao.abtest.model.ABTestDataItem;
import com.taobao.statistic.TBS;
import com.ut.mini.UTAnalytics;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class ABTestTrackHelper {
    /**
     * Weak keys let an activity's pairs be dropped once the activity itself is collected, rather
     * than being held by this static map.
     */
    private static WeakHashMap<Activity, HashMap<String, String>> activityProperties = new WeakHashMap<Activity, HashMap<String, String>>();

    protected static void trackActivityBucket(Activity activity, ABTestDataItem dataItem) {
        if (activity != null) {
            if (activityProperties.get(activity) == null) {
                activityProperties.put(activity, new HashMap<String, String>());
            }
            HashMap<String, String> properties = activityProperties.get(activity);
            // A later bucket for the same test overwrites the earlier one, so each page keeps one
            // bucket per test.
            properties.put(dataItem.btsName, dataItem.bucketName);
            commitActivityProperties(activity, properties);
        }
        trackBucket(dataItem);
    }

    private static void commitActivityProperties(Activity activity, HashMap<String, String> properties) {
        if (properties == null || properties.isEmpty() || activity == null) {
            return;
        }
        // E.g. pairs t1 to b1 and t2 to b2 give t1:b1;t2:b2; in HashMap iteration order, which is
        // unspecified.
        StringBuilder abtBuilder = new StringBuilder();
        for (Map.Entry<String, String> entry: properties.entrySet()) {
            String btsName = entry.getKey();
            String bucketName = entry.getValue();
            if (btsName != null) {
                abtBuilder.append(btsName);
            }
            if (bucketName != null) {
                abtBuilder.append(":").append(bucketName);
            }
            abtBuilder.append(";");
        }
        // update param
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("_abt", abtBuilder.toString());
        // The whole accumulated string is sent each time, replacing this page's previous _abt
        // value.
        UTAnalytics.getInstance().getDefaultTracker().updatePageProperties(activity, map);
    }

    public static void trackBucket(ABTestDataItem dataItem) {
        // check need track or not
        if (shouldTrack(dataItem.group, dataItem.btsName, dataItem.bucketName)) {
            StringBuilder abtBuilder = new StringBuilder();
            String btsName = dataItem.btsName;
            String bucketName = dataItem.bucketName;
            if (btsName != null) {
                abtBuilder.append(btsName);
            }
            if (bucketName != null) {
                abtBuilder.append(":").append(bucketName);
            }
            abtBuilder.append(";");
            // track
            TBS.Ext.commitEvent(66101, null, null, null, new String[]{"_abt=" + abtBuilder.toString()});
            markTracked(dataItem.group, dataItem.btsName, dataItem.bucketName);
        }
    }

    private static boolean shouldTrack(String groupKey, String btsName, String bucketName) {
        boolean ret = true;
        // When the cache is not ready nothing is tracked, because the daily record cannot be read.
        if (!ABTestInitializer.isCacheReady()) {
            return false;
        }
        // The group is length-prefixed, so group "ab" with test "c" and group "a" with test "bc"
        // get different keys.
        String cacheKey = trackCacheKey(groupKey, btsName);
        String tracked = (String) ABTestInitializer.getCacheAdapter().readCache("ABTestLogTrack", cacheKey);
        // No record yet for this group and test means the event is sent.
        if (TextUtils.isEmpty(tracked)) {
            ret = true;
        } else {
            // Records have the form bucket:millis, as written by markTracked.
            String[] values = tracked.split(":"); // values[bucketName : trackTime]
            if (values.length < 2) {
                // A record without a time part suppresses the event only when bucketName is empty.
                ret = !TextUtils.isEmpty(bucketName);
            } else {
                try {
                    // Suppressed only for the same bucket on the same day; a bucket switch or a
                    // record from an earlier day sends again, and an unparsable time also sends.
                    if (TextUtils.equals(values[0], bucketName) &&
                            DateUtils.isToday(Long.valueOf(values[1]))) {
                        ret = false;
                    } else {
                        ret = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ret = true;
                }
            }
        }
        return ret;
    }

    private static void markTracked(String groupKey, String btsName, String bucketName) {
        if (!ABTestInitializer.isCacheReady()) {
            return;
        }
        String cacheKey = trackCacheKey(groupKey, btsName);
        // A null or empty bucket is stored as an empty name before the colon.
        String cacheValue = (TextUtils.isEmpty(bucketName) ? "" : bucketName)
                + ":" + String.valueOf(System.currentTimeMillis());
        ABTestInitializer.getCacheAdapter().writeCache("ABTestLogTrack", cacheKey, cacheValue);
    }

    private static String trackCacheKey(String groupKey, String btsName) {
        String groupPart = groupKey == null ? "-" : groupKey.length() + ":" + groupKey;
        // E.g. group ab and test c give 2:abc; a null group gives a dash followed by the test
        // name, and a null btsName is concatenated as the text null.
        return groupPart + btsName;
    }

}
