package unnamed;

/**
 * Settings of the home page's second floor (the page above the list, reached by pulling down).
 */
public final class HomeSecondFloorConfig {

    private static final HomeSecondFloorConfig INSTANCE = new HomeSecondFloorConfig();

    private HomeSecondFloorConfig() {
    }

    public static HomeSecondFloorConfig getInstance() {
        return INSTANCE;
    }
}
