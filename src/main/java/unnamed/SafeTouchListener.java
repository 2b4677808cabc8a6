/*
 * Screens taps before they become clicks. onTouch acts only when a touch lifts, and it logs and
 * tracks the debugging-bridge state. It then swallows the tap without clicking when the device id
 * is block-listed, when a configured accessibility service is enabled, or when USB debugging is on
 * and the touch_usb switch is set. Otherwise it calls onClick, unless the touch_switch config is
 * on and the pointer's tool type is 0. The instrumentation hook can take over each check under its
 * own key.
 */
package unnamed;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.ta.utdid2.device.UTDevice;

import java.util.List;

/**
 * 防机器人点击
 */
public abstract class SafeTouchListener implements View.OnClickListener, View.OnTouchListener {

    private static transient ISurgeon $surgeonFlag;

    private final static String TAG = "SafeTouchListener";

    /**
     * 检测辅助服务
     */
    private boolean isTouchServiceActive() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (Boolean) surgeon.surgeon$dispatch("9", new Object[]{this});
        }

        String services = null;

        ISurgeon servicesSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(servicesSurgeon, "7")) {
            services = (String) servicesSurgeon.surgeon$dispatch("7", new Object[]{this});
        } else {
            AccessibilityManager am = (AccessibilityManager)AppContext.getContext()
                    .getSystemService(Context.ACCESSIBILITY_SERVICE);
            if (am != null) {
                // -1 sets every bit of the feedback-type mask, so services of any feedback type
                // are listed.
                List<AccessibilityServiceInfo> list = am.getEnabledAccessibilityServiceList(-1);
                if (list != null && list.size() != 0) {
                    StringBuilder sb = new StringBuilder();
                    for (AccessibilityServiceInfo info : list) {
                        sb.append(info.getId()).append(",");
                    }
                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    // Ids are joined with commas: a/.X and b/.Y become a/.X,b/.Y.
                    services = sb.toString();
                }
            }
        }

        // When there is no manager or no enabled service, services stays null, so the check fails
        // and no tracking event is sent.
        if (services == null) {
            return false;
        }

        UtTracker.instance.newEvent().setPage("page_project").setEventName("safetouch_service")
                .addProperty("services", services).send();
        LogHelper.debug(TAG, "services:" + services);

        String touchService = OrangeConfig2.instance.getString("touch_service", null);
        if (TextUtils.isEmpty(touchService)) {
            return false;
        }

        TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(',');
        splitter.setString(touchService);

        // Each comma-separated config entry is matched as a substring of the joined id list, so
        // the entry b/.Y matches a/.X,b/.Y.
        while (splitter.hasNext()) {
            String tmp = splitter.next();
            if (services.contains(tmp)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, view, event});
        }

        LogHelper.debug(TAG, "presure=" + event.getPressure() + "size=" + event.getSize() + " tag: "
                + view.getTag() + " event:" + event.toString());
        // Only ACTION_UP is judged. Returning false for down and move lets the view's own touch
        // handling still receive them.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }

        {
            ISurgeon surgeon0 = $surgeonFlag;
            if (InstrumentAPI.support(surgeon0, "5")) {
                surgeon0.surgeon$dispatch("5", new Object[]{this, event});
            } else {
                boolean adbEnabled = Settings.Secure.getInt(AppContext.getContext().getContentResolver(),
                        "adb_enabled", 0) > 0;
                boolean adbWifiEnabled = Settings.Secure.getInt(AppContext.getContext().getContentResolver(),
                        "adb_wifi_enabled", 0) > 0;

                LogHelper.debug(TAG, "adb usb:" + adbEnabled + " adb wifi:" + adbWifiEnabled);

                // This block only tracks; it does not change whether the tap is allowed.
                if (adbEnabled || adbWifiEnabled) {
                    TrackEventBuilder.create(UtTracker.instance, "page_project", "safetouch_adb_check")
                            .addProperty("usb", "" + adbEnabled)
                            .addProperty("wifi", "" + adbWifiEnabled)
                            .addProperty("presure", "" + event.getPressure())
                            .addProperty("size", "" + event.getSize())
                            .addProperty("tooltype", "" + event.getToolType(0))
                            .send();
                }
            }
        }

        ISurgeon surgeon1 = $surgeonFlag;
        boolean isBlock;
        if (InstrumentAPI.support(surgeon1, "6")) {
            isBlock = (Boolean) surgeon1.surgeon$dispatch("6", new Object[]{this});
        } else {
            String blockList = OrangeConfig2.instance.getString("touch_block_list", null);
            if (blockList != null) {
                // The device utdid is matched as a substring of the block-list string. A
                // block-listed device has its tap consumed with no click and no not-human event.
                isBlock = blockList.contains(UTDevice.getUtdid(AppContext.getContext()));
            } else {
                isBlock = false;
            }
        }

        // 黑名单用户直接返回
        if (isBlock) {
            return true;
        }

        Object pid = view.getTag();
        String id = pid == null ? null : pid.toString();

        ISurgeon surgeon2 = $surgeonFlag;
        boolean allow;
        if (InstrumentAPI.support(surgeon2, "8")) {
            allow = (Boolean) surgeon2.surgeon$dispatch("8", new Object[]{this, id});
        } else {
            // When both the projectId config and a view tag exist, only views whose tag string
            // appears in the config are checked, e.g. config 101,205 with tag 205. Otherwise &&
            // skips the service check and its tracking event. When either is missing, every view
            // is checked.
            String pro = OrangeConfig2.instance.getString("touch_switch_projectId", null);
            if (pro != null && id != null) {
                allow = pro.contains(id) && isTouchServiceActive();
            } else {
                allow = isTouchServiceActive();
            }
        }

        // 检测到辅助服务,直接返回
        if (allow) {
            return true;
        }

        ISurgeon surgeon3 = $surgeonFlag;
        if (InstrumentAPI.support(surgeon3, "10")) {
            allow = (Boolean) surgeon3.surgeon$dispatch("10", new Object[]{this, id});
        } else {

            // USB debugging alone blocks the tap only when touch_usb is expected to be true. The
            // wifi flag read above plays no part here, and the projectId config narrows this check
            // the same way it narrows the service check.
            if (OrangeConfig2.instance.isExpected("touch_usb", "true", false)) {
                allow = Settings.Secure.getInt(AppContext.getContext().getContentResolver(),
                        "adb_enabled", 0) > 0;
                String projectId = OrangeConfig2.instance.getString("touch_switch_projectId", null);
                if (projectId != null && id != null) {
                    allow = projectId.contains(id) && allow;
                }
            } else {
                allow = false;
            }
        }

        // USB调试直接返回
        if (allow) {
            return true;
        }

        ISurgeon surgeon4 = $surgeonFlag;
        // Hook 2, given the event and tag, replaces the whole final decision; hook 3 replaces only
        // the tool-type rule.
        if (InstrumentAPI.support(surgeon4, "2")) {
            allow = (Boolean) surgeon4.surgeon$dispatch("2", new Object[]{this, event, id});
        } else {
            ISurgeon surgeon5 = $surgeonFlag;
            if (InstrumentAPI.support(surgeon5, "3")) {
                allow = (Boolean) surgeon5.surgeon$dispatch("3", new Object[]{this, event});
            } else {
                // Tool type 0 is MotionEvent.TOOL_TYPE_UNKNOWN. With touch_switch on, a finger tap
                // (type 1) clicks while an unknown-type tap is dropped; with the switch off, every
                // tap that gets here clicks.
                allow = !(OrangeConfig2.instance.isExpected("touch_switch", "true", false)
                        && event.getToolType(0) == 0);
            }
        }

        if (allow) {
            onClick(view);
            LogHelper.debug(TAG, "human touch");
        } else {
            UtTracker.instance.newEvent().setPage("page_project").setEventName("safetouch_not_human")
                    .send();
            LogHelper.debug(TAG, "not human touch");
        }

        // Returning true for the lift keeps the view from running its own click, so the onClick
        // call above is the only click path.
        return true;
    }

}
