/*
 * Holds three static string lists shared across the process. Each getter returns the live list
 * object, not a copy, so a change made through one caller is seen by every other caller.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class StringListRegistry {
    private static List<String> primaryList = new ArrayList();
    private static List<String> secondaryList = new ArrayList();
    private static List<String> tertiaryList = new ArrayList();

    public StringListRegistry() {
    }

    public static List<String> getSecondaryList() {
        return secondaryList;
    }

    public static List<String> getPrimaryList() {
        return primaryList;
    }

    public static List<String> getTertiaryList() {
        return tertiaryList;
    }

    static {
        new ArrayList<>();
    }
}
