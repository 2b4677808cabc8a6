/*
 * Holds four shared static string sets, created empty; this class never adds to them.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class StringKeySets {
    public static final Set<String> firstKeys = new HashSet<>();
    public static final Set<String> secondKeys = new HashSet<>();
    public static final Set<String> thirdKeys = new HashSet<>();
    public static final Set<String> fourthKeys = new HashSet<>();
}
