/*
 * Samples device memory, app PSS, battery capacity, charging state and frame rate on a timer while
 * a player is active, and reports them to the player track as "onMemoryHeartbeatReport". Each tick
 * also pushes the free-memory figures and a low-memory warning count into the player through
 * parameter strings. onStart stores the player, resets the warning count, reads the config
 * switches and schedules the task after 100 ms and then every 10 s. onStop cancels both the timer
 * and the frame-rate sampling. The task reads mPlayer and mWarningTimes, so onStart must run
 * before the first tick.
 */
package com.youku.playerservice.axp.modules;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.text.TextUtils;

import com.youku.alixplayer.IAlixPlayer;
import com.youku.media.arch.instruments.ConfigFetcher;
import com.youku.playerservice.axp.utils.FpsWrap;
import com.youku.playerservice.axp.utils.Logger;
import com.youku.playerservice.axp.utils.SystemUtil;
import com.youku.playerservice.axp.utils.TimerWrap;
import com.youku.sr.manager.SRManager;
import com.youku.vpm.IPlayerTrack;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ConfigSwitch;
import unnamed.MemoryInfoCollector;

public final class MemoryModule {
    public static final String TAG = "MemoryModule";
    public static final int HEARTBEAT_INTERVAL = 10000;
    public static final int INITIAL_INTERVAL = 100;

    private final Context mContext;
    private final FpsWrap mFpsWrap = new FpsWrap();
    private final IPlayerTrack mPlayerTrack;
    private IAlixPlayer mPlayer;

    private final TimerWrap mTimer = new TimerWrap("Axp-MemoryModule-Thread");

    /**
     * Counts ticks whose free-memory percent fell below the configured threshold since the last
     * onStart; it only ever grows until the next onStart resets it.
     */
    private int mWarningTimes;
    private boolean mEnableMulti;
    private boolean mEnableAppMem;

    private final Runnable mTask = new Runnable() {
        @Override
        public void run() {
            Map<String, Object> map = new LinkedHashMap<>();

            boolean isCharging = SystemUtil.isCharging(mContext);
            map.put("isCharging", isCharging);

            int len = 5112;
            String property = mPlayer.getParameterString(len);
            if (!TextUtils.isEmpty(property)) {
                map.put("parameter", property);
            }

            // Stays 100 when memory info is missing or totalMem is zero, and that is the value
            // passed to updateSRbyVpmInfo.
            int freeMemoryPercent = 100;

            ActivityManager.MemoryInfo memoryInfo = SystemUtil.getMemoryInfo(mContext);
            if (memoryInfo != null) {
                // Converts bytes to MiB, e.g. 2147483648 bytes gives 2048.0.
                double availMem = memoryInfo.availMem / 1024.0 / 1024.0;
                double totalMem = memoryInfo.totalMem / 1024.0 / 1024.0;

                map.put("freeMemory", availMem);
                if (totalMem != 0) {
                    // E.g. 2048 MiB free of 8192 MiB gives 25.0; the int copy truncates to 25
                    // while the map keeps the double.
                    double percent = availMem / totalMem * 100;
                    freeMemoryPercent = (int) percent;
                    map.put("freeMemoryPercent", percent);

                    // The footprint field receives the percent and availablemem receives the MiB
                    // value; the other fields are sent empty.
                    String info = String.format("footprint=%s;availablemem=%s;cpuusageofapp=;devicelevel=;changeleveltimes=;",
                        percent, availMem);
                    mPlayer.setParameterString(5110, info);
                    if (Logger.DEBUG) {
                        Logger.d(TAG, String.format("setParameterString 5110 %s", info));
                    }
                    /**
                     * For 表示低内存告警,启动阈值?;后台有配置下发
                     * footprint=10;availablemem=10;cpuusageofapp=;devicelevel=;changeleveltimes=;
                     */

                    if (percent != 0 && percent < getLowMemoryPercent()) {
                        // A percent of exactly 0 never counts. With the default threshold of 1,
                        // only values strictly between 0 and 1 trigger. Each hit increments the
                        // running count and sends the new total under id 5111.
                        mWarningTimes++;

                        String mWarningTimesInfo = String.format("warninglevel=%s;", mWarningTimes);
                        if (Logger.DEBUG) {
                            Logger.d(TAG, String.format("setParameterString 5111 %s", mWarningTimesInfo));
                        }
                        mPlayer.setParameterString(5111, mWarningTimesInfo);
                    }

                }
            }
            map.put("warningTimes", mWarningTimes);

            if (mEnableMulti) {
                map.put("allMemoryInfo", MemoryInfoCollector.getInstance(mContext).collect());
            }

            if (mEnableAppMem) {
                // Any failure from Debug.getMemoryInfo is swallowed, so totalPss is simply
                // omitted. getTotalPss is in kB, so dividing by 1024 gives MiB.
                try {
                    Debug.MemoryInfo dm = new Debug.MemoryInfo();
                    Debug.getMemoryInfo(dm);
                    map.put("totalPss", dm.getTotalPss() / 1024.0);
                } catch (Throwable ignore) {
                }
            }

            int capacity = SystemUtil.getCapacity(mContext);
            int degrade = SRManager.getInstance().updateSRbyVpmInfo(freeMemoryPercent, mWarningTimes, capacity, isCharging ? 1 : 0);
            // A degrade value of zero or less is left out of the report.
            if (degrade > 0) {
                map.put("srVpmDegrade", degrade);
            }

            map.put("fps", (double) mFpsWrap.getFps());

            // LinkedHashMap keeps the keys in the order they were put.
            mPlayerTrack.onMsg("onMemoryHeartbeatReport", map);
        }
    };

    public MemoryModule(Context context, IPlayerTrack playerTrack) {
        mContext = context;
        mPlayerTrack = playerTrack;
    }

    /**
     * Returns the "free_memory_percent" config, default "1". A non-digit value or any thrown error
     * yields 0, and since percent < 0 is never true, that turns warnings off.
     */
    private static int getLowMemoryPercent() {
        try {
            String config =
                ConfigFetcher.getInstance().getConfig("axp_memory", "free_memory_percent", "1");
            if (TextUtils.isDigitsOnly(config)) {
                return Integer.parseInt(config);
            }
        } catch (Throwable ignore) {
        }
        return 0;
    }

    public void onStart(IAlixPlayer player) {
        // A repeated start while the timer runs is ignored, so the earlier player stays in use.
        if (mTimer.isRun()) {
            return;
        }

        mPlayer = player;
        mWarningTimes = 0;
        mEnableMulti = ConfigSwitch.isEnabled("axp_memory", "enable_multiplayer", "1");
        mEnableAppMem = ConfigSwitch.isEnabled("axp_memory", "enable_pss", "1");

        mTimer.schedule(mTask, INITIAL_INTERVAL, HEARTBEAT_INTERVAL);
        mFpsWrap.start();
    }

    public void onStop() {
        mTimer.cancel();
        mFpsWrap.cancel();
    }
}
