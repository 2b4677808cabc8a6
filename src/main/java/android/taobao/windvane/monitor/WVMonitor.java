package android.taobao.windvane.monitor;

/** The container's performance monitor: no monitor is attached. */
public class WVMonitor {
    public static void a() {
    }

    public static void init() {
        a();
    }
}
