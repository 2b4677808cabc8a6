/*
 * Static entry points that read the whole-device capability level and per-scene levels, and
 * register level-change listeners. Each one forwards to the shared DeviceEvaluator.instance.
 * Before that, each checks the instrumentation hook under its own key ("1", "3", "4"), and if the
 * hook accepts the key it returns the dispatched result instead.
 */
package com.youku.arch.apm;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.youku.arch.apm.core.evaluator.DeviceEvaluator;

public final class APMServer {
    /**
     * Read into a local by every method so that the support check and the dispatch use the same
     * reference; when support passes, the normal body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * 获取 整机 降级能力值
     *
     * @return 等级值
     */
    public static DeviceEvaluator.DeviceLevel getDeviceLevel() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            // The dispatched value is cast to DeviceLevel, so the hook must return that type or a
            // ClassCastException follows.
            return (DeviceEvaluator.DeviceLevel) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        // Otherwise the level comes from the evaluator that DeviceEvaluator.instance currently
        // holds.
        return DeviceEvaluator.instance.getEvaluator().level;
    }

    /**
     * 获取各场景降级能力值
     * @param scenes 场景标识
     * @return 等级值
     */
    public static DeviceEvaluator.DeviceLevel getScenesDeviceLevel(String scenes) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (DeviceEvaluator.DeviceLevel) surgeon.surgeon$dispatch("3", new Object[]{scenes});
        }
        // The scene string is passed through as is; the evaluator decides the level for unknown or
        // null scenes.
        return DeviceEvaluator.instance.getScenesLevel(scenes);
    }


    /**
     * 添加监听器，当设置了监听器，降级能力更新后，会通知监听器
     * @param lister 监听器
     */
    public static void registerLevelListener(DeviceEvaluator.DeviceLevelListener lister) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{lister});
            return;
        }
        // Listeners are stored by the evaluator, which notifies them after later level updates.
        DeviceEvaluator.instance.registerLevelLister(lister);
    }

}
