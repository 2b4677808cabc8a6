/*
 * Keeps the device performance level and per-scene level rules, and tells listeners when a level
 * becomes known. init loads a stored result: a network level is preferred, and a locally computed
 * level is used only when none exists. Later results arrive through notifyEvaluator, where a
 * network result locks out local ones. Each registered listener then receives a copy on APM's
 * executor. Listeners that register after a result exists are answered at once instead of being
 * stored, and getCacheLevel offers a separate SharedPreferences lookup for callers that only hold
 * a Context.
 */
package com.youku.arch.apm.core.evaluator;

import static com.youku.arch.apm.core.APM.TAG;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youku.arch.apm.core.APM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ApmEvaluatorStore;
import com.youku.arch.apm.utils.YkApmLog;

/**
 * DeviceEvaluator
 */
@Keep
public enum DeviceEvaluator {
    instance;

    /**
     * The live state; getEvaluator hands out shallow clones, which share this instance's scene
     * rule map.
     */
    private final Evaluator evaluator = new Evaluator();

    private final Object evaluatorStatusLock = new Object();

    /**
     * Guarded by synchronizing on the list itself; it holds only listeners that registered before
     * any result existed, and they stay to receive every later notification.
     */
    private final ArrayList<DeviceLevelListener> deviceLevelListeners = new ArrayList<>();

    private final LocalDeviceEvaluator localDeviceEvaluator = new LocalDeviceEvaluator();

    //务必保证此类不持有任何Context实例

    private DeviceEvaluator() {
    }

    @Nullable
    static Map<String, DeviceLevel> generateScenesDeviceLevelRuleFromStr(@Nullable String s) {
        if (TextUtils.isEmpty(s)) {
            return null;
        }

        final String[] sceneRules = s.split(",");
        if (sceneRules.length <= 0) {
            return null;
        }

        final Map<String, DeviceLevel> ret = new HashMap<>();

        for (String sceneRule : sceneRules) {
            final String[] one = sceneRule.split(":");
            if (one.length != 2 || !TextUtils.isDigitsOnly(one[1])) {
                continue;
            }
            final int level = Integer.parseInt(one[1]);
            final DeviceLevel deviceLevel = DeviceLevel.getByCode(level);
            ret.put(one[0], deviceLevel);
        }

        return ret;
    }

    /**
     * Returns tempLevel once it is known; otherwise it reads the preferences store and caches the
     * result. With a stored 1, the first call caches and returns HIGH and later calls skip the
     * read, while an unknown stored value means the store is read again next time.
     */
    public static DeviceLevel getCacheLevel(Context applicationContext) {
        DeviceEvaluator inst = DeviceEvaluator.instance;
        if (inst.evaluator.tempLevel != DeviceLevel.DEVICE_LEVEL_UN_KNOW) {
            return inst.evaluator.tempLevel;
        }
        if (applicationContext == null) {
            return DeviceLevel.DEVICE_LEVEL_UN_KNOW;
        }
        SharedPreferences sp = applicationContext.getSharedPreferences("yk_apm_evaluator", Context.MODE_PRIVATE);
        int cacheLevel = sp.getInt("ykapm_net_device_level", DeviceLevel.DEVICE_LEVEL_UN_KNOW.code);
        inst.evaluator.tempLevel = DeviceLevel.getByCode(cacheLevel);
        return inst.evaluator.tempLevel;
    }

    /**
     * Valid levels are 0 to 4 and the default code is negative, so a negative stored value means
     * nothing was saved. Any failure is caught, so init never throws.
     */
    private void readyCache() {
        try {
            int cacheLevel = ApmEvaluatorStore.getInt("ykapm_net_device_level",
                    DeviceEvaluator.Status.UN_KNOW.code);
            String rule = ApmEvaluatorStore.getString("ykapm_net_scenes_device_level_rule");
            Map<String, DeviceLevel> ruleMap = generateScenesDeviceLevelRuleFromStr(rule);

            if (cacheLevel >= 0) {
                updateEvaluator(DeviceEvaluator.Status.NETWORK, cacheLevel, ruleMap);
                // 读取到网络数据后不用再读取本地计算的缓存
                return;
            }

            int localLevel = ApmEvaluatorStore.getInt("ykapm_local_device_level",
                    DeviceEvaluator.Status.UN_KNOW.code);
            if (localLevel >= 0) {
                updateEvaluator(DeviceEvaluator.Status.LOCAL, localLevel, null);
            }
        } catch (Throwable e) {
            if (APM.instance.isDebug()) {
                YkApmLog.error(TAG, "readyCacheError\n = " + Log.getStackTraceString(e));
            }
        }
        if (APM.instance.isDebug()) {
            YkApmLog.error(TAG, "init Evaluator: " + evaluator.toString());
        }
    }

