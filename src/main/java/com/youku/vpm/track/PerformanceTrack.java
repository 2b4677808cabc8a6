/*
 * Collects playback performance samples and reports them as one "playPerformance" record with
 * dimensions and a JSON-like extras block. onRealVideoStart arms the tracker and records the
 * battery level, start time and charging state. Each onMemoryHeartbeatReport parses the player's
 * memory and thread strings into Value accumulators and updates the scalar fields. commit turns
 * the accumulators into max, min or average strings. commit runs at onVVEnd, and after every
 * heartbeat when remote config enables it; it does nothing until onRealVideoStart has run.
 */
package com.youku.vpm.track;

import android.os.SystemClock;
import android.text.TextUtils;

import com.youku.media.arch.instruments.ConfigFetcher;
import com.youku.phone.boot.task.BootMonitorTask;
import com.youku.vpm.BaseTrack;
import com.youku.vpm.IExt;
import com.youku.vpm.data.ExtraMap;
import com.youku.vpm.data.ExtrasInfo;
import com.youku.vpm.data.ExtrasPlayerInfo;
import com.youku.vpm.framework.Table;
import com.youku.vpm.param.CustomParams;
import com.youku.vpm.proxy.VpmProxy;
import com.youku.vpm.utils.LogUtil;
import com.youku.vpm.utils.MapWrap;
import com.youku.vpm.utils.SystemUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.FloatAppender;

public class PerformanceTrack extends BaseTrack {

    public static final String TAG = "PerformanceTrack";

    /**
     * Each Value below gathers one sample per heartbeat that carries the matching key, so commit
     * reports figures over the whole playback, not just the last report.
     */
    private final Value playerCoreThread = new Value();
    private final Value playerCoreMem = new Value();
    private final Value playerBufferSize = new Value();
    private final Value downloaderThread = new Value();
    private final Value downloaderMem = new Value();
    private final Value oprThread = new Value();
    private final Value oprMem = new Value();
    private final Value pcdnThread = new Value();
    private final Value pcdnMem = new Value();
    //PCDN任务最大量
    private final Value pcdnTaskCount = new Value();
    //PCDN同步待写文件最大量
    private final Value pcdnWriteSize = new Value();
    /**
     * Gets the number of entries in "allMemoryInfo", or 1 when that list is absent.
     */
    private final Value playerCounter = new Value();
    private final Value allPlayerMem = new Value();
    private final Value allOprMem = new Value();
    private final Value allDownloaderMem = new Value();
    /**
     * App-wide samples read straight from the heartbeat map rather than from the player parameter
     * string.
     */
    private final Value totalPss = new Value();
    private final Value fps = new Value();

    /**
     * Only ever set to true in this class, so one charging report at start or in any heartbeat
     * marks the whole playback as plugged in.
     */
    private volatile boolean mIsCharging;

    /**
     * Gate for commit; volatile because heartbeats and lifecycle callbacks may arrive on different
     * threads.
     */
    private volatile boolean mIsBegin;

    /**
     * Battery fraction (0 to 1) captured at real video start; batteryCost is measured against it.
     */
    private float mCapacity;

    private double mFreeMemoryPercent;
    private double mFreeMemory;
    private String mCurPlayerPerformance;

    private long mMonitorStartTS;
    /**
     * Keeps the last positive "memorylevel" seen; zero readings do not clear an earlier level.
     */
    private int downLevelInfo;

    //安心看闪退告警次数
    private int warningTimes;

    //安心看闪退降级
    private int srVpmDegrade;

    // 本次开机/首次打点时, 手机的电量
    private static float mFirstCapacity;

    /**
     * mFirstCapacity is static, so it is read once per process and shared by every tracker; it is
     * re-read only while it is still 0. A reading of 85 stores 0.85.
     */
    public PerformanceTrack(final Track track) {
        super(track);
        if (mFirstCapacity == 0) {
            mFirstCapacity = SystemUtil.getCapacity(track.getContext()) / 100.0f;
        }
    }

