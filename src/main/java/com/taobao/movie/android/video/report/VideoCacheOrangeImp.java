/*
 * Answers the video cache's feature questions (local proxy, preload, 4G preload, m3u8 caching,
 * preload size and request optimisation) from string values in the config center. Five of the six
 * answers are read once and kept in static fields that pair a "Checked" or "Loaded" marker with
 * the value. These fields are shared by every instance, and later config changes do not reach
 * them. Each method first offers the call to the instrumentation hook in $surgeonFlag and returns
 * the hook's result instead when the hook supports that method's id.
 */
package com.taobao.movie.android.video.report;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.videocache.manager.IOrangeVideoCacheListener;

public class VideoCacheOrangeImp implements IOrangeVideoCacheListener {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Each Checked flag marks that its paired Enabled value has been loaded; once it is set, the
     * config center is not read again for that value.
     */
    public static boolean videoCacheChecked;
    public static boolean videoCacheEnabled;

    public static boolean preloadChecked;
    public static boolean preloadEnabled;

    public static boolean preloadIn4GChecked;
    /**
     * Starts as true, but the first isShouldUseVideoPreloadIn4G call overwrites it with the config
     * value.
     */
    public static boolean preloadIn4GEnabled = true;

    public static boolean m3u8Checked;
    public static boolean cacheM3u8Enabled;

    /**
     * Set by the first getPreloadSize call whether or not the config gave a usable size. The
     * random default below is picked once per class load: Math.random()*5 truncates to an index
     * from 0 to 4, so index 2 gives 1048576*800/1000 = 838860 bytes.
     */
    public static boolean preloadSizeLoaded = false;

    //线上默认从这个值读取
    public static int preloadSize = new int[]{1024 * 1024 * 400 / 1000   //400 k
            , 1024 * 1024 * 600 / 1000  //600 k
            , 1024 * 1024 * 800 / 1000  //800 k
            , 1024 * 1024 * 1000 / 1000    //1000 k
            , 1024 * 1024 * 1200 / 1000}[(int) (Math.random() * 5)];   //400 k随机到1200 k

    @Override
    public boolean isShouldUseVideoCahe() {
        if(InstrumentAPI.support($surgeonFlag, "1")) {
            return (Boolean) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }

        if (videoCacheChecked) {
            return videoCacheEnabled;
        }

        // Only the exact string "true" turns the feature on; any other value, including a missing
        // key with its "false" default, turns it off.
        videoCacheEnabled = ConfigUtil.getConfigCenterString("videoLocalProxyEnabled", "false").equals("true");
        videoCacheChecked = true;
        return videoCacheEnabled;
    }

    @Override
    public boolean isShouldUseVideoPreload() {
        if(InstrumentAPI.support($surgeonFlag, "2")) {
            return (Boolean) $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
        }

        if (preloadChecked) {
            return preloadEnabled;
        }

        preloadEnabled = ConfigUtil.getConfigCenterString("videoLocalPreloadEnabled", "false").equals("true");
        preloadChecked = true;
        return preloadEnabled;
    }

    @Override
    public boolean isShouldUseVideoPreloadIn4G() {
        if(InstrumentAPI.support($surgeonFlag, "3")) {
            return (Boolean) $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
        }

        if (preloadIn4GChecked) {
            return preloadIn4GEnabled;
        }

        //默认打开
        preloadIn4GEnabled = ConfigUtil.getConfigCenterString("video4GPreloadEnabled", "true").equals("true");
        preloadIn4GChecked = true;
        return preloadIn4GEnabled;
    }

    @Override
    public boolean isCacheM3u8() {
        if(InstrumentAPI.support($surgeonFlag, "4")) {
            return (Boolean) $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
        }

        if (m3u8Checked) {
            return cacheM3u8Enabled;
        }

        cacheM3u8Enabled = ConfigUtil.getConfigCenterString("videoM3U8CacheEnabled945", "false").equals("true");
        m3u8Checked = true;
        return cacheM3u8Enabled;
    }

    @Override
    public int getPreloadSize() {
        if(InstrumentAPI.support($surgeonFlag, "5")) {
            return (int) $surgeonFlag.surgeon$dispatch("5", new Object[]{this});
        }

        if (preloadSizeLoaded) {
            return preloadSize;
        }

        // The config value is in megabytes, so "1.5" becomes 1.5*1048576 = 1572864 bytes.
        String sizeStr = ConfigUtil.getConfigCenterString("videoPreloadSize");
        float mbSize = DataUtil.parseFloatOrDefault(sizeStr, 0.f);
        // An empty value, one parsed to the 0 default, or one of 0.01 MB or less keeps the random
        // default.
        if (!TextUtils.isEmpty(sizeStr) && mbSize > 0.01f) {
            preloadSize = (int) (mbSize * 1024 * 1024);
        }

        preloadSizeLoaded = true;
        return preloadSize;
    }

    @Override
    public boolean isOptimizeRequest() {
        if(InstrumentAPI.support($surgeonFlag, "6")) {
            return (Boolean) $surgeonFlag.surgeon$dispatch("6", new Object[]{this});
        }

        // Unlike the other flags, this one is not memoised, so each call reads the config center
        // again.
        return  ConfigUtil.getConfigCenterString("videoOptimizeRequest", "false").equals("true");
    }
}
