/*
 * Stores a fixed set of high-priority keys from the android_movie_config group in PrivacyPrefs
 * under an "Orange." prefix, so that getValue can read them back later. registerUpdateListener
 * must be called first. It reads the group and attaches the listener, and each group update then
 * rewrites every key in OrangeConstants.HIGH_PRIORITY_ORANGE_KEY_SETS. The values of
 * mtopApiErrorCode and mtopApiResponseEmptyWhiteList are also forwarded to MovieMtopMonitor. Until
 * an update has run, getValue returns whatever PrivacyPrefs already holds.
 */
package com.taobao.movie.android.integration.orange;

import android.text.TextUtils;

import com.alibaba.pictures.cornerstone.protocol.ICloudConfig;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.monitor.MovieMtopMonitor;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import unnamed.AppEntry;
import unnamed.CollectionUtils6;
import unnamed.OrangeConfig2;
import unnamed.PrivacyPrefs;

/**
 * 获取高优先级橙子配置的方法类 包括获取、注册、取消注册等操作
 */
@Deprecated
public class HighPriorityOrangeFetcher {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Created on the first getInstance call. No lock is taken around the creation.
     */
    private static HighPriorityOrangeFetcher instance;
    private static final String preKey = "Orange.";
    /**
     * Set to true on the first group update, even when that update yields no values.
     */
    public static boolean sHasFirstFetchOrange;

    private HighPriorityOrangeFetcher() {

    }

    public static HighPriorityOrangeFetcher getInstance() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (HighPriorityOrangeFetcher) $surgeonFlag.surgeon$dispatch("1", new Object[0]);
        }

        if (instance == null) {
            instance = new HighPriorityOrangeFetcher();
        }
        return instance;
    }

    /**
     * Runs on every update of the group that registerUpdateListener attached it to.
     */
    private ICloudConfig.OnGroupUpdateListener listener = new ICloudConfig.OnGroupUpdateListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onUpdate(String s, Map<String, String> map) {

            if (InstrumentAPI.support($surgeonFlag, "1")) {
                $surgeonFlag.surgeon$dispatch("1", new Object[]{this, s, map});
                return;
            }
            sHasFirstFetchOrange = true;
            // The map passed to the callback is replaced by a fresh read of the whole group from
            // OrangeConfig2.store. The stored values therefore come from the store, not from the
            // callback argument.
            map = OrangeConfig2.store.getAllConfig(s);

            // If the group is empty, nothing is written and values stored by earlier updates stay
            // in PrivacyPrefs.
            if (!CollectionUtils6.isEmpty(map)) {
                for (String key :
                        OrangeConstants.HIGH_PRIORITY_ORANGE_KEY_SETS) {
                    String value = map.get(key);
                    if (value != null) {
                        PrivacyPrefs.getInstance().putString(preKey + key, value);
                        if (TextUtils.equals(key, "mtopApiErrorCode")) {
                            MovieMtopMonitor.getInstance().fetchApiConfig(value);
                        }
                        if(TextUtils.equals(key, "mtopApiResponseEmptyWhiteList")){
                            MovieMtopMonitor.getInstance().fetchWhiteListConfig(value);
                        }
                    } else {
                        // A key missing from a non-empty group is stored as "" so that an older
                        // value for it is cleared.
                        PrivacyPrefs.getInstance().putString(preKey + key, "");
                    }
                }
            }
        }
    };

    /**
     * Returns null for an empty key or a key outside the high-priority set. A listed key k is read
     * from PrivacyPrefs as "Orange." + k.
     */
    public String getValue(String key) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            return (String) $surgeonFlag.surgeon$dispatch("4", new Object[]{this, key});
        }
        List<String> keyList = Arrays.asList(OrangeConstants.HIGH_PRIORITY_ORANGE_KEY_SETS);
        if (!TextUtils.isEmpty(key) && keyList.contains(key)) {
            return PrivacyPrefs.getInstance().getString(preKey + key);
        }
        return null;
    }

    public void registerUpdateListener() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        AppEntry.getConfigCenter().getAllConfig(ConfigUtil.GROUP_NAME);
        // Reads the group once, then attaches listener to ConfigUtil.GROUP_NAME.
        AppEntry.getConfigCenter().registerGroupConfigUpdateListener(ConfigUtil.GROUP_NAME, listener, false);
    }

    public void unRegisterUpdateListener() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        // Removes by group name only; listener itself is not passed.
        AppEntry.getConfigCenter().unRegisterGroupConfigUpdateListener(ConfigUtil.GROUP_NAME);
    }
}
