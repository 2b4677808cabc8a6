/*
 * Reads key-value settings from an asset file named mtopsdk.property into one process-wide table
 * and answers lookups from it. getInstance creates the single instance and, under the class lock,
 * starts the load when given a non-null Context. initMtopSdkProperty opens and parses the asset
 * with java.util.Properties, then loadProperties copies each entry into the shared static table as
 * strings. Lookups read that table, so they see whatever the first load attempt produced.
 */
package mtopsdk.common.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.InputStream;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import pnf.this_.object.does.not.Exist;

/**
 * Globe property manager
 */
public class GlobalPropertyMgr {
    private static final String TAG = "mtopsdk.GlobalPropertyMgr";
    /**
     * instance
     */
    private static GlobalPropertyMgr instance = null;

    /**
     * global property. key is property's name
     */
    private static Hashtable<String, String> globalProp = new Hashtable<String, String>();

    /**
     * Set after the first load attempt whether it succeeded or failed; while false, each
     * getInstance call with a context tries to load again.
     */
    private static boolean isInitSuccess = false;

    private GlobalPropertyMgr() {
    }

    /**
     * get the singleton instance, loading mtopsdk.property until a load attempt has been made
     */
    public static synchronized GlobalPropertyMgr getInstance(Context context) {
        if (instance == null) {
            instance = new GlobalPropertyMgr();
        }
        if (!isInitSuccess) {
            // A null context leaves the flag false, so a later call with a context can still load
            // the file.
            if (context == null) {
                TBSdkLog.e(TAG, "miss context argument,load property file failed");
            }
            else {
                initMtopSdkProperty(context);
            }
        }
        return instance;
    }


    /**
     * init mtopsdk property
     */
    private static void initMtopSdkProperty(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        AssetManager assetManage = context.getAssets();
        InputStream is = null;
        try {
            is = assetManage.open("mtopsdk.property");
            Properties prop = new Properties();
            prop.load(is);
            loadProperties(prop);
            isInitSuccess = true;
            TBSdkLog.d(TAG, "load property file succeed");
        } catch (Exception e) {
            // marked as done anyway so a missing file is not read again on every call
            isInitSuccess = true;
            TBSdkLog.e(TAG, "read mtopsdk.property failed!");
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    TBSdkLog.e(TAG, "close mtopsdk.property failed!");
                }
            }
        }
    }


    /**
     * load key-value properties to the globalProp
     */
    private static void loadProperties(Properties prop) {
        Exist.b(Exist.a() ? 1 : 0);
        // An empty file changes nothing, yet the caller still marks initialisation as done.
        if (prop == null || prop.isEmpty()) {
            return;
        }
        for (Iterator<Map.Entry<Object, Object>> it = prop.entrySet().iterator(); it.hasNext();) {
            // Catching inside the loop means one bad entry is logged and skipped while the
            // remaining entries are still copied.
            try {
                Map.Entry<Object, Object> evt = it.next();
                Object key = evt.getKey();
                Object value = evt.getValue();
                globalProp.put(key.toString(), value.toString());
            } catch (Exception e) {
                TBSdkLog.e(TAG, "[loadPropertiesIgnoreCase] load  property error" + e.toString());
            }
        }
    }


    /**
     * get property by given key
     */
    public String getProperty(String key) {
        Exist.b(Exist.a() ? 1 : 0);
        // A blank key gives an empty string, but a non-blank key with no entry gives null, so
        // callers must handle both.
        return StringUtils.isBlank(key) ? "" : globalProp.get(key);
    }


    /**
     * get all global property key-value
     */
    public Hashtable<String, String> getProperties() {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns the shared table itself, so any change a caller makes is seen by every later
        // lookup.
        return globalProp;
    }
}
