/*
 * Reaches sun.misc.Unsafe by reflection to read a field's offset and to write an object reference
 * at an offset. A static initializer loads the class and an instance through ReflectionHelper
 * once; each call then looks up its method again and invokes it on that instance. Callers get an
 * offset from fieldOffset before passing it to putObject. Both first offer the call to
 * $surgeonFlag.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * @description Unsafe API Wrapper
 */
public class UnsafeAccessor {
    private static transient ISurgeon $surgeonFlag;
    private static ReflectionHelper unsafeHelper;
    private static Class unsafeClass;
    private static Object unsafeInstance;

    static {
        // Only ClassNotFoundException is caught; if the class is absent, unsafeClass and
        // unsafeInstance stay null for every later call.
        try {
            unsafeHelper = ReflectionHelper.getInstance();
            unsafeClass = Class.forName("sun.misc.Unsafe");
            unsafeInstance = unsafeHelper.getUnsafeInstance(unsafeClass);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static long fieldOffset(Field field) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return ((Long) surgeon.surgeon$dispatch("1", new Object[]{field})).longValue();
        }
        Method objectFieldOffset = unsafeHelper.findMethod(unsafeClass, "objectFieldOffset", Field.class);
        Object result = unsafeHelper.invokeMethod(objectFieldOffset, unsafeInstance, field);
        // A null result from invokeMethod is turned into 0 rather than unboxed.
        if (result == null) {
            return 0;
        }
        return ((Long) result).longValue();
    }

    public static long putObject(Object o, long offset, Object newValue) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Long) surgeon.surgeon$dispatch("2", new Object[]{o, Long.valueOf(offset), newValue})).longValue();
        }
        Method putObject = unsafeHelper.findMethod(unsafeClass, "putObject", Object.class, Long.TYPE, Object.class);
        Object result = unsafeHelper.invokeMethod(putObject, unsafeInstance, o, Long.valueOf(offset), newValue);
        // Any null result, including one from a method with no return value, becomes 0.
        if (result == null) {
            return 0;
        }
        return ((Long) result).longValue();
    }
}
