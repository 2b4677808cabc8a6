/*
 * Reads and sets the activity window's brightness on a 0..1000 integer scale, mapped to the
 * window's 0.0..1.0 screenBrightness attribute. Before setting brightness, it switches the system
 * brightness mode from automatic to manual if needed, then clamps the value and writes the window
 * attribute. Each method defers to the instrumentation hook when that hook supports the method's
 * id.
 */
package com.taobao.movie.android.video.utils;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.utils.LogUtil;

public class MVBrightnessUtil {
    private static transient ISurgeon $surgeonFlag;

    /**
     * 获取当前屏幕亮度,0~1000之间的数值
     */
    public static int getBrightness(@NonNull Activity activity) {
        if(InstrumentAPI.support($surgeonFlag, "4")) {
            return (int) $surgeonFlag.surgeon$dispatch("4", new Object[]{activity});
        }

        if (activity == null)
            return 0;

        // Scales the float attribute by 1000 and truncates, so 0.4567 gives 456; a window with no
        // brightness override reports -1 and so yields -1000.
        return (int) (activity.getWindow().getAttributes().screenBrightness * 1000);
    }

    private static boolean isAutoBrightness0(@NonNull Activity activity) {
        if(InstrumentAPI.support($surgeonFlag, "1")) {
            return (Boolean) $surgeonFlag.surgeon$dispatch("1", new Object[]{activity});
        }

        // Stays false if the setting cannot be read, so an unreadable mode counts as manual.
        boolean isFollowSystem = false;
        try {
            int screenMode = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
            if (screenMode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                isFollowSystem = true;
            } else {
                isFollowSystem = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isFollowSystem;
    }

    private static void stopAutoBrightness0(@NonNull Activity activity) {
        if(InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{activity});
            return;
        }

        // A failed write is only printed, and setBrightness still goes on to set the window value.
        try {
            Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置当前屏亮度值，0~1000 之间
     *
     * @param brightness 0~1000 ，0：代表最暗，1000：代表最亮
     */
    public static void setBrightness(@NonNull final Activity activity, int brightness) {
        if(InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{activity, brightness});
            return;
        }

        if (isAutoBrightness0(activity)) {
            stopAutoBrightness0(activity);
        }

        if (activity.getWindow() == null) {
            LogUtil.logWarning("MVBrightnessUtil", "activity.getWindow() is null");
            return;
        }

        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Clamps to 1..1000 before scaling, so 0 becomes 1 (0.001) and 1500 becomes 1000 (1.0);
        // the window is never set to fully dark or to the negative no-override value.
        if (brightness < 1)
            brightness = 1;

        if (brightness > 1000)
            brightness = 1000;

        lp.screenBrightness = brightness * 0.001f;
        activity.getWindow().setAttributes(lp);
    }
}
