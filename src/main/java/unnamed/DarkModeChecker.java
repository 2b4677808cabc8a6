package unnamed;

import com.alibaba.pictures.cornerstone.common.PioneerSwitch;

/**
 * The app's dark (pioneer) theme: the stored pioneer switch. It reads the switch itself, not the
 * app config provider, so the provider may call it without going round in a circle.
 */
public final class DarkModeChecker {

    private DarkModeChecker() {
    }

    public static boolean isEnabled() {
        return PioneerSwitch.INSTANCE.isPioneerOpen();
    }

    public static boolean isDarkMode() {
        return isEnabled();
    }

    /** No page is kept out of the dark theme. */
    public static boolean isExempt() {
        return false;
    }
}
