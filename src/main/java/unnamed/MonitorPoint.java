package unnamed;

/**
 * A monitor point named by platform, module and point (as ScreenMonitor.report gives them). It
 * only holds the three names; nothing is sent when one is made.
 */
public class MonitorPoint {
    public final String platform;
    public final String module;
    public final String point;

    public MonitorPoint(String platform, String module, String point) {
        this.platform = platform;
        this.module = module;
        this.point = point;
    }
}