    /**
     * Reads the remote switch on every call; a missing value or any exception during lookup leaves
     * null, which counts as disabled, so only the exact string "1" enables it.
     */
    private boolean enablePerformanceCommit() {
        String value = null;
        try {
            value = ConfigFetcher.getInstance().getConfig("player_vpm_config",
                    "enable_performance_commit", null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "1".equals(value);
    }

    /**
     * Builds and sends the record from everything gathered so far. batteryCost is start fraction
     * minus current fraction, e.g. 0.85 - 0.80 = 0.05; batteryCostFromLaunch does the same against
     * mFirstCapacity. Note that the "maxPlayerMem", "maxDownloaderMem" and "maxOPRMem" keys are
     * fed with averages of the all-player sums, and the "min...Mem" keys with averages of the
     * current player's memory.
     */
    public void commit() {
        if (!mIsBegin) {
            return;
        }

        final Table table = new PerformanceTable();

        Map<String, String> dimensions = table.getDimensions();

        addBaseDimensions(dimensions);

        dimensions.put("playDuration", mTrack.getPlayTime() + "");

        dimensions.put("downLevelInfo", downLevelInfo + "");
        //安心看闪退告警次数
        dimensions.put("warningTimes", warningTimes + "");

        dimensions.put("maxPlayerCoreThread", playerCoreThread.getMaxValue());
        dimensions.put("maxPlayerMem", allPlayerMem.getAvgValue());

        dimensions.put("minPlayerCoreThread", playerCoreThread.getMinValue());
        dimensions.put("minPlayerMem", playerCoreMem.getAvgValue());
        dimensions.put("maxPlayerBufferSize", playerBufferSize.getMaxValue());

        dimensions.put("maxDownloaderThread", downloaderThread.getMaxValue());
        dimensions.put("maxDownloaderMem", allDownloaderMem.getAvgValue());

        dimensions.put("minDownloaderThread", downloaderThread.getMinValue());
        dimensions.put("minDownloaderMem", downloaderMem.getAvgValue());

        dimensions.put("maxOPRThread", oprThread.getMaxValue());
        dimensions.put("maxOPRMem", allOprMem.getAvgValue());

        dimensions.put("minOPRThread", oprThread.getMinValue());
        dimensions.put("minOPRMem", oprMem.getAvgValue());

        dimensions.put("maxPCDNThread", pcdnThread.getMaxValue());
        dimensions.put("maxPCDNMem", pcdnMem.getMaxValue());

        dimensions.put("minPCDNThread", pcdnThread.getMinValue());
        dimensions.put("minPCDNMem", pcdnMem.getMinValue());

        // 本次播放前, 电量统计
        dimensions.put("batteryCost",
                "" + (mCapacity - SystemUtil.getCapacity(mTrack.getContext()) / 100.0f));

        ExtrasInfo extrasInfo = new ExtrasInfo(mTrack, "playPerformance");

        extrasInfo.put("isBatteryPluggedIn", mIsCharging ? "1" : null);

        extrasInfo.put("freeMemory", FloatAppender.appendFloat(new StringBuilder(), mFreeMemory, ""));

        extrasInfo.put("freeMemoryPercent", FloatAppender.appendFloat(new StringBuilder(), mFreeMemoryPercent, ""));

        // 本次开机后, 电量统计
        extrasInfo.put("batteryCostFromLaunch", String.valueOf(mFirstCapacity - (SystemUtil.getCapacity(mTrack.getContext()) / 100.0f)));

        // Added only after a heartbeat has reported a positive degrade value.
        if (srVpmDegrade > 0) {
            extrasInfo.put("srVpmDegrade", "" + srVpmDegrade);
        }

        //maxPcdnWriteSize & maxPcdnTaskCount
        extrasInfo.put("maxPcdnWriteSize", pcdnWriteSize.getMaxValue());
        extrasInfo.put("maxPcdnTaskCount", pcdnTaskCount.getMaxValue());

        IExt ext = mTrack.getVpmInfo();
        if (ext != null) {
            // 超分实际生效的类型和模式
            extrasInfo.put("axp_sr_type", ext.getString("axp_sr_type", ""));
            extrasInfo.put("axp_sr_mode", ext.getString("axp_sr_mode", ""));
            // 解码类型
            extrasInfo.put("decode", ext.getString("axp_decode_mode", ""));

            // 是否运行在鸿蒙 OS
            extrasInfo.put("isHarmonyOS", ext.getString("isHarmonyOS", "0"));
            // 以鸿蒙 app 运行
            extrasInfo.put("isHarmonyApp", ext.getString("isHarmonyApp", "0"));

            // The danmaku switch is reported only when the player source is "1"; any other source
            // reports "-1".
            String type = "1".equals(mTrack.getPlayerSource()) ? ext.getString("axp_danmaku_switch", "-1") : "-1";
            extrasInfo.put("danmuSwitch", type);

            dimensions.put("playSpeed", ext.getString("axp_max_speed", "1"));

            // AI 能力其它参数
            Object obj = ext.get("ai_play_ext_params");
            // Any extra AI parameters are copied into the extras as they come; only a Map value is
            // accepted, anything else is ignored.
            if (obj instanceof Map) {
                final Map<String, String> extsMap = (Map<String, String>) obj;
                extrasInfo.putAll(extsMap);
            }
        }

        final long processStartTime = BootMonitorTask.BootMonitorInfo.getInstance().getProcessStart();
        // -1 means the boot monitor has no start time, so the key is omitted; otherwise the
        // elapsed milliseconds are divided by 1000 to give whole seconds.
        if (processStartTime != -1L) {
            // App启动至今
            extrasInfo.put("appStartedTime", String.valueOf((SystemClock.uptimeMillis() - processStartTime) / 1000l));
        }

        // 获取弹幕类型
        final String params = mTrack.getParamsFromCore("368", null);
        // The core's answer to query "368" is parsed for OPRDanmakuType, with -1 when the key is
        // absent; an empty answer leaves the key out.
        if (!TextUtils.isEmpty(params)) {
            final CustomParams paramsHolder = new CustomParams(params);
            extrasInfo.put("danmaku_type", String.valueOf(paramsHolder.getValue("OPRDanmakuType", -1)));
        }
        // 最大物理内存
        extrasInfo.put("maxAppMem", totalPss.getMaxValue());
        // 平均物理内存
        extrasInfo.put("avgAppMem", totalPss.getAvgValue());
        // 平均渲染fps
        extrasInfo.put("avgFPS", fps.getAvgValue());
        // 小窗指标
        if (ext != null) {
            extrasInfo.put("tinywindowNumOfEnter", ext.getString("tinywindowNumOfEnter", null));
            extrasInfo.put("tinywindowTimeOfPlay", ext.getString("tinywindowTimeOfPlay", null));
            extrasInfo.put("tinywindowNumOfKeep", ext.getString("tinywindowNumOfKeep", null));
            extrasInfo.put("tinyWindowType", ext.getString("tinyWindowType", null));
            extrasInfo.put("tinywindowRefusePermission", ext.getString("tinywindowRefusePermission", null));
        }

        // Extras are serialized here, so anything put into extrasInfo after this line would not be
        // sent.
        dimensions.put("extras", extrasInfo.toString());

        ExtraMap extrasPlayerInfo = new ExtrasPlayerInfo(mTrack, "playPerformance");
        extrasPlayerInfo.put("monitorStartTS", String.valueOf(mMonitorStartTS));
        dimensions.put("extras_player_info", extrasPlayerInfo.toString());
        dimensions.put("currentPlayerPerformance", mCurPlayerPerformance);
        dimensions.put("currentPlayerCount", playerCounter.getMaxValue());

        dimensions.put("screenBrightness", String.valueOf(SystemUtil.getSystemBrightness(mTrack.getContext())));
        dimensions.put("videoCodec", mTrack.getValueFromFullInfo("codec", null));

        Map<String, Double> measures = new HashMap<String, Double>();

        // External tracks still build the maps but neither send nor log them.
        if (!mTrack.isExternal()) {
            VpmProxy.commitPlayPerformance(dimensions, measures);

            LogUtil.printLog(TAG, dimensions, measures);
        }
    }

    /**
     * Ingests one periodic heartbeat. Scalar fields such as free memory, warning count and the raw
     * player string are overwritten each time. Numeric player figures are appended to the Value
     * accumulators, and the current player and the sum over all players are tracked separately.
     */
    public void onMemoryHeartbeatReport(final Map<String, Object> dimensions) {
        final MapWrap holder = MapWrap.parse(dimensions);

        //是否在充电
        if (holder.get("isCharging", false)) {
            mIsCharging = true;
        }
        //当前播放器内存信息
        final String parameter = holder.get("parameter", null);
        // Overwritten on every heartbeat, including with null when "parameter" is absent, so
        // commit reports only the latest string.
        mCurPlayerPerformance = parameter;
        //系统内存
        mFreeMemory = holder.get("freeMemory", 0d);
        mFreeMemoryPercent = holder.get("freeMemoryPercent", 0d);
        //安心看闪退告警次数
        warningTimes = holder.get("warningTimes", 0);
        //安心看降级
        int srVpmDegradeTmp = holder.get("srVpmDegrade", 0);
        // Only a positive degrade value replaces the stored one, so a later 0 cannot erase an
        // earlier degrade.
        if (srVpmDegradeTmp > 0) {
            srVpmDegrade = srVpmDegradeTmp;
        }

        LogUtil.d(TAG, "parameter=" + parameter);
        LogUtil.d(TAG, "freeMemory=" + mFreeMemory);
        LogUtil.d(TAG, "freeMemoryPercent=" + mFreeMemoryPercent);
        LogUtil.d(TAG, "srVpmDegrade=" + srVpmDegrade);

        // With no parameter string, none of the per-player accumulators receive a sample for this
        // heartbeat.
        if (!TextUtils.isEmpty(parameter)) {
            final CustomParams paramsHolder = new CustomParams(parameter);

            int memorylevel = paramsHolder.getValue("memorylevel", 0);
            if (memorylevel > 0) {
                downLevelInfo = memorylevel;
            }

            playerCoreThread.setValue(paramsHolder.getValue("corethread", 0d));
            playerCoreMem.setValue(paramsHolder.getValue("coretotalmem", 0d));
            playerBufferSize.setValue(paramsHolder.getValue("coremaxbuffersize", 0d));

            downloaderThread.setValue(paramsHolder.getValue("downloaderthread", 0d));
            downloaderMem.setValue(paramsHolder.getValue("downloadermem", 0d));

            oprThread.setValue(paramsHolder.getValue("oprthread", 0d));

            double oprmemstack = paramsHolder.getValue("oprmemstack", 0d);
            double oprmemheap = paramsHolder.getValue("oprmemheap", 0d);
            double oprmemgpu = paramsHolder.getValue("oprmemgpu", 0d);
            // OPR memory is the sum of its stack, heap and GPU parts, e.g. 10 + 20 + 5 = 35.
            oprMem.setValue(oprmemstack + (oprmemgpu + oprmemheap));

            pcdnTaskCount.setValue(paramsHolder.getValue("pcdntaskcount", 0d));
            pcdnWriteSize.setValue(paramsHolder.getValue("pcdnwritesize", 0d));
            pcdnThread.setValue(paramsHolder.getValue("pcdnthread", 0d));
            pcdnMem.setValue(paramsHolder.getValue("pcdnmem", 0d));
        }

        final Object obj = dimensions.get("allMemoryInfo");
        // Each list entry is one player's parameter string; memory is summed across them, so two
        // players with coretotalmem 100 and 50 add one sample of 150 and a player count sample of
        // 2.
        if (obj instanceof List) {
            final List<String> list = (List<String>) obj;
            final int size = list.size();
            double coretotalmem = 0d;
            double downloadermem = 0d;
            double oprmem = 0d;
            for (final String singleParam : list) {
                final CustomParams paramsHolder = new CustomParams(singleParam);
                coretotalmem += paramsHolder.getValue("coretotalmem", 0d);
                oprmem += paramsHolder.getValue("oprmemstack", 0d);
                oprmem += paramsHolder.getValue("oprmemheap", 0d);
                oprmem += paramsHolder.getValue("oprmemgpu", 0d);
                downloadermem += paramsHolder.getValue("downloadermem", 0d);
            }

            playerCounter.setValue(size);

            allPlayerMem.setValue(coretotalmem);
            allOprMem.setValue(oprmem);
            allDownloaderMem.setValue(downloadermem);
        } else {
            // Without the list, a single player is assumed for this sample.
            playerCounter.setValue(1d);
        }
        //统计app内存
        double totalPss = holder.get("totalPss", 0d);
        this.totalPss.setValue(totalPss);
        //统计fps
        this.fps.setValue(holder.get("fps", 0d));

        LogUtil.d(TAG, "totalPss=" + totalPss);

        // When the remote switch is on, a record is sent after every heartbeat, not only at
        // playback end.
        if (enablePerformanceCommit()) {
            commit();
        }
    }

    /**
     * Runs its setup once; later calls return early so the battery baseline and start timestamp
     * keep their first values.
     */
    public void onRealVideoStart() {
        if (mIsBegin) {
            return;
        }

        mIsBegin = true;
        mCapacity = SystemUtil.getCapacity(mTrack.getContext()) / 100.0f;
        mMonitorStartTS = System.currentTimeMillis();
        if (SystemUtil.isCharging(mTrack.getContext())) {
            mIsCharging = true;
        }
    }

    /**
     * End of playback always attempts a commit; it is skipped only if real video start never
     * happened.
     */
    public void onVVEnd() {
        commit();
    }

    /**
     * Accumulates samples as a sum and count for the average, plus max and min fields that both
     * start at 0.
     */
    private static final class Value {
        private double mMaxValue = 0d;
        private double mMinValue = 0d;
        private long mCount = 0L;
        private double mSum = 0d;

        public String getAvgValue() {
            // With no samples the sum is still 0, so the average reports 0; samples 10 and 20 give
            // 15.
            final double value = mCount != 0 ? (mSum / mCount) : mSum;
            return FloatAppender.appendFloat(new StringBuilder(), value, "");
        }

        public String getMaxValue() {
            return FloatAppender.appendFloat(new StringBuilder(), mMaxValue, "");
        }

        public String getMinValue() {
            return FloatAppender.appendFloat(new StringBuilder(), mMinValue, "");
        }

        /**
         * A value above the current max raises it; only a value that is not above the max is
         * compared with the min, which starts at 0.
         */
        public void setValue(final double value) {
            if (value > mMaxValue) {
                mMaxValue = value;
            } else if (value < mMinValue) {
                mMinValue = value;
            }
            mSum += value;
            ++mCount;
        }
    }

    /**
     * Concrete Table type for this record; it adds nothing to Table.
     */
    private static final class PerformanceTable extends Table {

    }

}
