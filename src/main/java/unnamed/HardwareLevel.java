package unnamed;

/** The device's performance grade; the video reports only check that it is there (they send -1). */
public class HardwareLevel {
    private static final HardwareLevel INSTANCE = new HardwareLevel();

    public static HardwareLevel getInstance() {
        return INSTANCE;
    }
}
