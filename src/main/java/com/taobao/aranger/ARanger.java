/*
 * Entry point that turns a service interface in another component into a local dynamic proxy. Both
 * public getters validate the interface and its ServiceName annotation through checkService, then
 * share buildProxy. buildProxy packs the service descriptor, method name and wrapped constructor
 * or method arguments into a Call and sends it over the channel for the provider Uri. It then
 * wraps the returned descriptor in a Proxy backed by MethodInvocationHandler and registers it with
 * IPCRecycle. The class also holds the application context that buildProxy reads, set explicitly
 * or found lazily.
 */
package com.taobao.aranger;

import android.app.ActivityThread;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.taobao.aranger.annotation.type.Callback;
import com.taobao.aranger.annotation.type.ServiceName;
import com.taobao.aranger.core.entity.Call;
import com.taobao.aranger.core.handler.invoc.MethodInvocationHandler;
import com.taobao.aranger.core.ipc.ChannelManager;
import com.taobao.aranger.core.ipc.provider.ClientServiceProvider;
import com.taobao.aranger.core.wrapper.MethodWrapper;
import com.taobao.aranger.core.wrapper.ParameterWrapper;
import com.taobao.aranger.core.wrapper.ServiceWrapper;
import com.taobao.aranger.exception.IPCException;
import com.taobao.aranger.intf.ProcessStateListener;
import com.taobao.aranger.logs.IPCLog;
import com.taobao.aranger.utils.CallbackManager;
import com.taobao.aranger.utils.IPCRecycle;
import com.taobao.aranger.utils.IPCUtils;
import com.taobao.aranger.utils.ReflectUtils;
import com.taobao.aranger.utils.TimeStampGenerator;
import com.taobao.aranger.utils.TypeUtils;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Main class of ARanger
 */

public class ARanger {
    /**
     * Volatile so the double-checked locking in getContext publishes the context safely; once
     * non-null it is never replaced.
     */
    private static volatile Application appContext;

    /**
     *获得一个Service的动态代理
     *
     * @param componentName 目标服务的ComponentName，ARanger将通过ComponentName内的信息构建IPC通道和代理
     * @param interfaceClass 目标服务的接口，用作获取目标服务的方法列表
     * @param params 目标服务的构造参数列，这是一个变参命令，如果包含多个参数，请通过Pair的模式提供给ARanger，
     *               其中Pair的Key对应参数的类，Pair的Value对应对象参数的实例。对应参数在列表中的顺序，将与目标服务中声明的参数一一对应
     *
     * @return T 传递得到的interfaceClass一致的代理实例
     */
    @SafeVarargs
    public static <T> T getService(@NonNull ComponentName componentName, @NonNull Class<T> interfaceClass, Pair<Class<?>, Object> ... params) throws IPCException {
        // Must run before buildProxy: with an empty service name, buildProxy reads the
        // annotation's value without a null check, and checkService guarantees a non-empty
        // annotation.
        checkService(componentName, "", interfaceClass);
        // An empty method name makes the service wrapper type 0 and leaves the method wrapper
        // unnamed.
        return buildProxy(componentName, "", interfaceClass, "", params);
    }

