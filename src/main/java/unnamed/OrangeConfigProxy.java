/*
 * Keeps one lazily created shared instance that finds the OrangeConfig singleton and its
 * three-string getConfig method by reflection, then reads values under the fixed namespace
 * "AliSecSecuritySDK". If that lookup fails, the error is printed and the fields stay null, so
 * every getConfig call returns the caller's default. A failing invocation also falls back to the
 * default.
 */
package unnamed;

import com.taobao.orange.OrangeConfig;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class OrangeConfigProxy {

    private Object target = null;

    private Method getConfigMethod = null;

    private volatile static OrangeConfigProxy instance;

    private OrangeConfigProxy() {
        try {
            Method getInstanceMethod = OrangeConfig.class.getMethod("getInstance");
            getConfigMethod = OrangeConfig.class.getMethod(
                "getConfig",
                String.class, String.class, String.class
            );
            target = getInstanceMethod.invoke(null);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Double-checked locking: the volatile field lets later callers skip the lock once the
     * instance is published.
     */
    public static OrangeConfigProxy getInstance() {
        if (instance == null) {
            synchronized (OrangeConfigProxy.class) {
                if (instance == null) {
                    instance = new OrangeConfigProxy();
                }
            }
        }
        return instance;
    }

    public final String getConfig(String key, String defaultConfig) {
        if (target == null || getConfigMethod == null) {
            return defaultConfig;
        }

        String result = defaultConfig;
        try {
            // The key is read from the "AliSecSecuritySDK" namespace, with the caller's default
            // passed through.
            result = (String
                )getConfigMethod.invoke(target, "AliSecSecuritySDK", key, defaultConfig);
        } catch (IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }

        return result;
    }

}
