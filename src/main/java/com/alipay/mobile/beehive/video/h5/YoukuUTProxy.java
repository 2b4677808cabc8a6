/*
 * Turns the player's statistics callbacks into behaviour-log events. Each of register, commit and
 * sendEvent builds a new Behavor with the same behaviour pro and use-case id, copies its input
 * into ext params, and emits it through the behaviour logger under the event name "event".
 * register records only key names, each with an empty value, while commit and sendEvent carry the
 * values. No state is kept between calls.
 */
package com.alipay.mobile.beehive.video.h5;

import com.alipay.mobile.beehive.utils.LogUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.playerservice.statistics.proxy.UtProxy;

import java.util.Map;
import java.util.Set;

/**
 *
 * UT reporter for youku player
 *
 */
public class YoukuUTProxy implements UtProxy.UtEventSender {

    private static final String TAG = "[YoukuReport]";

    public void register(Set<String> dimensionKeySet, Set<String> measureKeySet) {
        LogUtils.debug(TAG, "register, dimensionKeySet=" + dimensionKeySet + ", measureKeySet=" + measureKeySet);
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("youkuplayer");
        behavor.setUserCaseID("UC-YOUKU-PLAYER-SDK");

        // A null or empty set adds nothing, but the event below is still sent.
        if (dimensionKeySet != null && dimensionKeySet.size() > 0) {
            for (String key : dimensionKeySet) {
                behavor.addExtParam(key, "");
            }
        }

        // Dimension and measure keys are written into the same ext-param space.
        if (measureKeySet != null && measureKeySet.size() > 0) {
            for (String key : measureKeySet) {
                behavor.addExtParam(key, "");
            }
        }
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }

    public void commit(Map<String, String> dimensionMap, Map<String, Double> measureMap) {
        LogUtils.debug(TAG, "commit, dimensionMap=" + dimensionMap + ", measureMap=" + measureMap);

        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("youkuplayer");
        behavor.setUserCaseID("UC-YOUKU-PLAYER-SDK");

        // Each call emits exactly one event, even when both maps are null or empty.
        if (dimensionMap != null && dimensionMap.size() > 0) {
            for (String key : dimensionMap.keySet()) {
                behavor.addExtParam(key, dimensionMap.get(key));
            }
        }

        if (measureMap != null && measureMap.size() > 0) {
            for (String key : measureMap.keySet()) {
                // Doubles are turned into text with String.valueOf, so 1.5 becomes "1.5" and a
                // null value becomes "null".
                behavor.addExtParam(key, String.valueOf(measureMap.get(key)));
            }
        }

        LoggerFactory.getBehavorLogger().event("event", behavor);
    }

    @Override
    public void sendEvent(Map<String, String> hitMap) {
        LogUtils.debug(TAG, "commit, hitMap=" + hitMap);

        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("youkuplayer");
        behavor.setUserCaseID("UC-YOUKU-PLAYER-SDK");

        // Same shape as commit, but with a single map whose values are already strings and are
        // copied as they are.
        if (hitMap != null && hitMap.size() > 0) {
            for (String key : hitMap.keySet()) {
                behavor.addExtParam(key, hitMap.get(key));
            }
        }
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }
}