    /**
     * Serializes state changes. A LOCAL result never replaces a NETWORK one, a level code outside
     * 0 to 4 is stored as DEVICE_LEVEL_UN_KNOW, and a null or empty map keeps the previous scene
     * rules.
     */
    private void updateEvaluator(Status status, int level, Map<String, DeviceLevel> ruleMap) {
        synchronized (evaluatorStatusLock) {
            if (status == Status.LOCAL && evaluator.status == Status.NETWORK) {
                // 本地数据优先级较低，如果网络数据已经刷新则不更新
                return;
            }
            evaluator.status = status;
            evaluator.level = DeviceLevel.getByCode(level);
            if (ruleMap != null && !ruleMap.isEmpty()) {
                //地方缓存的时候 ruleMap时null
                evaluator.scenesDeviceLevelRule.clear();
                evaluator.scenesDeviceLevelRule.putAll(ruleMap);
            }
        }
    }

    /**
     * Returns a copy, so callers cannot alter the collected device information.
     */
    public DeviceEvaluator.DeviceInfo getDeviceInfo() {
        return localDeviceEvaluator.deviceInfo.clone();
    }

    /**
     * Shallow copy: status and levels are snapshots, but the rule map is the live one.
     */
    public Evaluator getEvaluator() {
        return evaluator.clone();
    }

    @NonNull
    public DeviceLevel getScenesLevel(@NonNull String sceneName) {
        // A scene with no rule, or any scene before rules are loaded, yields DEVICE_LEVEL_UN_KNOW
        // rather than null.
        final DeviceLevel deviceLevel = evaluator.scenesDeviceLevelRule.get(sceneName);
        return deviceLevel == null ? DeviceLevel.DEVICE_LEVEL_UN_KNOW : deviceLevel;
    }

    public void init() {
        readyCache();
    }

    /**
     * Applies the result, then notifies listeners asynchronously with one executor task per
     * listener.
     */
    void notifyEvaluator(Status status, int level, Map<String, DeviceLevel> ruleMap) {
        updateEvaluator(status, level, ruleMap);
        YkApmLog.error(TAG, "notify " + status.name() + " Evaluator : " + evaluator.toString());

        // 网络结果已生效时，本地结果以新对象单独发给监听者
        Evaluator clone;
        if(status == Status.LOCAL && evaluator.status == Status.NETWORK){
            // The fresh object has an empty rule map, and its LOCAL status tells listeners the
            // live state did not change.
            clone = new Evaluator();
            clone.status = status;
            clone.level = DeviceLevel.getByCode(level);
        } else {
            clone = evaluator;
        }
        synchronized(deviceLevelListeners){
            for(final DeviceLevelListener listener : deviceLevelListeners){
                final Evaluator ret = clone;
                APM.instance.executor().execute(new Runnable() {
                    @Override
                    public void run() {
                        // The clone is taken when the task runs, so for the live evaluator it
                        // reflects the state at that moment rather than at notification.
                        listener.onFinish(ret.clone());
                    }
                });
            }
        }
    }

