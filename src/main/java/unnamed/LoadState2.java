/*
 * Shared state constants carrying int codes: ENABLED holds 1 and LOCKED holds 4, and isEnabled
 * compares an instance's code with ENABLED's.
 */
package unnamed;

public class LoadState2 {
    public static final LoadState2 ENABLED;
    public static final LoadState2 LOCKED;
    private int value;

    static {
        LoadState2 loadState = new LoadState2();
        loadState.value = 0;
        LoadState2 loadState2 = new LoadState2();
        loadState2.value = 1;
        ENABLED = loadState2;
        LoadState2 loadState3 = new LoadState2();
        loadState3.value = 4;
        LOCKED = loadState3;
    }

    public int getValue() {
        return this.value;
    }

    public boolean isEnabled() {
        // Compares codes rather than references, so any instance holding 1 counts as enabled.
        return this.ENABLED.value == this.value;
    }
}
