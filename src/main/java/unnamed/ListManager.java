/*
 * Process-wide registries of strings and boolean flags, held in static ArrayList and HashMap
 * fields with no locking. Each add method appends to its list and keeps duplicates. Each is method
 * tests membership with List.contains, so a lookup scans the list in order. Flags are kept in a
 * map keyed by name. Nothing is ever removed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListManager {
    private static List<String> allowList = new ArrayList<>();
    private static List<String> blockList = new ArrayList<>();
    private static final List<String> constList = new ArrayList<>();
    private static List<String> hostList = new ArrayList<>();
    private static List<String> tagList = new ArrayList<>();
    private static Map<String, Boolean> flagMap = new HashMap<>();

    public static void addAllow(String value) {
        allowList.add(value);
    }

    public static void addConst(String value) {
        constList.add(value);
    }

    public static void addHost(String value) {
        hostList.add(value);
    }

    public static void putFlag(String key, boolean flag) {
        flagMap.put(key, flag);
    }

    public static void addTag(String value) {
        tagList.add(value);
    }

    public static void addBlock(String value) {
        blockList.add(value);
    }

    /**
     * Compares with equals; a null value is accepted and matches only a null that was added.
     */
    public static boolean isAllowed(String value) {
        return allowList.contains(value);
    }

    public static boolean isConst(String value) {
        return constList.contains(value);
    }

    public static boolean isHost(String value) {
        return hostList.contains(value);
    }

    public static boolean hasFlag(String key) {
        return flagMap.containsKey(key);
    }

    public static boolean isTag(String value) {
        return tagList.contains(value);
    }

    public static boolean isBlocked(String value) {
        return blockList.contains(value);
    }

    /**
     * Unboxes the stored Boolean, so an absent key or a stored null throws NullPointerException;
     * call hasFlag first.
     */
    public static boolean getFlag(String key) {
        return flagMap.get(key);
    }

    /**
     * blockList is the only list with an emptiness check.
     */
    public static boolean isBlockListEmpty() {
        return blockList.isEmpty();
    }
}
