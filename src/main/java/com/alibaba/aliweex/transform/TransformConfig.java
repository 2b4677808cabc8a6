/*
 * Decides from remote config whether the 3D flip should be skipped. shouldTransition returns true
 * when the lowercased device model matches a configured pattern. It also returns true when
 * performance info is missing, the device score is below a threshold, or heap use exceeds a ratio.
 * All settings are read from the "pagetransform" group through the AliWeex config adapter.
 */
package com.alibaba.aliweex.transform;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.aliweex.AliWeex;
import com.alibaba.aliweex.IConfigAdapter;
import com.taobao.onlinemonitor.OnLineMonitor;
import com.taobao.weex.utils.WXUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

public class TransformConfig {
    /**
     * Returns null, not defaultValue, when no config adapter is registered.
     */
    public static String getConfig(String key, String defaultValue) {
        IConfigAdapter adapter =  AliWeex.getInstance().getConfigAdapter();
        if(adapter != null) {
            return adapter.getConfig("pagetransform", key, defaultValue);
        }
        return null;
    }

    private static DeviceList getDeviceList() {
        return new DeviceList(getConfig("transitionDevices", ""));
    }

    /**
     * Holds the "transitionDevices" setting split on ';', each entry a regular expression; an
     * empty setting gives an empty list.
     */
    static class DeviceList {
        private ArrayList<String> devices = new ArrayList<String>();

        public DeviceList(String deviceList) {
            if (!TextUtils.isEmpty(deviceList)) {
                devices.addAll(Arrays.asList(deviceList.split(";")));
            }
        }

        public boolean matchesDevice(String device){
            if (TextUtils.isEmpty(device)) {
                return false;
            }

            try {
                String deviceLowerCase = device.toLowerCase();
                String deviceUpperCase = device.toUpperCase();
                for (String deviceName : devices) {
                    if (!TextUtils.isEmpty(deviceName)) {
                        // Pattern.matches needs the whole name to match, tried as given,
                        // uppercased and lowercased. An invalid pattern throws, is caught, and
                        // ends the search with false.
                        if (Pattern.matches(deviceName, device)
                                || Pattern.matches(deviceName, deviceUpperCase)
                                || Pattern.matches(deviceName, deviceLowerCase)) {
                            return true;
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            return false;
        }
    }

    public static boolean shouldTransition() {
        String curDeviceName = Build.MODEL.toLowerCase();
        boolean deviceVisible = false;
        boolean performanceVisible = false;
        if (getDeviceList().matchesDevice(curDeviceName)) {
            deviceVisible = true;
        }

        if (!deviceVisible) {
            // Defaults are a 0.7 heap ratio and a device score of 70.
            float memoryThreshold = WXUtils.getFloat(getMemoryThreshold("0.7"));
            float deviceScore = WXUtils.getFloat(getDeviceScore("70"));
            OnLineMonitor.PerformanceInfo performanceInfo =
                    OnLineMonitor.getStatistics().performanceInfo;
            performanceVisible = performanceInfo == null
                    || performanceInfo.deviceScore < deviceScore
                    || isMemoryOverThreshold(memoryThreshold);
        }
        return deviceVisible || performanceVisible;
    }

    private static String getMemoryThreshold(String defaultValue) {
        return getConfig("memoryThreshold", defaultValue);
    }

    private static String getDeviceScore(String defaultValue) {
        return getConfig("deviceScore", defaultValue);
    }

    private static boolean isMemoryOverThreshold(float threshold) {
        long maxMemory = Runtime.getRuntime().maxMemory();

        long totalMemory = Runtime.getRuntime().totalMemory() - Runtime.getRuntime()
                .freeMemory();
        // Used heap divided by max heap; example: 140 MB used of 200 MB gives 0.7, which is not
        // over a 0.7 threshold because the test is strict.
        float rate = (float) totalMemory / (float) maxMemory;
        return rate > threshold;
    }
}
