/*
 * Tracks how long plays in Quality.HD3_HBR format lasted and reports the total for a configured
 * hour window of today. It listens for "onePlay" monitor points. A begin report loads the history;
 * an end report in HD3_HBR format with playTime over 3000 is appended, and the whole list is
 * rewritten to a cache file. History lives in one static list shared by all instances, loaded from
 * that file at most once per process and keeping only records from the last 24 hours. getPlayTimeS
 * sums the matching records, optionally filtered by player source, and returns seconds.
 */
package com.youku.playerservice.axp.modules;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.youku.media.arch.instruments.ConfigFetcher;
import com.youku.playerservice.axp.item.Quality;
import com.youku.playerservice.axp.utils.CacheUtil;
import com.youku.playerservice.axp.utils.Logger;
import com.youku.playerservice.axp.utils.NumberUtils;
import com.youku.playerservice.axp.utils.TLogUtil;
import com.youku.vpm.ITrack;
import com.youku.vpm.OnPlayerTrackListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HbrTimeModule extends OnPlayerTrackListener {

    /**
     * One day in milliseconds, 86,400,000, used as the age limit for history loaded from the cache
     * file.
     */
    public static final long DAY_MS = 24 * 60 * 60 * 1000;
    public static final String TAG = "HbrTimeModule";
    /**
     * Set before the file is read, so a failed or empty read is not retried in this process.
     */
    private static volatile boolean mIsInited;

    private static final List<TimeHistory> mHistoryList = new ArrayList<>();
    private final Context mContext;

    public HbrTimeModule(Context context) {
        mContext = context;
    }

    /**
     * Midnight at the start of today in the default time zone, as epoch milliseconds.
     */
    private static long getCurDayMs() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * With the default "0_19", records stamped from midnight to 19:00 today count. For example,
     * records of 3500 and 4000 sum to 7500, and integer division returns 7. A non-empty
     * "playerSource" config keeps only records with exactly that source.
     */
    public static int getPlayTimeS() {
        int playTime = 0;
        try {
            String playerSource = ConfigFetcher.getInstance().getConfig("axp_hbr_play_time", "playerSource", "");
            String validHbrTime = ConfigFetcher.getInstance().getConfig("axp_hbr_play_time", "validHbrTime", "0_19");
            // A value without "_" or with non-numeric parts throws here, and the empty catch
            // leaves the result at 0.
            String[] times = validHbrTime.split("_");
            int startHour = Integer.parseInt(times[0]);
            int endHour = Integer.parseInt(times[1]);
            long curTime = getCurDayMs();
            long start = curTime + startHour * 60 * 60 * 1000;
            long end = curTime + endHour * 60 * 60 * 1000;
            Logger.d(TAG, "start=" + start + "  end=" + end);
            for (TimeHistory timeHistory : mHistoryList) {
                if (!TextUtils.isEmpty(playerSource) && !TextUtils.equals(playerSource, timeHistory.playerSource)) {
                    continue;
                }
                if (timeHistory.timeMillis >= start && timeHistory.timeMillis <= end) {
                    // The double playTime is added to an int through compound assignment, which
                    // drops the fractional part.
                    playTime += timeHistory.playTime;
                }
            }
        } catch (Exception e) {

        }
        return playTime / 1000;
    }

    private static void init(Context context) {
        try {
            if (mIsInited) {
                return;
            }
            mIsInited = true;
            // This path must match the one written in onStop.
            String json = CacheUtil.readFile(context.getCacheDir().getAbsolutePath() + "/axp_hbr_playtime");
            List<TimeHistory> list = JSON.parseArray(json, TimeHistory.class);
            if (list != null) {
                long curTime = System.currentTimeMillis();
                for (TimeHistory timeHistory : list) {
                    // Only records younger than DAY_MS relative to now are kept. The next write in
                    // onStop stores only this filtered list plus the new records.
                    if (curTime - timeHistory.timeMillis < DAY_MS) {
                        mHistoryList.add(timeHistory);
                    }
                }
            }
        } catch (Exception e) {
            TLogUtil.loge(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public void onMonitorPoint(ITrack iTrack, String pointId, Result result) {
        if ("onePlay".equals(pointId)) {
            String playType = result.getDimension("playType");
            Double beginStage = result.getMeasure("beginStage");
            // Loading starts at the begin report whose beginStage is 2.0, or at the first recorded play.
            if ("begin".equals(playType) && beginStage != null && beginStage == 2.0) {
                onStart(mContext);
            } else if ("end".equals(playType)) {
                String videoFormat = result.getDimension("videoFormat");
                // Only plays that ended in HD3_HBR format are recorded, and the time is stamped
                // when the end report arrives.
                if (Quality.HD3_HBR.getDescription().equals(videoFormat)) {
                    TimeHistory timeHistory = new TimeHistory();
                    timeHistory.vvId = result.getDimension("vvId");
                    timeHistory.timeMillis = System.currentTimeMillis();
                    timeHistory.playerSource = result.getDimension("playerSource");
                    // A missing or non-numeric playTime becomes 0, which onStop then discards.
                    timeHistory.playTime = NumberUtils.parseInt(result.getDimension("playTime"), 0);
                    onStop(timeHistory);
                }
            }
        }
    }

    public void onStart(Context context) {
        init(context);
    }

    public void onStop(TimeHistory timeHistory) {
        // Plays of 3000 or less are dropped. init runs first, so an end report that arrives
        // without a prior begin still merges the file's history before the file is overwritten.
        if (timeHistory.playTime > 3000) {
            init(mContext);
            mHistoryList.add(timeHistory);
            // The whole in-memory list replaces the file's contents each time a record is
            // accepted.
            CacheUtil.write(JSON.toJSONString(mHistoryList), mContext.getCacheDir().getAbsolutePath() + "/axp_hbr_playtime");
            Logger.d(TAG, "写文件");
        }
    }

    /**
     * fastjson reads and writes these public fields when the list is loaded from and saved to the
     * cache file.
     */
    private static class TimeHistory {
        public String vvId;
        public String playerSource;
        public double playTime;
        public long timeMillis; //记录时间
    }
}
