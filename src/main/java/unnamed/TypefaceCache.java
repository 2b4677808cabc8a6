/*
 * Process-wide cache, reached through one eagerly created instance, that keeps the first Typeface
 * registered under each name.
 */
package unnamed;

import android.graphics.Typeface;

import java.util.concurrent.ConcurrentHashMap;

public class TypefaceCache {
    private static TypefaceCache instance = new TypefaceCache();
    private ConcurrentHashMap<String, Typeface> typefaces = new ConcurrentHashMap<>();

    public static TypefaceCache getInstance() {
        return instance;
    }

    public Typeface getOrCache(String str, Typeface typeface) {
        Typeface typeface2 = this.typefaces.putIfAbsent(str, typeface);
        // A null result means nothing was stored before, so the given typeface is now cached;
        // otherwise the earlier typeface wins and is returned.
        if (typeface2 == null) {
            return typeface;
        }
        return typeface2;
    }
}
