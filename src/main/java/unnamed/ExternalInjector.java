/*
 * Walks the target's class chain, from its own class up to but not including Object, and sets each
 * non-static @ExternalInject field whose declared type is exactly ExternalProvider to a new
 * provider for the field's type argument. Once that pass is done, InjectEngine.inject is called on
 * the same target.
 */
package unnamed;

import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectEngine;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Fills a purchase page's @ExternalInject fields: an ExternalProvider for each provider field, InjectEngine for the rest. */
public class ExternalInjector {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void inject(Object target) {
        // A null target returns at once, so InjectEngine is not called either.
        if (target == null) {
            return;
        }
        // getDeclaredFields sees only one class, so each superclass is visited in turn to reach
        // inherited fields.
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!field.isAnnotationPresent(ExternalInject.class) || Modifier.isStatic(field.getModifiers())
                        || field.getType() != ExternalProvider.class) {
                    continue;
                }
                Class<?> arg = null;
                Type type = field.getGenericType();
                if (type instanceof ParameterizedType) {
                    // Only a plain class argument is kept; a wildcard, a type variable or a raw
                    // field leaves arg null, so that provider gets a null type.
                    Type t = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (t instanceof Class) {
                        arg = (Class<?>) t;
                    }
                }
                try {
                    field.setAccessible(true);
                    field.set(target, new ExternalProvider(arg));
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        InjectEngine.inject(target);
    }
}