    @SafeVarargs
    private static <T> T buildProxy(ComponentName componentName, String serviceName,
                                    Class<T> interfaceClass, String methodName, Pair<Class<?>, Object> ... params) throws IPCException {
        // This Uri picks the channel to send on; the Uri the proxy finally uses is read back from
        // the call.
        final Uri remoteProviderUri = IPCUtils.getProviderUri(componentName);

        ServiceName annotationServiceName = interfaceClass.getAnnotation(ServiceName.class);

        // Type is 0 for an empty method name (getService) and 1 otherwise (getServiceInstance
        // passes "getInstance").
        ServiceWrapper serviceWrapper = ServiceWrapper.obtain()
                .setTimeStamp(TimeStampGenerator.getTimeStamp())
                .setServiceInterfaceClass(interfaceClass)
                .setServiceName(TextUtils.isEmpty(serviceName) ? annotationServiceName.value() : serviceName)
                .setType((TextUtils.isEmpty(methodName)) ? 0 : 1);

        ParameterWrapper[] parameterWrappers;
        // params is null only when a caller passes an explicit null array; an empty argument list
        // gives a zero-length array.
        if (params == null) {
            parameterWrappers = new ParameterWrapper[0];
        } else {
            parameterWrappers = new ParameterWrapper[params.length];
            for (int i = 0; i < params.length; i++) {
                // Every Pair and its class are required because the class name is what identifies
                // the parameter to the remote side.
                if (params[i] == null || params[i].first == null) {
                    throw new IPCException(36, "the Pair and parameter class can't not be null!");
                }
                Class<?> clazz = params[i].first;
                Object paramObject = params[i].second;
                // A null value is allowed, but a non-null one must fit the declared class:
                // Pair(String.class, 5) fails because Integer is not assignable to String.
                if (paramObject != null && !clazz.isAssignableFrom(paramObject.getClass())) {
                    throw new IPCException(41, "the parameter object " + paramObject.getClass().getName()
                            + " is not the instance of the " + clazz.getName() + ", please check if you Pair's value are correct!");
                }
                // Callback interfaces are not sent as data; the remote side gets the class name,
                // this process's client service binder and a tag to call back through.
                if (clazz.isInterface() && clazz.getAnnotation(Callback.class) != null) {
                    String uniqueParamTag = TimeStampGenerator.getTimeStamp();
                    if (paramObject != null) {
                        parameterWrappers[i] = ParameterWrapper
                                .obtain()
                                .setParameterName(clazz.getName())
                                .setClientServiceBinder(ClientServiceProvider.getClientService())
                                .setTimeStamp(new StringBuilder(uniqueParamTag).append(";")
                                        .append(paramObject.hashCode()).toString());
                        // The object is registered under the bare timestamp, while the sent tag
                        // also carries ";" and the object's hashCode.
                        CallbackManager.getInstance().addCallback(uniqueParamTag, paramObject, false);
                    } else {
                        // A null callback sends only the interface name, with no binder or tag.
                        parameterWrappers[i] = ParameterWrapper
                                .obtain()
                                .setParameterName(clazz.getName());
                    }
                } else if (Context.class.isAssignableFrom(clazz)) {
                    parameterWrappers[i] = ParameterWrapper
                            .obtain()
                            .setParameterName(Context.class.getName());
                } else {
                    // Ordinary parameters carry the object itself as data; a null value sends just
                    // the class name.
                    if (paramObject != null) {
                        parameterWrappers[i] = ParameterWrapper
                                .obtain()
                                .setParameterName(clazz.getName())
                                .setData(paramObject);
                    } else {
                        parameterWrappers[i] = ParameterWrapper
                                .obtain()
                                .setParameterName(clazz.getName());
                    }
                }
            }
        }

        MethodWrapper methodWrapper = (TextUtils.isEmpty(methodName)) ? MethodWrapper.obtain() : MethodWrapper.obtain().setMethodName(methodName);

        // The context is obtained through getContext, which initializes it lazily when it has
        // not been set yet.
        Call call = Call.obtain()
                .setVoid(true)
                .setIsSameApp(getContext().getPackageName().equals(componentName.getPackageName()))
                .setServiceWrapper(serviceWrapper)
                .setMethodWrapper(methodWrapper)
                .setParameterWrappers(parameterWrappers)
                .setRemoteProviderUri(remoteProviderUri);

        // The service wrapper and provider Uri are read back from the call after sending, so
        // whatever send leaves in the call is what the proxy uses.
        ChannelManager.getChannel(remoteProviderUri).send(call);

        serviceWrapper = call.getServiceWrapper();
        Uri responseProviderUri = call.getRemoteProviderUri();

        // The proxy implements only the service interface, loaded by that interface's class
        // loader, and hands every invocation to MethodInvocationHandler along with the same-app
        // flag.
        T proxy = (T) Proxy.newProxyInstance(
                serviceWrapper.getServiceInterfaceClass().getClassLoader(),
                new Class[]{serviceWrapper.getServiceInterfaceClass()},
                new MethodInvocationHandler(serviceWrapper, responseProviderUri, call.isSameApp()));

        // Registration is keyed by the response Uri and the service wrapper's timestamp.
        IPCRecycle.getInstance().register(responseProviderUri, proxy, serviceWrapper.getTimeStamp());

        return proxy;
    }

