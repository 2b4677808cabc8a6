package android.taobao.windvane.debug;

/** The container's debug tools: none are attached. */
public class WVDebug {
    public static void a() {
    }
}
