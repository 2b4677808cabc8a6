package unnamed;

/** Whether this is a debuggable build of the app. */
public class DebugConfig {

    public static boolean isDebug() {
        return AppContext2.isDebuggable();
    }

    public static boolean isDebuggable() {
        return AppContext2.isDebuggable();
    }

    public static boolean isDebugEnabled() {
        return AppContext2.isDebuggable();
    }
}
