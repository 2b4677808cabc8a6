/*
 * Checks a flag against a fixed bitmask. Example: with flags 6, hasFlag(2) gives 2 > 0, which is
 * true, and hasFlag(1) gives 0, which is false.
 */
package unnamed;

public class FlagMatcher {
    private final int flags;

    public FlagMatcher(int flags) {
        this.flags = flags;
    }

    public boolean hasFlag(int flag) {
        return (flag & this.flags) > 0;
    }
}
