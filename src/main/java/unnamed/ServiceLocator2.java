/*
 * Static registry that maps a type name to either a shared instance or a class to construct. Each
 * object or class is keyed under every interface it directly implements, or under its direct
 * superclass when it has none. getInstance prefers a registered instance and otherwise builds a
 * new object from the registered class on each call.
 */
package unnamed;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class ServiceLocator2 {
    public static final int DEFAULT_TYPE = 0;
    private static Map<String, Object> instances = new HashMap();
    private static Map<String, Class> classes = new HashMap();

    public static final Object getInstance(String str) {
        Object obj = instances.get(str);
        if (obj != null) {
            return obj;
        }
        Class cls = classes.get(str);
        if (cls == null) {
            return null;
        }
        try {
            // A class without a public no-argument constructor, or one whose constructor throws,
            // is logged under tag "bf" and yields null.
            return cls.getConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            Log.e("bf", "get Instance exception ", e);
            return null;
        }
    }

    public static void register(String str, Class cls) {
        classes.put(str, cls);
    }

    public static void registerImplementations(Class... clsArr) {
        for (Class cls : clsArr) {
            Class[] interfaces = cls.getInterfaces();
            if (interfaces == null || interfaces.length <= 0) {
                // Only directly declared interfaces count, so a class that implements none but
                // extends Base is keyed under Base's name.
                classes.put(cls.getSuperclass().getName(), cls);
            } else {
                for (Class cls2 : interfaces) {
                    classes.put(cls2.getName(), cls);
                }
            }
        }
    }

    public static void registerInstance(Object obj) {
        Class<?> cls = obj.getClass();
        Class<?>[] interfaces = cls.getInterfaces();
        if (interfaces != null && interfaces.length > 0) {
            for (Class<?> cls2 : interfaces) {
                classes.put(cls2.getName(), cls);
                // A later registration under the same name replaces the earlier one in both maps.
                instances.put(cls2.getName(), obj);
            }
            return;
        }
        classes.put(cls.getSuperclass().getName(), cls);
        instances.put(cls.getSuperclass().getName(), obj);
    }
}
