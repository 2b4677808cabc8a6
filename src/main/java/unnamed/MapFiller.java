/*
 * Puts four int-keyed strings into a raw HashMap in argument order, so a repeated key keeps the
 * later value.
 */
package unnamed;

import java.util.HashMap;

/**
 * put方法block
 */
public final class MapFiller {
    public static void fillMap(int key1, HashMap map, String value1,
                               int key2, String value2,
                               int key3, String value3,
                               int key4, String value4)
    {
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
        map.put(key4, value4);
    }
}
