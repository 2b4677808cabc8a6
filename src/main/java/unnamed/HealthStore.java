/*
 * Wraps one SharedPreferences file for reading and writing int values, named from the lowercased
 * prefix plus "_health" (prefix "Main" gives "main_health"). The file and its editor are opened
 * lazily with double-checked locking on an external class object. readInt and putInt retry that
 * setup first and swallow any error it throws.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.Map;

public final class HealthStore {

    private String namePrefix;
    private Application app;
    private volatile SharedPreferences prefs;
    private volatile SharedPreferences.Editor editor;

    HealthStore(String namePrefix, Application app) {
        this.namePrefix = namePrefix;
        this.app = app;
        try {
            ensureInitialized();
        } catch (Throwable e) {

        }
    }

    private void ensureInitialized() {
        if (prefs == null) {
            synchronized (com.efs.sdk.base.core.e.b.class) {
                if (prefs == null) {
                    prefs = com.efs.sdk.base.newsharedpreferences.b.c(app, namePrefix.toLowerCase() + "_health");
                }
            }
        }
        if (editor == null) {
            synchronized (com.efs.sdk.base.core.e.b.class) {
                if (editor == null) {
                    editor = prefs.edit();
                }
            }
        }
    }

    public final int readInt(String key) {
        try {
            ensureInitialized();
        } catch (Throwable e) {

        }
        // A key that was never written reads as 0.
        return prefs.getInt(key, 0);
    }

    public final Map<String, ?> getAll() {
        return prefs.getAll();
    }

    public final void putInt(String key, int value) {
        try {
            ensureInitialized();
        } catch (Throwable e) {

        }
        editor.putInt(key, value);
        // apply updates memory at once and writes to disk in the background, without reporting
        // failure.
        editor.apply();
    }

}
