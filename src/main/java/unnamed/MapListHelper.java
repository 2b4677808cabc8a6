/*
 * Creates an empty list, stores it under the key and returns it for the caller to fill.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class MapListHelper {
    public static ArrayList putNewList(LinkedHashMap map, Object k) {
        ArrayList arrayList = new ArrayList();
        // Any list already stored under the key is replaced, not reused.
        map.put(k, arrayList);
        return arrayList;
    }
}
