package unnamed;

/** The app's runtime environment (top activity and the like), as {@link AppEntry#getDispatcher()}. */
public final class RuntimeDispatchUtil {

    private RuntimeDispatchUtil() {
    }

    public static AppEnvironment getDispatcher() {
        return AppEntry.getDispatcher();
    }
}
