/*
 * Follows the scan-code main-link recorder after its start, end and submit calls have run. Start
 * and end are handled only for the "LINK_SCAN_CODE_IND" link; phaseNames maps the phase ID to a
 * short name. Those calls then drive EnvHelper phases on the config node found for ("SC",
 * "10000007"). Starting "click" refreshes the frame watcher and opens a "startup" phase. Starting
 * "scan" opens a "scan" phase and schedules endPhase 3000 ms later. Ending "camera" or "scan"
 * calls endPhase on the node. A submit whose link ID maps to an app ID posts a timestamped
 * MainLinkRunnable to the work handler.
 */
package com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.observer;

import android.os.SystemClock;
import android.support.v4.util.ArrayMap;
import android.util.Pair;

import com.alipay.android.phone.mobilesdk.apm.util.HandlerFactory;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.core.ConfigNode;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.helper.DoFrameWatcher;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.helper.EnvHelper;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.helper.FLUtils;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.runnable.MainLinkRunnable;
import com.alipay.mobile.aspect.Advice;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.Map;

public class MainLinkAdvice implements Advice{

    @Override
    public void onCallBefore(String s, Object o, Object[] objects) {

    }

    @Override
    public Pair<Boolean, Object> onCallAround(String s, Object o, Object[] objects) {
        return null;
    }

    @Override
    public void onCallAfter(String s, Object o, Object[] objects) {

    }

    @Override
    public void onExecutionBefore(String s, Object o, Object[] objects) {

    }

    @Override
    public Pair<Boolean, Object> onExecutionAround(String s, Object o, Object[] objects) {
        return null;
    }

    @Override
    public void onExecutionAfter(String methodName, Object target, Object[] args) {
        try {
            if ("void com.alipay.mobile.performance.mainlink.MainLinkRecorder.startLinkRecordPhase(String, String)".equals(methodName)) {
                // args[0] is the link ID and args[1] the phase ID; calls for any other link are
                // ignored.
                if ("LINK_SCAN_CODE_IND".equals(args[0])) {
                    String phaseShortName = this.phaseNames.get(args[1]);
                    // Unmapped phase IDs give null and are skipped. "launch" and "rpc" are mapped
                    // but have no start action.
                    if (phaseShortName != null) {
                        if ("click".equals(phaseShortName)) {
                            // Without a config node for this scene and app, no phase is started.
                            ConfigNode node = EnvHelper.findConfigNode("SC", "10000007");
                            if (node != null) {
                                DoFrameWatcher.refresh();
                                EnvHelper.startPhase("startup", node);
                            }
                        } else if ("scan".equals(phaseShortName)) {
                            // Declared final so the delayed runnable below can capture it.
                            final ConfigNode node = EnvHelper.findConfigNode("SC", "10000007");
                            if (node != null) {
                                EnvHelper.startPhase("scan", node);
                                // This delayed endPhase runs whether or not the recorder's end
                                // call for "scan" has already arrived.
                                HandlerFactory.getInstance().getDelayHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        EnvHelper.endPhase(node);
                                    }
                                }, 3000);
                            }
                        }
                    }
                }
            } else if ("long com.alipay.mobile.performance.mainlink.MainLinkRecorder.endLinkRecordPhase(String, String)".equals(methodName)) {
                if ("LINK_SCAN_CODE_IND".equals(args[0])) {
                    // Same lookup as for start. Only "camera" and "scan" end a phase here, and
                    // "rpc" matches but does nothing.
                    String phaseShortName = this.phaseNames.get(args[1]);
                    if (phaseShortName != null) {
                        if ("camera".equals(phaseShortName)) {
                            ConfigNode node = EnvHelper.findConfigNode("SC", "10000007");
                            if (node != null) {
                                EnvHelper.endPhase(node);
                            }
                        } else if ("scan".equals(phaseShortName)) {
                            ConfigNode node = EnvHelper.findConfigNode("SC", "10000007");
                            if (node != null) {
                                EnvHelper.endPhase(node);
                            }
                        } else if ("rpc".equals(phaseShortName)) {

                        }
                    }
                }
            } else if ("void com.alipay.mobile.performance.mainlink.MainLinkRecorder.submitLinkRecordPhase(String, String, long)".equals(methodName)) {
                // Only the link ID is checked. A null mapping means no task is posted, and a
                // non-String args[0] fails the cast and is logged below.
                String appId = FLUtils.getAppIdByLinkId((String) args[0]);
                if (appId != null) {
                    long current = SystemClock.elapsedRealtime();
                    Runnable task = new MainLinkRunnable(current, methodName, target, args);
                    HandlerFactory.getInstance().getWorkHandler().post(task);
                }
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("UeoFullLink", e);
        }

    }

    /**
     * Filled by the instance initializer, once per advice object. Keys are recorder phase IDs, and
     * values are the short names compared in onExecutionAfter. A capacity of 7 covers the five
     * entries.
     */
    private final Map<String, String> phaseNames = new ArrayMap<>(7);
    {
        phaseNames.put("PHASE_SCAN_CODE_IND_CLICK", "click");
        phaseNames.put("PHASE_SCAN_CODE_IND_LAUNCH", "launch");
        phaseNames.put("PHASE_SCAN_CODE_IND_CAMERA", "camera");
        phaseNames.put("PHASE_SCAN_CODE_IND_SCAN", "scan");
        phaseNames.put("PHASE_SCAN_CODE_IND_SCAN_RPC", "rpc");
    }

}
