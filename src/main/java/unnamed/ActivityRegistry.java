/*
 * Process-wide static registry of activity names, held in three separate collections: an exact
 * allow set, an exact block set, and a list of substrings for loose matching. No lookup consults
 * another collection, so callers decide how the allow, block and pattern results combine.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ActivityRegistry {
    static {
        new HashSet<>();
    }

    private static Set<String> allowedActivities = new HashSet<>();
    private static Set<String> blockedActivities = new HashSet<>();
    private static List<String> explicitActivityPatterns = new ArrayList<>();

    public static void addAllowed(String activity) {
        allowedActivities.add(activity);
    }

    public static void addBlocked(String activity) {
        blockedActivities.add(activity);
    }

    public static void addPattern(String pattern) {
        explicitActivityPatterns.add(pattern);
    }

    public static boolean isAllowed(String activity) {
        return allowedActivities.contains(activity);
    }

    public static boolean isBlocked(String activity) {
        return blockedActivities.contains(activity);
    }

    /**
     * Returns true at the first pattern found anywhere in activity, e.g. pattern "Pay" matches
     * "com.x.PayActivity"; an empty pattern would match every non-null name.
     */
    public static boolean matchesPattern(String activity) {
        if (activity == null) return false;
        for (String pattern : explicitActivityPatterns) {
            if (activity.contains(pattern)) {
                return true;
            }
        }
        return false;
    }
}