    public void registerLevelLister(DeviceLevelListener listener) {
        // Fast path without the lock; the second check under the list lock makes a result that
        // arrives in between get answered directly rather than waited for.
        if(evaluator.status != Status.UN_INIT){
            APM.instance.executor().execute(new Runnable() {
                @Override
                public void run() {
                    listener.onFinish(getEvaluator());
                }
            });
            return;
        }
        synchronized(deviceLevelListeners){
            if(evaluator.status != Status.UN_INIT){
                APM.instance.executor().execute(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFinish(getEvaluator());
                    }
                });
                return;
            }
            deviceLevelListeners.add(listener);
        }
    }

    /**
     * Starts an asynchronous score request and a local evaluation; in debug mode it logs the
     * current state and the level for the "detail" scene.
     */
    public void updateData() {
        DeviceScoreRequester.asyncRequestScore();
        localDeviceEvaluator.evaluate();

        if (APM.instance.isDebug()) {
            YkApmLog.error(TAG, "updateData Evaluator: " + evaluator.toString()
                    + " localScore="
                    + ApmEvaluatorStore.getInt(
                    "ykapm_local_device_score", DeviceEvaluator.Status.UN_KNOW.code));
            YkApmLog.error(TAG, "业务场景定制Level功能测试（detail）: "
                    + getScenesLevel("detail"));
        }
    }

    /////////////////////////////////////////////////////////////
    //////////////////////CLASS////////////////////////////////
    /////////////////////////////////////////////////////////////
    public interface DeviceLevelListener {
        void onFinish(DeviceEvaluator.Evaluator evaluator);
    }

    /**
     * Negative codes that cannot collide with device level codes 0 to 4, so they serve as "no
     * value" markers in stored ints and DeviceInfo fields.
     */
    public enum Status {
        UN_KNOW(-923),
        UN_INIT(-924),
        NETWORK(-925),
        LOCAL(-926),
        ;

        public final int code;

        Status(int code) {
            this.code = code;
        }
    }

    public enum AbiType {
        /**
         * UN_INIT reuses Status.UN_INIT's code as its score, marking an unknown architecture.
         */
        UN_INIT(Status.UN_INIT.code),
        ABI_32(0x01),
        ABI_64(0x0a);

        public final int score;

        AbiType(int score) {
            this.score = score;
        }
    }

    /**
     * A lower code means a stronger device, from 0 for ULTRA_HIGH to 4 for ULTRA_LOW.
     */
    public enum DeviceLevel {
        DEVICE_LEVEL_UN_KNOW(Status.UN_KNOW.code),
        DEVICE_LEVEL_ULTRA_HIGH(0),
        DEVICE_LEVEL_HIGH(1),
        DEVICE_LEVEL_MIDDLE(2),
        DEVICE_LEVEL_LOW(3),
        DEVICE_LEVEL_ULTRA_LOW(4),
        ;

        public final int code;

        DeviceLevel(int code) {
            this.code = code;
        }

        /**
         * Linear scan over the constants; an unmatched code falls back to DEVICE_LEVEL_UN_KNOW, so
         * 3 gives LOW and 7 gives DEVICE_LEVEL_UN_KNOW.
         */
        public static DeviceLevel getByCode(int level) {
            for (DeviceLevel value : values()) {
                if (value.code == level) {
                    return value;
                }
            }
            return DEVICE_LEVEL_UN_KNOW;
        }
    }

    public static final class Evaluator implements Cloneable {
        /**
         * Starts as UN_INIT; registerLevelLister treats any other status as a result being
         * available.
         */
        public Status status = Status.UN_INIT;
        public DeviceLevel level;
        /**
         * The chained assignment sets both level and tempLevel to DEVICE_LEVEL_UN_KNOW; only
         * getCacheLevel uses tempLevel, and it is volatile so a level cached on one thread is seen
         * by others.
         */
        public volatile DeviceLevel tempLevel = level = DeviceLevel.DEVICE_LEVEL_UN_KNOW;
        /**
         * Concurrent so getScenesLevel can read it while updateEvaluator clears and refills it; a
         * read in between may briefly find no rules.
         */
        public Map<String, DeviceLevel> scenesDeviceLevelRule = new ConcurrentHashMap<String, DeviceLevel>();

        /**
         * Private, so only DeviceEvaluator creates instances.
         */
        private Evaluator() {
        }

        @Override
        protected Evaluator clone() {
            // Object.clone copies fields shallowly; the fallback returns a fresh UN_INIT
            // evaluator.
            try {
                return (Evaluator) super.clone();
            } catch (CloneNotSupportedException e) {
                return new Evaluator();
            }
        }

        @Override
        public String toString() {
            return "Evaluator{" +
                    "status=" + status +
                    ", level=" + level +
                    ", scenesDeviceLevelRule=" + scenesDeviceLevelRule +
                    '}';
        }
    }

    public static final class DeviceInfo implements Cloneable {
        /**
         * Every field defaults to Status.UN_INIT's code, marking values not yet filled in.
         */
        public int osVer = Status.UN_INIT.code;
        public int cpuCount = Status.UN_INIT.code;
        public float cpuMaxFreq = Status.UN_INIT.code;
        public long totalMemory = Status.UN_INIT.code;
        public long memoryClass = Status.UN_INIT.code;
        public long largeMemoryClass = Status.UN_INIT.code;
        public int screenWidth = Status.UN_INIT.code;
        public int screenHeight = Status.UN_INIT.code;
        public float screenDensity = Status.UN_INIT.code;
        public int innerSize = Status.UN_INIT.code;
        public int innerFree = Status.UN_INIT.code;
        //除以12等于设备的使用年龄
        public int useTimeAsMonth = Status.UN_INIT.code;
        public AbiType cpuArch = AbiType.UN_INIT;

        @Override
        protected DeviceInfo clone() {
            try {
                return (DeviceInfo) super.clone();
            } catch (CloneNotSupportedException e) {
                return new DeviceInfo();
            }
        }
    }
}
