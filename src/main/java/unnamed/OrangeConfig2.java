package unnamed;

/**
 * The cloud configuration (the remote key/value groups), under the names its callers read it by;
 * all of them are the one {@link ConfigCenter2}.
 */
public final class OrangeConfig2 {

    public static final ConfigCenter2 instance = ConfigCenter2.getConfig();

    public static final ConfigCenter2 store = instance;

    public static final ConfigCenter2 cloudConfig = instance;

    private OrangeConfig2() {
    }

    public static ConfigCenter2 getInstance() {
        return instance;
    }
}
