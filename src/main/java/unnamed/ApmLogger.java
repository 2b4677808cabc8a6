/*
 * Holds one static on/off switch that gates the three logging methods. Only logApm writes output,
 * passing the arguments joined by joinArgs to LogUtils3.logError with the tag and a fixed suffix.
 */
package unnamed;

public class ApmLogger {
    private static boolean enabled = false;

    public static void log(String tag, Object... args) {
        if (enabled) {
            joinArgs(args);
        }
    }

    public static void logApm(String tag, Object... args) {
        if (enabled) {
            LogUtils3.logError(tag, ":", joinArgs(args), "APMLogger");
        }
    }

    /**
     * A null array gives an empty string, and null elements are skipped. Each other element is
     * prefixed with "->", so ("a", null, 3) yields "->a->3".
     */
    private static String joinArgs(Object... args) {
        if (args == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Object arg : args) {
            if (arg != null) {
                sb.append("->");
                sb.append(arg.toString());
            }
        }
        return sb.toString();
    }

    public static void trace(String tag, Object... args) {
        if (enabled) {
            joinArgs(args);
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        ApmLogger.enabled = enabled;
    }
}
