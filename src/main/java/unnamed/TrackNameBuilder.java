package unnamed;

import java.util.Map;

/**
 * Names the item of a started event from a prefix and a type ("item_" and 2 give "item_2"; with
 * no type, the prefix alone) and sets its block and arguments.
 */
public final class TrackNameBuilder {

    private TrackNameBuilder() {
    }

    public static UtTracker build(String prefix, Integer type, UtTracker builder, String block, Map<String, String> args) {
        String item = type == null ? prefix : prefix + type;
        return builder.setSpm(block, item).setArgs(args);
    }
}
