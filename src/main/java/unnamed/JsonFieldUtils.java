/*
 * Reads values from a fastjson object with caller-supplied fallbacks, and copies an object's
 * reflected fields into a JSONObject while walking up its class chain. Each getter returns the
 * default on an empty key, a null object, a missing or null value, or any thrown error.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class JsonFieldUtils {
    public static <T> T getValue(String str, JSONObject jSONObject, T t) {
        if (!TextUtils.isEmpty(str) && jSONObject != null) {
            try {
                // The cast is unchecked under erasure, so a value of the wrong type is not caught
                // here and fails later where the caller uses it.
                T t2 = (T) jSONObject.get(str);
                return t2 != null ? t2 : t;
            } catch (Throwable th) {
                th.printStackTrace();
                return t;
            }
        }
        return t;
    }

    public static Boolean getBoolean(String str, JSONObject jSONObject, Boolean bool) {
        if (!TextUtils.isEmpty(str) && jSONObject != null) {
            try {
                Boolean bool2 = jSONObject.getBoolean(str);
                return bool2 != null ? bool2 : bool;
            } catch (Throwable th) {
                th.printStackTrace();
                return bool;
            }
        }
        return bool;
    }

    public static int getInt(String str, JSONObject jSONObject, int i) {
        if (!TextUtils.isEmpty(str) && jSONObject != null) {
            try {
                // A null Integer, meaning the key is absent or its value is null, yields the
                // default i.
                Integer integer = jSONObject.getInteger(str);
                return integer != null ? integer.intValue() : i;
            } catch (Throwable th) {
                th.printStackTrace();
                return i;
            }
        }
        return i;
    }

    /**
     * Fields are copied from cls upward, and existing keys are never overwritten, so subclass
     * fields win over same-named superclass fields. When z is true, static fields are skipped. The
     * walk stops at a null class or Object, and after processing cls2 itself. For example, with C
     * extends B extends A and cls2 set to B, the fields of C and B are copied; with cls2 null,
     * only the fields of C are copied.
     */
    public static <T> void copyFieldsToJson(@NonNull JSONObject jSONObject, Class<?> cls, @NonNull T t, boolean z, Class<? super T> cls2) {
        if (cls != null && cls != Object.class) {
            try {
                for (Field field : cls.getDeclaredFields()) {
                    if (!z || !Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        if (!jSONObject.containsKey(field.getName())) {
                            jSONObject.put(field.getName(), (Object) field.get(t));
                        }
                    }
                }
                if (cls2 == null || cls == cls2) {
                    return;
                }
                copyFieldsToJson(jSONObject, cls.getSuperclass(), t, z, cls2);
            } catch (Exception e) {
                ExceptionUtils2.printOrThrow(e, true);
            }
        }
    }
}
