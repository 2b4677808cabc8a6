/*
 * Reads A/B test assignments that ABTestDataHelper returns for a namespace. findItem picks the
 * item for one experiment. getBucketName returns its bucket only while the item is unexpired and
 * its version matches the app. getGroupConfig returns the group config only when the stored bucket
 * equals the one passed in. Subclasses supply the namespace and experiment names.
 */
package com.taobao.movie.android.common.abtest;

import android.text.TextUtils;

import com.taobao.abtest.ABTestDataHelper;
import com.taobao.abtest.model.ABTestDataItem;
import com.taobao.movie.appinfo.MovieAppInfo;

/**
 * Abtest Base Helper
 */
public abstract class AbtestBaseHelper {

    public static String getGroupConfig(String namespace, String experiment, String bucket){
        ABTestDataItem abTestDataItem = findItem(namespace, experiment);
        // Unlike getBucketName, this checks neither expiry nor version; a null item or a different
        // bucket yields null.
        if(abTestDataItem != null && TextUtils.equals(abTestDataItem.bucketName, bucket)){
            return abTestDataItem.groupConfig;
        }
        return null;
    }

    public static String getBucketName(String namespace,String experiment){
        ABTestDataItem abTestDataItem = findItem(namespace, experiment);
        if (null != abTestDataItem
                && !TextUtils.isEmpty(abTestDataItem.bucketName)
                && abTestDataItem.expTime * 1000L > System.currentTimeMillis()
                && isVersionMatch(abTestDataItem.version)) {
            return abTestDataItem.bucketName;
        }
        return null;
    }

    /**
     * The loop does not break, so when several items share the experiment name the last one wins;
     * a null or empty group gives null.
     */
    public static ABTestDataItem findItem(String namespace, String experiment) {
        ABTestDataItem[] items = ABTestDataHelper.fetchGroup(namespace);
        ABTestDataItem abTestDataItem = null;
        if (items != null && items.length != 0) {
            for (int i = 0; i < items.length; ++i) {
                if (TextUtils.equals(items[i].btsName,experiment)) {
                    abTestDataItem = items[i];
                }
            }
        }

        return abTestDataItem;
    }

    public static boolean isVersionMatch(String version) {
        // An empty or null item version matches every app version; otherwise it must equal the
        // product version exactly.
        return TextUtils.isEmpty(version) || TextUtils.equals(MovieAppInfo.getInstance().getProductVersion(), version);
    }
}
