/*
 * A UT analytics plugin that, for a fixed set of event ids, returns extra fields to attach to each
 * event. It adds the AB test buckets and, when one is stored, the user's region code, and hands
 * every dispatched event to the crash record manager. Each method first asks InstrumentAPI whether
 * a surgeon dispatch is supported for its key, and if so returns that result instead.
 */
package com.taobao.movie.android.app.abtest;

import android.text.TextUtils;

import com.alibaba.pictures.abtest.provider.ABTestProvider;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.crashext.MovieCrashCaughtCustomManager;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.ut.mini.UTAnalytics;
import com.ut.mini.module.plugin.UTPlugin;

import java.util.HashMap;
import java.util.Map;

public class MovieABTestUTPlugin extends UTPlugin {
    /**
     * Keys "1", "2" and "3" route getAttentionEventIds, onEventDispatch and register respectively.
     */
    private static transient ISurgeon $surgeonFlag;

    public static void register() {
        if (InstrumentAPI.support($surgeonFlag,"3")) {
            $surgeonFlag.surgeon$dispatch("3",new Object[0]);
            return;
        }
        try {
            // Any failure is swallowed, leaving the plugin unregistered without notice.
            UTAnalytics.getInstance().registerPlugin(new MovieABTestUTPlugin());
        }catch (Throwable throwable) { }
    }

    @Override
    public int[] getAttentionEventIds() {
        if (InstrumentAPI.support($surgeonFlag,"1")) {
            return (int[]) $surgeonFlag.surgeon$dispatch("1",new Object[]{this});
        }
        // Ids of the events this plugin asks to receive.
        return new int[]{
                2001,
                2101,
                2201,
                19999,
                12002,
                12003
        };
    }

    @Override
    public Map<String, String> onEventDispatch(String packName, int type, String arg1, String arg2, String arg3,
            Map<String, String> args) {
        if(InstrumentAPI.support($surgeonFlag,"2")) {
            return (Map<String, String>) $surgeonFlag.surgeon$dispatch("2",new Object[]{this, packName, type, arg1, arg2, arg3, args});
        }
        // A fresh map per call; MVCITY is added only when the stored region code is non-empty.
        Map<String, String> map=new HashMap<>();
        map.put("MVPABTestBuckets", ABTestProvider.INSTANCE.getABTestBuckets());
        String cityCode = MovieCacheSet.getInstance().getString("user_region_code");
        if (!TextUtils.isEmpty(cityCode)) {
            map.put("MVCITY", cityCode);
        }
        // Runs for every dispatched event, after the map is built and before it is returned.
        MovieCrashCaughtCustomManager.INSTANCE.record(packName,type,arg1,arg2,arg3,args);
        return map;
    }
}
