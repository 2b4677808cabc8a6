package unnamed;

/** Resets the edited settings of a trade when the password page is left. */
public class SettingsUtil {
    public void reset(int bizId) {
        SettingsPrefs.getInstance().setPwdFreeValue(-1);
    }
}
