package unnamed;

import android.app.Activity;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

/**
 * The player's brightness gesture: the window brightness on a 1..1000 scale (the seek bar's
 * range). Until a value is set, the system brightness (0..255) is read instead.
 */
public final class BrightnessHelper {

    private BrightnessHelper() {
    }

    public static int getScreenBrightness(Activity activity) {
        Window window = activity.getWindow();
        if (window != null) {
            float brightness = window.getAttributes().screenBrightness;
            if (brightness >= 0f) {
                return (int) (brightness * 1000);
            }
        }
        int system = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
        return system * 1000 / 255;
    }

    public static void setScreenBrightness(Activity activity, int brightness) {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.screenBrightness = brightness / 1000f;
        window.setAttributes(params);
    }
}
