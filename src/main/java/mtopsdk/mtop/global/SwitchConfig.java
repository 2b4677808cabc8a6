/*
 * Holds process-wide on/off switches in one shared instance, all open by default. The fields are
 * volatile, so a switch flipped on one thread is seen by readers on others.
 */
package mtopsdk.mtop.global;

/** Switches of the mtop sdk. */
public class SwitchConfig {
    private static final SwitchConfig INSTANCE = new SwitchConfig();

    private volatile boolean globalSpdySwitchOpen = true;
    private volatile boolean globalSpdySslSwitchOpen = true;
    private volatile boolean globalUnitSwitchOpen = true;
    private volatile boolean globalTlogUploadSwitchOpen = true;

    public static SwitchConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Returns this so switches can be chained, e.g.
     * getInstance().setGlobalSpdySwitchOpen(false).setGlobalSpdySslSwitchOpen(false).
     */
    public SwitchConfig setGlobalSpdySwitchOpen(boolean open) {
        globalSpdySwitchOpen = open;
        return this;
    }

    public boolean isGlobalSpdySwitchOpen() {
        return globalSpdySwitchOpen;
    }

    public SwitchConfig setGlobalSpdySslSwitchOpen(boolean open) {
        globalSpdySslSwitchOpen = open;
        return this;
    }

    public boolean isGlobalSpdySslSwitchOpen() {
        return globalSpdySslSwitchOpen;
    }

    /**
     * The unit and tlog-upload switches have no setter here, so they keep their initial true.
     */
    public boolean isGlobalUnitSwitchOpen() {
        return globalUnitSwitchOpen;
    }

    public boolean isGlobalTlogUploadSwitchOpen() {
        return globalTlogUploadSwitchOpen;
    }
}
