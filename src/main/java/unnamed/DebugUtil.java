package unnamed;

/** Whether this is a debuggable build of the app. */
public class DebugUtil {

    public static boolean isDebug() {
        return AppContext2.isDebuggable();
    }
}
