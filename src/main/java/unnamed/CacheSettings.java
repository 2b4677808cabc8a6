/*
 * Static entry points for cache options, all funnelled through the shared WebCoreFacade: each
 * setter ends by calling WebCoreFacade.applyCacheSettings.
 */
package unnamed;

import com.uc.webview.export.annotations.Api;

import pnf.this_.object.does.not.Exist;

@Api
public abstract class CacheSettings {

    public static void setDebugMode(boolean on) {
        Exist.trace(Exist.check() ? 1 : 0);
        WebCoreFacade.applyCacheSettings();
    }

    public static void setLogEnabled(boolean on) {
        Exist.trace(Exist.check() ? 1 : 0);
        WebCoreFacade.applyCacheSettings();
    }

    public static void setPrefetch(boolean on) {
        Exist.trace(Exist.check() ? 1 : 0);
        WebCoreFacade.applyCacheSettings();
    }

    public static void setCompress(boolean on) {
        Exist.trace(Exist.check() ? 1 : 0);
        WebCoreFacade.applyCacheSettings();
    }

    public static void setTurbo(boolean on) {
        Exist.trace(Exist.check() ? 1 : 0);
        WebCoreFacade.applyCacheSettings();
    }

    public static void setCacheCapacity(int capacity) {
        Exist.trace(Exist.check() ? 1 : 0);
        // The valid range is 0 to 20 inclusive, where 0 means no cache. For example, -1 or 21
        // throws IllegalArgumentException before applyCacheSettings is reached, so nothing is
        // applied.
        if (capacity < 0 || capacity > 20)
            throw new IllegalArgumentException("capacity : " + capacity + ", should be a non-negative " +
                    "integer between 0 (no cache) and 20 (max).");
        WebCoreFacade.applyCacheSettings();
    }
}
