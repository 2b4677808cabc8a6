/*
 * Picks theme-dependent colors and values for normal and dark mode. Every choice goes through
 * isDarkMode, which reads TextViewHelper2.isDmTheme on each call, so all methods follow the same
 * switch. Each method before the aliases first asks InstrumentAPI whether $surgeonFlag handles its
 * string key; if so, the call and its boxed arguments go to surgeon$dispatch and that result is
 * returned instead of the body. The methods after isDarkModeLegacy only forward to the others and
 * have no dispatch check of their own.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

public final class ColorTheme {
    /**
     * Static hook read by every non-alias method, each with its own key, for example "9" for
     * chooseFloat and "11" for isDarkMode.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Returns dmValue in dark mode and defaultValue otherwise; chooseFloat(1f, 0.6f) gives 0.6f in
     * dark mode and 1f in normal mode.
     */
    public static final float chooseFloat(float defaultValue, float dmValue) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (Float) surgeon.surgeon$dispatch("9", new Object[]{defaultValue, dmValue});
        }
        return isDarkMode() ? dmValue : defaultValue;
    }

    /**
     * Both arguments are color resource ids; only the chosen one is resolved to a color int
     * through ResourceUtils.getColor.
     */
    public static final int chooseColor(int defaultColorRes, int dmColorRes) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{defaultColorRes, dmColorRes});
        }
        return isDarkMode() ? ResourceUtils.getColor(dmColorRes) : ResourceUtils.getColor(defaultColorRes);
    }

    /**
     * Returns one argument unchanged, so it serves raw numbers and resource ids alike, with no
     * resource lookup.
     */
    public static final int chooseInt(int defaultValue, int dmValue) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (Integer) surgeon.surgeon$dispatch("8", new Object[]{defaultValue, dmValue});
        }
        return isDarkMode() ? dmValue : defaultValue;
    }

    /**
     * Dark mode gives dm_cb_primary and normal mode tpp_primary_red, both resolved to color ints.
     */
    public static final int getPrimaryColor() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Integer) surgeon.surgeon$dispatch("3", new Object[0]);
        }
        return isDarkMode() ? ResourceUtils.getColor(R.color.dm_cb_primary) : ResourceUtils.getColor(R.color.tpp_primary_red);
    }

    public static final int getPrimaryColorWithAlpha(float alpha) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Integer) surgeon.surgeon$dispatch("6", new Object[]{alpha});
        }
        // Same pair of colors as getPrimaryColor, with the alpha applied by ResourceUtils.
        return isDarkMode() ? ResourceUtils.getColorWithAlpha(R.color.dm_cb_primary, alpha) : ResourceUtils.getColorWithAlpha(R.color.tpp_primary_red, alpha);
    }

    /**
     * Only the normal-mode color is chosen by the caller; dark mode always yields
     * dm_cb_primary_light, whatever defaultColorRes is.
     */
    public static final int getPrimaryLightColor(int defaultColorRes) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Integer) surgeon.surgeon$dispatch("7", new Object[]{defaultColorRes});
        }
        return isDarkMode() ? ResourceUtils.getColor(R.color.dm_cb_primary_light) : ResourceUtils.getColor(defaultColorRes);
    }

    /**
     * Returns the resource id itself, not the resolved color, using the same pair as
     * getPrimaryColor.
     */
    public static final int getPrimaryColorRes() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Integer) surgeon.surgeon$dispatch("4", new Object[0]);
        }
        return isDarkMode() ? R.color.dm_cb_primary : R.color.tpp_primary_red;
    }

    /**
     * Nothing is cached, so a theme switch takes effect on the next call of any method here.
     */
    public static final boolean isDarkMode() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (Boolean) surgeon.surgeon$dispatch("11", new Object[0]);
        }
        return TextViewHelper2.isDmTheme();
    }

    /**
     * Gives the same result as isDarkMode but is dispatched under its own key "10".
     */
    @kotlin.Deprecated(message = "\u8bf7\u4f7f\u7528isDM()")
    public static final boolean isDarkModeLegacy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (Boolean) surgeon.surgeon$dispatch("10", new Object[0]);
        }
        return TextViewHelper2.isDmTheme();
    }


    // The same choices under the names the screens call them by.

    public static final int primaryColor() {
        return getPrimaryColor();
    }

    public static final int getThemeColor() {
        return getPrimaryColor();
    }

    public static final int primaryColorRes() {
        return getPrimaryColorRes();
    }

    public static final int primaryColorWithAlpha(float alpha) {
        return getPrimaryColorWithAlpha(alpha);
    }

    /** Two color resource ids, normal then dark mode; the result is the resolved color. */
    public static final int selectColor(int defaultColorRes, int dmColorRes) {
        return chooseColor(defaultColorRes, dmColorRes);
    }

    public static final int getColor(int defaultColorRes, int dmColorRes) {
        return chooseColor(defaultColorRes, dmColorRes);
    }

    /** Two values (or resource ids), normal then dark mode; the one for the theme is returned as is. */
    public static final int selectInt(int defaultValue, int dmValue) {
        return chooseInt(defaultValue, dmValue);
    }

    /**
     * themedRes and themedResource both forward to chooseInt, like selectInt.
     */
    public static final int themedRes(int defaultValue, int dmValue) {
        return chooseInt(defaultValue, dmValue);
    }

    public static final int themedResource(int defaultValue, int dmValue) {
        return chooseInt(defaultValue, dmValue);
    }

    /**
     * Forwards to getPrimaryLightColor, so in dark mode defaultColorRes is not used.
     */
    public static final int themedColor(int defaultColorRes) {
        return getPrimaryLightColor(defaultColorRes);
    }

    /**
     * Alias for isDarkMode, without a dispatch check of its own.
     */
    public static final boolean isDarkSkin() {
        return isDarkMode();
    }
}
