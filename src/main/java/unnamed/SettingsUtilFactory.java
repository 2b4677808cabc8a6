package unnamed;

/** The SettingsUtil in use. */
public class SettingsUtilFactory {
    private static final SettingsUtil UTIL = new SettingsUtil();

    public static SettingsUtil get() {
        return UTIL;
    }
}