    /**
     * 获得一个Service单例方法的代理
     * @param componentName 目标服务的ComponentName，ARanger将通过ComponentName内的信息构建IPC通道和代理
     * @param instanceClass 目标服务的单例接口
     * @param params 目标服务的单例方法的参数列，这是一个变参命令，如果包含多个参数，请通过Pair的模式提供给ARanger，
     *               其中Pair的Key对应参数的类，Pair的Value对应对象参数的实例。对应参数在列表中的顺序，将与目标服务中声明的参数一一对应
     * @return 目标服务单例对应的ARanger中的代理对象
     */
    @SafeVarargs
    public static <T> T getServiceInstance(@NonNull ComponentName componentName, @NonNull Class<T> instanceClass, Pair<Class<?>, Object> ... params) throws IPCException {
        // Same path as getService, except the method name "getInstance" marks the call as a
        // singleton lookup.
        checkService(componentName, "", instanceClass);
        return buildProxy(componentName, "", instanceClass, "getInstance", params);
    }

    /**
     * Double-checked locking: the first caller tries ActivityThread directly, then through
     * reflection, logging rather than throwing on either failure; later callers return the cached
     * value without locking.
     */
    public static Context getContext() {
        if (appContext == null) {
            synchronized (ARanger.class) {
                if (appContext == null) {
                    // Try the usual way first
                    try {
                        ActivityThread activityThread = ActivityThread.currentActivityThread();
                        if (activityThread != null) {
                            appContext = activityThread.getApplication();
                        }
                    } catch (Exception e) {
                        IPCLog.error("ARanger", "[getContext][currentActivityThread]", e);
                    }
                    if (appContext == null) {
                        // The usual way to obtain appContext just failed, try out a hack
                        try {
                            Method currentMethod = ReflectUtils.getHideMethod(ActivityThread.class, "currentActivityThread");
                            Method getApplicationMethod = ReflectUtils.getHideMethod(ActivityThread.class, "getApplication");
                            // currentActivityThread is static, so the receiver passed to invoke is
                            // ignored.
                            appContext = (Application) getApplicationMethod.invoke(currentMethod.invoke(ActivityThread.class));
                        } catch (Exception e) {
                            IPCLog.error("ARanger", "[getContext][invoke]", e);
                        }
                    }

                    // Flag 0x2 is ApplicationInfo.FLAG_DEBUGGABLE, so logging runs in release mode
                    // for non-debuggable builds.
                    IPCLog.setReleaseMode(0 == (appContext.getApplicationInfo().flags & 0x2));
                }
            }
        }

        return appContext;
    }

    /**
     * The first context set wins; later calls, or calls after getContext has already found one,
     * change nothing.
     */
    public static void setContext(@NonNull Application application) {
        if (appContext != null) {
            return;
        }

        appContext = application;

        IPCLog.setReleaseMode(0 == (appContext.getApplicationInfo().flags & 0x2));
    }

    /**
     * 判断服务是否可用
     *
     * @param componentName 目标服务的ComponentName，ARanger将通过ComponentName内的信息构建IPC通道和代理
     * @return 返回true表示可用，false表示不可用
     */
    public static boolean isServiceAvailable(ComponentName componentName) {
        // An invalid component name yields false here instead of an exception.
        try {
            TypeUtils.checkComponentName(componentName);
            return IPCUtils.isServiceAvailable(componentName);
        } catch (IPCException e) {
            return false;
        }
    }

    /**
     * To register a callback listener to detect state changes from the new target process started by the app.
     *
     * @param processStateListener 需要ARanger接收进程状态变化回调的listener
     */
    public static void registerProcessStateListener(@NonNull ProcessStateListener processStateListener) {
        CallbackManager.getInstance().registerProcessStateListener(processStateListener);
    }

    /**
     * Both failures use code 20; the ServiceName check applies only when no explicit service name
     * is given, and the component name is checked last.
     */
    private static void checkService(ComponentName componentName, String serviceName, Class interfaceClass) throws IPCException {
        if (!interfaceClass.isInterface()) {
            throw new IPCException(20, "Only interfaces can be passed as the parameters.");
        }

        if (TextUtils.isEmpty(serviceName)) {
            ServiceName annotationServiceName = (ServiceName) interfaceClass.getAnnotation(ServiceName.class);
            if (annotationServiceName == null || TextUtils.isEmpty(annotationServiceName.value())) {
                throw new IPCException(20, "the interfaces must have ServiceName annotation.");
            }
        }
        TypeUtils.checkComponentName(componentName);
    }
}
