package unnamed;

/**
 * The side the wish-city cards slide in from when the list changes to another IP: the left when
 * the new IP comes before the old one.
 */
public final class ScrollDirectionFlag {

    private final boolean left;

    public ScrollDirectionFlag(boolean left) {
        this.left = left;
    }

    public boolean left() {
        return left;
    }
}
