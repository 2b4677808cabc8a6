/*
 * A lazily created singleton that finds declared methods by name, invokes them, and combines the
 * two to call a static getUnsafe on a supplied class. Each method first checks an InstrumentAPI
 * hook by id and returns the dispatcher's result when that hook is supported. A missing method is
 * reported by printing its stack trace and is returned as null, and invoking a null method yields
 * null.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.lang.reflect.Method;

public class ReflectionHelper {
    private static transient ISurgeon $surgeonFlag;
    private static ReflectionHelper instance;

    private ReflectionHelper() {
    }

    public static ReflectionHelper getInstance() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (ReflectionHelper) $surgeonFlag.surgeon$dispatch("1", new Object[0]);
        }

        if (instance == null) {
            instance = new ReflectionHelper();
        }
        return instance;
    }

    public Method findMethod(Class<?> classIns, String methodName, Class<?>... parameterTypes) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (Method) $surgeonFlag.surgeon$dispatch("2", new Object[]{this, classIns, methodName, parameterTypes});
        }
        Method method = null;
        try {
            // getDeclaredMethod searches only the given class's own methods, private ones
            // included, not inherited ones.
            method = classIns.getDeclaredMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        return method;
    }

    public Object invokeMethod(Method method, Object receiver, Object... args) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return $surgeonFlag.surgeon$dispatch("5", new Object[]{this, method, receiver, args});
        }
        try {
            Object result = null;
            if (null != method) {
                // For a static method the receiver is ignored, which is why getUnsafeInstance
                // passes null. Any reflective failure, including an exception thrown by the
                // target, is wrapped in a RuntimeException.
                result = method.invoke(receiver, args);
            }
            return result;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Object getUnsafeInstance(Class<?> unsafeClass) {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            return $surgeonFlag.surgeon$dispatch("6", new Object[]{this, unsafeClass});
        }
        Method getUnsafeMethod = findMethod(unsafeClass, "getUnsafe", new Class[0]);
        Object[] args = new Object[0];
        // After the lookup, hook "3" can take over the invocation; it receives the found Method,
        // which may be null, and the empty argument array.
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return $surgeonFlag.surgeon$dispatch("3", new Object[]{this, getUnsafeMethod, args});
        }
        return invokeMethod(getUnsafeMethod, null, args);
    }


}
