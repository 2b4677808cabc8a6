package android.taobao.windvane.extra.config;

/** The container's config from the app's config centre: no config centre is attached, so nothing is read. */
public class TBConfigManager {
    private static final TBConfigManager INSTANCE = new TBConfigManager();

    public static TBConfigManager a() {
        return INSTANCE;
    }

    /** Starts listening to the config centre. */
    public void b() {
    }
}
