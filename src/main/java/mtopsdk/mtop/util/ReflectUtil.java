/*
 * Reads and writes declared fields of any visibility, searching up the class hierarchy. Request
 * data objects are turned into a parameter map of texts, and maps into JSON data text. Reflection
 * failures are logged through TBSdkLog and give null, false or a skipped field instead of an
 * exception. parseDataParams and convertMapToDataStr together turn a data object into the
 * request's data string.
 */
package mtopsdk.mtop.util;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import mtopsdk.common.util.TBSdkLog;

/**
 * Reads request data objects by reflection. A data object names its api in the static fields
 * API_NAME and VERSION and its flags in NEED_ECODE and NEED_SESSION; its other non-static fields
 * are the api's parameters.
 */
public class ReflectUtil {
    private static final String TAG = "mtopsdk.ReflectUtil";

    public static final String API_NAME = "API_NAME";
    public static final String VERSION = "VERSION";
    public static final String NEED_ECODE = "NEED_ECODE";
    public static final String NEED_SESSION = "NEED_SESSION";

    private static Field findField(Class<?> cls, String name) {
        // Searches from cls upward and stops before Object. The first match wins, so a subclass
        // field hides a same-named superclass field. A null cls gives null.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                // Makes private and protected fields readable and writable.
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // look in the super class
            }
        }
        return null;
    }

    /** The value of the named field of obj (or, for a static field, of cls), or null when absent. */
    public static Object getFieldValueByName(String name, Object obj) {
        if (obj == null || name == null) {
            return null;
        }
        Field f = findField(obj.getClass(), name);
        if (f == null) {
            return null;
        }
        try {
            // For a static field the receiver is ignored, so this also reads static constants
            // through an instance.
            return f.get(obj);
        } catch (Exception e) {
            TBSdkLog.w(TAG, "[getFieldValueByName] read " + name + " failed", e);
            return null;
        }
    }

    public static String getString(Object obj, Class<?> cls, String name) {
        Field f = findField(cls, name);
        if (f == null) {
            return null;
        }
        try {
            // Static fields are read with a null receiver, so obj may be null for constants such
            // as API_NAME. A null obj with an instance field throws inside the try and gives null.
            Object value = f.get(Modifier.isStatic(f.getModifiers()) ? null : obj);
            // Non-text values use toString; for example, an Integer 2 becomes "2".
            return value == null ? null : value.toString();
        } catch (Exception e) {
            TBSdkLog.w(TAG, "[getString] read " + name + " failed", e);
            return null;
        }
    }

    public static void setField(Object obj, String name, Object value) {
        if (obj == null || name == null) {
            return;
        }
        Field f = findField(obj.getClass(), name);
        if (f == null) {
            return;
        }
        try {
            // A value of the wrong type makes set throw; the exception is logged and the field
            // keeps its old value.
            f.set(obj, value);
        } catch (Exception e) {
            TBSdkLog.w(TAG, "[setField] write " + name + " failed", e);
        }
    }

    private static boolean getBoolean(Object obj, String name) {
        Object value = getFieldValueByName(name, obj);
        // Only a real Boolean true counts. A missing field, null or the String "true" all give
        // false.
        return value instanceof Boolean && (Boolean) value;
    }

    public static boolean needEcode(Object obj) {
        return getBoolean(obj, NEED_ECODE);
    }

    public static boolean needSession(Object obj) {
        return getBoolean(obj, NEED_SESSION);
    }

    private static boolean isApiField(String name) {
        return API_NAME.equals(name) || VERSION.equals(name) || NEED_ECODE.equals(name) || NEED_SESSION.equals(name);
    }

    /** The non-static fields of obj other than the api fields, as texts (objects as JSON). */
    public static Map<String, String> parseDataParams(Object obj) {
        Map<String, String> params = new HashMap<String, String>();
        if (obj == null) {
            return params;
        }
        // Subclass fields are visited first, and the containsKey check keeps the first value found
        // for a name.
        for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                // Static, transient and synthetic fields and the four api fields are not
                // parameters.
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic() || params.containsKey(f.getName())
                        || isApiField(f.getName())) {
                    continue;
                }
                try {
                    f.setAccessible(true);
                    Object value = f.get(obj);
                    // Null fields are left out of the map rather than sent as empty values.
                    if (value == null) {
                        continue;
                    }
                    // Simple values become plain text; for example, int 5 becomes "5". Any other
                    // object, such as a List, becomes JSON text like ["a"].
                    if (value instanceof String || value instanceof Number || value instanceof Boolean
                            || value instanceof Character) {
                        params.put(f.getName(), value.toString());
                    } else {
                        params.put(f.getName(), JSON.toJSONString(value));
                    }
                } catch (Exception e) {
                    TBSdkLog.w(TAG, "[parseDataParams] read " + f.getName() + " failed", e);
                }
            }
        }
        return params;
    }

    /** The map as a JSON object text, e.g. {"a":"1"}; "{}" for a null or empty map. */
    public static String convertMapToDataStr(Map<String, ?> map) {
        if (map == null || map.isEmpty()) {
            // An empty map still yields a valid empty JSON object.
            return "{}";
        }
        return JSON.toJSONString(map);
    }

    public static String converMapToDataStr(Map<String, ?> map) {
        // Alternate spelling that delegates unchanged.
        return convertMapToDataStr(map);
    }
}
