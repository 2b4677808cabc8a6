package unnamed;

import java.util.Map;

/**
 * Starts a custom event of a page's item in a block (spm "block.item") with its arguments; the
 * caller sets it real-time or not and commits it. The tracker argument is the hub the event goes
 * to.
 */
public final class CustomEventFactory {

    private CustomEventFactory() {
    }

    public static UtTracker create(UtTracker tracker, String page, String block, String item, Map<String, String> args) {
        return tracker.customBuilder().setPage(page).setSpm(block, item).setArgs(args);
    }
}
