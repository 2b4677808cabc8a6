/*
 * Reads a property by reflection, trying a public getX or isX getter first and a public field
 * second. Hits and misses are kept in shared LRU caches keyed by class name and property, so
 * repeated lookups skip the reflective search. canResolve accepts every object, which makes this
 * the fallback resolver.
 */
package unnamed;

import android.util.LruCache;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 对于普通的属性，优先使用getter方法取值，次优使用它的public字段取值
 */
class ReflectPropertyResolver implements PropertyResolver {

    private static final LruCache<String, Method> methodCache = new LruCache<>(64);
    private static final LruCache<String, String> methodMissCache = new LruCache<>(16);
    private static final LruCache<String, Field> fieldCache = new LruCache<>(32);
    private static final LruCache<String, String> fieldMissCache = new LruCache<>(16);

    @Override
    public boolean canResolve(Object object, Class<?> clazz, String property) {
        return true;
    }

    @Override
    public Object resolve(Object object, Class<?> clazz, String property) {
        // For class com.a.Foo and property name the tag is com.a.Foo[]name, and the lookups try
        // getName, then isName, then a field called name.
        String tag = clazz.getName() + "[]" + property;
        Method getter = methodCache.get(tag);
        if (getter != null) {
            try {
                return getter.invoke(object);
            } catch (Exception e) {
                MagicLogger.warn(e.getMessage());
                return null;
            }
        }
        Field field = fieldCache.get(tag);
        if (field != null) {
            try {
                return field.get(object);
            } catch (Exception e) {
                MagicLogger.warn(e.getMessage());
                return null;
            }
        }
        // A tag recorded after both getters were found missing skips this search and falls through
        // to the field lookup.
        String mc = methodMissCache.get(tag);
        if (mc != "") {
            try {
                // An empty property fails at charAt and is caught below as a warning that returns
                // null. The getter is cached before invoke, so it stays cached even if invoke
                // throws.
                getter = clazz.getMethod("get" + Character.toUpperCase(property.charAt(0)) + property.substring(1));
                methodCache.put(tag, getter);
                return getter.invoke(object);
            } catch (NoSuchMethodException e) {
                try {
                    getter = clazz.getMethod("is" + Character.toUpperCase(property.charAt(0)) + property.substring(1));
                    methodCache.put(tag, getter);
                    return getter.invoke(object);
                } catch (NoSuchMethodException e1) {
                    methodMissCache.put(tag, "");
                } catch (Exception e1) {
                    MagicLogger.warn(e1.getMessage());
                    return null;
                }
            } catch (Exception e) {
                MagicLogger.warn(e.getMessage());
                return null;
            }
        }
        String fc = fieldMissCache.get(tag);
        // Only NoSuchFieldException marks a miss; any other failure returns null without recording
        // the tag.
        if (fc != "") {
            try {
                field = clazz.getField(property);
                fieldCache.put(tag, field);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                fieldMissCache.put(tag, "");
            } catch (Exception e) {
                MagicLogger.warn(e.getMessage());
                return null;
            }
        }
        return null;
    }
}
