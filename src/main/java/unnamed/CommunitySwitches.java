package unnamed;

/**
 * Switches of the community home page.
 */
public final class CommunitySwitches {

    private CommunitySwitches() {
    }

    /**
     * Whether the community home shows its publish button. The other community pages
     * (square, discussion area, single-film discussion) always show theirs, and no config key
     * turns it off, so it is on.
     */
    public static boolean isPublishEnabled() {
        return true;
    }
}
