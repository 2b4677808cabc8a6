package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

/**
 * Dark (true) or light (false) status bar icons on the vendor systems other than MIUI: Flyme keeps
 * its own flag in the window attributes, EMUI and the rest follow the platform flag (API 23+).
 */
public final class CustomRomStatusBar {

    private CustomRomStatusBar() {
    }

    public static void setDarkMode(Activity activity, boolean dark) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        if (EmuiUtils.isMeizu()) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                meizuFlags.setInt(lp, dark ? value | bit : value & ~bit);
                window.setAttributes(lp);
            } catch (Exception e) {
                Logger4.logException(e);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = window.getDecorView().getSystemUiVisibility();
            // 8192 is SYSTEM_UI_FLAG_LIGHT_STATUS_BAR: set for dark icons, cleared for light ones.
            window.getDecorView().setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
