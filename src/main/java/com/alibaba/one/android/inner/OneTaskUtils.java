/*
 * Reaches an optional VM component entirely through reflection, so none of its types are needed
 * when this class is compiled. init stores the application context; on its first successful call
 * getLiteVMComponent uses that context to get a manager singleton, asks it for the component
 * interface and caches the result. createInstance, callLongMethod and destroyInstance then invoke
 * the component's create, call and destroy methods by name on that cached object. A missing
 * component or null instance makes them return a default (null, 0 or true), while reflective
 * failures during an actual call propagate as checked exceptions.
 */
package com.alibaba.one.android.inner;

import android.content.Context;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class OneTaskUtils {
    /**
     * Boxed Boolean read in every method's if checks; when true, the methods build diagnostic
     * strings describing their arguments and results.
     */
    public static Boolean debugEnabled = false;


    /**
     * Must be set through init before the component is first looked up, because getLiteVMComponent
     * passes it as is to the manager's getInstance.
     */
    public static Context appContext = null;

    /**
     * Lazily filled by getLiteVMComponent and then reused by every call, so once set, a later init
     * does not replace it.
     */
    public static Object liteVMComponent = null;

    public static void init(Context context) {
        appContext = context;
    }


    /**
     * Wraps arg2 in a one-element array of the wrapper type tagged PARAM_TYPE_ULONG, invokes
     * callLiteVMLongMethod(instance, functionIndex, params) and unboxes the returned Long. A
     * negative index, null instance or unavailable component returns 0 without any reflection.
     * Example: index 3, arg2 42 gives params = [wrapper(PARAM_TYPE_ULONG, 42)].
     */
    public static long callLongMethod(Object liteVMInstance, int functionIndex, long arg2) throws ClassNotFoundException,
            IllegalAccessException, InstantiationException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        long result = 0;
        Class iLiteVMComponent;


        if (debugEnabled) {
            String message = "callLongMethod, functionIndex: " + functionIndex + ", query: " +
                    arg2;
        }

        if (debugEnabled) {
            String message = "LiteVMInstance: " + liteVMInstance +
                    ", gLiteVMComponent: " + getLiteVMComponent();
        }

        if (functionIndex < 0) {
            return result;
        }

        if (liteVMInstance == null || getLiteVMComponent() == null)
        {
            return result;
        }
        iLiteVMComponent = Class.forName("com.alibaba.wireless.security.open.litevm.ILiteVMComponent");

        Class parameterWrapper = Class.forName("com.alibaba.wireless.security.open.litevm.LiteVMParameterWrapper");
        Class enumType = Class.forName("com.alibaba.wireless.security.open.litevm.LiteVMParamType$PARAM_TYPE");


        int params_num = 1;
        // Array.newInstance makes an array whose runtime class is the wrapper array type;
        // getDeclaredMethod below uses params.getClass(), and a plain Object[] would not match the
        // declared parameter type.
        Object[] params = (Object[]) Array.newInstance(parameterWrapper, params_num);

        for (int i = 0; i < params_num; i ++) {
            Object wrapper;
            // The enum constant is read as a static field, which is why field.get is given null.
            Field field = enumType.getDeclaredField("PARAM_TYPE_ULONG");
            // 创建入参
            wrapper = parameterWrapper.getConstructor(
                    enumType,
                    Object.class).newInstance(
                    field.get(null),
                    arg2);
            params[i] = wrapper;

        }


        if (debugEnabled) {
            String message = "callLiteVMLongMethod, params: " + params;
        }
        // The parameter types must match the declared signature exactly: instance class, primitive
        // int, then the wrapper array class.
        Method method = iLiteVMComponent.getDeclaredMethod(
                "callLiteVMLongMethod",
                Class.forName("com.alibaba.wireless.security.open.litevm.LiteVMInstance"),
                int.class,
                params.getClass());

        result = (Long)method.invoke(
                getLiteVMComponent(),
                liteVMInstance,
                functionIndex,
                params);

        if (debugEnabled) {
            String message = "callLiteVMLongMethod, result: " + result;
        }

        return result;
    }

    /**
     * Invokes createLiteVMInstanceWithSymbols with the four arguments in order and returns the new
     * instance object, or null when the component cannot be obtained. The returned object is what
     * callLongMethod and destroyInstance expect as their instance argument.
     */
    public static Object createInstance(String bizId, String bizArgs, byte[] soData, long memberAddr) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Object result = null;
        Class iLiteVMComponent;
        Method method;

        if (debugEnabled) {
            String message = "createInstance, authCode: " + bizId + ", bizId: " + bizArgs
                    + ", binary: " + soData + ", length: " + soData.length
                    + ", symbolPtr: " + memberAddr;
        }

        if (getLiteVMComponent() != null) {
            iLiteVMComponent = Class.forName("com.alibaba.wireless.security.open.litevm.ILiteVMComponent");
            method = iLiteVMComponent.getDeclaredMethod(
                    "createLiteVMInstanceWithSymbols",
                    String.class,
                    String.class,
                    byte[].class,
                    long.class);
            result = method.invoke(
                    getLiteVMComponent(),
                    bizId,
                    bizArgs,
                    soData,
                    memberAddr);

            if (debugEnabled) {
                String message = "createLiteVMInstance, instance: " + result;
            }
        }


        if (debugEnabled) {
            String message = "LiteVMInstance: " + result + ", gLiteVMComponent: " + getLiteVMComponent();
        }

        return result;
    }

    /**
     * Returns true on every path that does not throw; a null instance or missing component is
     * treated as nothing to destroy.
     */
    public static boolean destroyInstance(Object liteVMInstance) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class iLiteVMComponent;
        Method method;

        boolean result = true;

        if (debugEnabled) {
            String message = "LiteVMInstance: " + liteVMInstance + ", gLiteVMComponent: " + getLiteVMComponent();
        }
        if (liteVMInstance == null || getLiteVMComponent() == null) {
            return result;
        }
        iLiteVMComponent = Class.forName("com.alibaba.wireless.security.open.litevm.ILiteVMComponent");

        method = iLiteVMComponent.getDeclaredMethod(
                "destroyLiteVMInstance",
                Class.forName("com.alibaba.wireless.security.open.litevm.LiteVMInstance"));

        method.invoke(getLiteVMComponent(), liteVMInstance);

        return result;
    }

    /**
     * Resolves the component in two reflective steps, manager getInstance(Context) then
     * getInterface(componentInterface). Any exception is swallowed and leaves the field null, so
     * the lookup is attempted again on the next call.
     */
    public static Object getLiteVMComponent() {

        if (liteVMComponent == null) {

            try {
                Class securityGuardManager;
                Class iLiteVMComponent;
                Method getInstance;
                Method getInterface;
                Object instance;

                securityGuardManager = Class.forName("com.alibaba.wireless.security.open.SecurityGuardManager");

                iLiteVMComponent = Class.forName("com.alibaba.wireless.security.open.litevm.ILiteVMComponent");

                getInstance = securityGuardManager.getDeclaredMethod(
                        "getInstance",
                        Context.class);
                // The class object is passed as receiver; Method.invoke ignores the receiver when
                // getInstance is static.
                instance = getInstance.invoke(securityGuardManager, appContext);

                getInterface = securityGuardManager.getDeclaredMethod("getInterface", Class.class);
                liteVMComponent = getInterface.invoke(instance, iLiteVMComponent);
            } catch (Exception e) {
            }
        }

        return liteVMComponent;
    }

}
