package android.taobao.windvane.config;

/** Switches of the web container's modules. */
public class ModuleConfig {
    private static final ModuleConfig INSTANCE = new ModuleConfig();
    /** URL interception on. */
    public boolean a;

    public static ModuleConfig a() {
        return INSTANCE;
    }
}
