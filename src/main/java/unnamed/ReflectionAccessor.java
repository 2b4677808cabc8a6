package unnamed;

import java.lang.reflect.Field;

/**
 * Reads fields by reflection, also private ones and those of superclasses: on(object).field("a")
 * .field("b").get(). on(Class) starts from the static fields of that class.
 */
public final class ReflectionAccessor {

    private final Object object;
    private final Class<?> type;

    private ReflectionAccessor(Object object, Class<?> type) {
        this.object = object;
        this.type = type;
    }

    public static ReflectionAccessor on(Class<?> clazz) {
        return new ReflectionAccessor(null, clazz);
    }

    public static ReflectionAccessor on(Object object) {
        return new ReflectionAccessor(object, object == null ? Object.class : object.getClass());
    }

    /** The value of the named field, to read on from; a missing field throws IllegalStateException. */
    public ReflectionAccessor field(String name) {
        try {
            Field field = findField(type, name);
            field.setAccessible(true);
            return on(field.get(object));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) object;
    }

    private static Field findField(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> t = type; t != null; t = t.getSuperclass()) {
            try {
                return t.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
