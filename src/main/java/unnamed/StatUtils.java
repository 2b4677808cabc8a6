package unnamed;

/** Parameters that go with a trace point (Stat.record). No trace session runs in this build: empty. */
public class StatUtils {
    public static String getTraceParams() {
        return "";
    }
}
