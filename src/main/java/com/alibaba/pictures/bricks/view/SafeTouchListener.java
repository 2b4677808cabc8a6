/*
 * Wraps click handling in checks that try to tell a finger tap from an automated one, and calls
 * the subclass's onClick only when a touch passes them. On each ACTION_UP, onTouch first reports
 * the ADB state. It then rejects the tap if the device id is in a remotely configured block list,
 * if an enabled accessibility service matches a configured list, or, when those checks are
 * switched on, if USB debugging is on or the pointer's tool type is unknown. Settings come from
 * CloudConfigProxy, and the accessibility and USB checks can be limited to views whose tag appears
 * in touch_switch_projectId.
 */
package com.alibaba.pictures.bricks.view;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.alibaba.pictures.bricks.util.BricksLogUtil;
import com.alibaba.pictures.cornerstone.proxy.CloudConfigProxy;
import com.alibaba.pictures.ut.DogCat;
import com.ta.utdid2.device.UTDevice;
import com.youku.middlewareservice.provider.info.AppInfoProviderProxy;

import java.util.List;

import unnamed.UtEventBuilder;

public abstract class SafeTouchListener implements View.OnClickListener, View.OnTouchListener {


    /**
     * Returns true when any entry of the comma-separated touch_service setting occurs as a
     * substring of the enabled-services string. It returns false when no service is enabled or the
     * setting is empty. Example: enabled "a/.X,b/.Y" and setting "c,b/.Y" match on the second
     * entry. Each call that finds enabled services also reports them as an event.
     */
    private boolean matchesTouchService() {
        String services = getConfiguredAccessibilityService();
        if(services == null) {
            return false;
        }
        DogCat.INSTANCE.event().pageName("page_project").eventName("safetouch_service").param("services", services).send();
        BricksLogUtil.log("SafeTouchListener", "services:" + services);
        String touchArray = CloudConfigProxy.INSTANCE.getString("touch_service", null);
        if(TextUtils.isEmpty(touchArray)) {
            return false;
        }
        TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(',');
        splitter.setString(touchArray);
        while (splitter.hasNext()) {
            String service = splitter.next();
            if(services.contains(service)){
                return true;
            }
        }
        return false;
    }

    /**
     * Joins the ids of every enabled accessibility service with commas, where -1 as the feedback
     * mask selects all feedback types. Returns null, never an empty string, when the manager is
     * unavailable or no service is enabled.
     */
    private String getConfiguredAccessibilityService() {
        AccessibilityManager accessibilityManager = (AccessibilityManager) AppInfoProviderProxy.getApplication()
                .getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (accessibilityManager != null) {
            List<AccessibilityServiceInfo> serviceInfos = accessibilityManager.getEnabledAccessibilityServiceList(-1);
            if (serviceInfos != null && serviceInfos.size() != 0) {
                StringBuilder builder = new StringBuilder();
                for (AccessibilityServiceInfo serviceInfo : serviceInfos) {
                    builder.append(serviceInfo.getId());
                    builder.append(",");
                }

                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                }

                return builder.toString();
            }
        }
        return null;
    }

    /**
     * Consumes every ACTION_UP whether or not onClick runs, so a rejected tap is dropped without
     * any visible effect. Other actions return false and pass through.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        BricksLogUtil.log("SafeTouchListener", "presure=" + event.getPressure() + "size="
                + event.getSize() +" tag: "+ v.getTag() +" event:"+ event.toString());
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int adbUsb = Settings.Secure.getInt(AppInfoProviderProxy.getApplication().getContentResolver(),
                    Settings.Secure.ADB_ENABLED, 0);
            boolean usbOpen = false;
            if (adbUsb > 0) {
                usbOpen = true;
            }
            int adbWifi = Settings.Secure.getInt(AppInfoProviderProxy.getApplication().getContentResolver(),
                    "adb_wifi_enabled", 0);
            boolean wifiOpen = false;
            if (adbWifi > 0) {
                wifiOpen = true;
            }
            BricksLogUtil.log("SafeTouchListener", "adb usb:" + usbOpen + " adb wifi:" + wifiOpen);
            if (usbOpen || wifiOpen) {
                // Only reports that debugging is on; the tap is not rejected here.
                UtEventBuilder.of(DogCat.INSTANCE, "page_project", "safetouch_adb_check").param("usb", "" + usbOpen).param("wifi", "" + wifiOpen)
                        .param("presure", "" + event.getPressure()).param("size", "" + event.getSize()).param("tooltype", "" + event.getToolType(0)).send();
            }
            //设备黑名单
            String deviceBlocks = CloudConfigProxy.INSTANCE.getString("touch_block_list", null);
            // Matches by checking whether this device's utdid occurs as a substring of the block
            // list.
            if(deviceBlocks != null && deviceBlocks.contains(UTDevice.getUtdid(AppInfoProviderProxy.getApplication()))) {
                return true;
            }
            //无障碍服务校验
            Object obj = v.getTag();
            String tag = obj == null ? null : obj.toString();
            String projectIds = CloudConfigProxy.INSTANCE.getString("touch_switch_projectId", null);
            // When both the project list and a tag are present, the accessibility check applies
            // only if the tag occurs in the list; otherwise it applies to every view. The &&
            // short-circuits, so for unlisted tags the services are neither read nor reported.
            boolean packNameEnable =  projectIds != null && tag !=null ? projectIds.contains(tag) && matchesTouchService() : matchesTouchService();
            if (packNameEnable) {
                return true;
            }
            boolean userDevicesOpen = false;
            // Off unless touch_usb is configured as "true". Only USB ADB counts here, not wireless
            // ADB, and the same tag scoping applies.
            if (CloudConfigProxy.INSTANCE.isExpected("touch_usb", "true", false)) {
                int adb = Settings.Secure.getInt(AppInfoProviderProxy.getApplication().getContentResolver(),
                        Settings.Secure.ADB_ENABLED, 0);
                if (adb > 0) {
                    userDevicesOpen = true;
                }
                String usbProjectIds = CloudConfigProxy.INSTANCE.getString("touch_switch_projectId", null);
                userDevicesOpen =  usbProjectIds != null && tag !=null ? usbProjectIds.contains(tag) && userDevicesOpen: userDevicesOpen;
                if(userDevicesOpen) {
                    return true;
                }
            }

            //兜底校验
            boolean pass = true;
            // Also off by default; when enabled it rejects only a first pointer whose tool type is
            // unknown, and every tap that reaches this point otherwise passes.
            if (CloudConfigProxy.INSTANCE.isExpected("touch_switch", "true", false)) {
                if (event.getToolType(0) == MotionEvent.TOOL_TYPE_UNKNOWN) {
                    pass = false;
                }
            }

            if (pass) {
                onClick(v);
                BricksLogUtil.log("SafeTouchListener", "human touch");
            } else {
                // Rejected taps are reported as an event so they can be counted.
                DogCat.INSTANCE.event().pageName("page_project").eventName("safetouch_not_human").send();
                BricksLogUtil.log("SafeTouchListener", "not human touch");
            }
            return true;
        }

        return false;
    }

}
