/*
 * Client side for getting proxies to services in another process. getService and getInstance check
 * that the class is an interface with a service name, then createProxy wraps service, method and
 * parameters into a Call, connects it through the channel for the provider's Uri, and returns a
 * dynamic proxy whose invocation handler holds the service wrapper and Uri. The application is
 * shared static state, set once by setContext or looked up lazily by getContext. createProxy reads
 * the field directly, so one of those two must run before any proxy is created.
 */
package unnamed;

import android.app.ActivityThread;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.taobao.aranger.annotation.type.Callback;
import com.taobao.aranger.annotation.type.ServiceName;
import com.taobao.aranger.core.entity.Call;
import com.taobao.aranger.core.handler.invoc.MethodInvocationHandler;
import com.taobao.aranger.core.ipc.provider.ClientServiceProvider;
import com.taobao.aranger.core.wrapper.MethodWrapper;
import com.taobao.aranger.core.wrapper.ParameterWrapper;
import com.taobao.aranger.core.wrapper.ServiceWrapper;
import com.taobao.aranger.exception.IPCException;
import com.taobao.aranger.intf.ProcessStateListener;
import com.taobao.aranger.utils.CallbackManager;
import com.taobao.aranger.utils.IPCRecycle;
import com.taobao.aranger.utils.ReflectUtils;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class IpcServiceClient {

    /**
     * Volatile so the double-checked lookup in getContext publishes the instance safely; once
     * non-null it is never replaced.
     */
    private static volatile Application application;

    /**
     * 提供服务地址，让外部拿到跨进程对象
     *
     * @param componentName 服务提供方的ComponentName
     * @param service       服务接口类
     * @param parameters    构造该服务的参数
     * @param <T>           服务接口泛型
     * @return 跨进程代理对象
     */
    @SafeVarargs
    public static <T> T getService(@NonNull ComponentName componentName, @NonNull Class<T> service,
                                   Pair<Class<?>, Object>... parameters) throws IPCException {
        /* 检查ServiceName是否正确 */
        checkServiceInterface(componentName, "", service);
        // An empty service name makes createProxy use the @ServiceName value; an empty method name
        // gives wrapper type 0.
        return createProxy(componentName, "", service, "", parameters);
    }

    /**
     * 根据服务地址信息创建跨进程对象
     *
     * @param componentName 服务所在组件
     * @param serviceName   服务名
     * @param service       服务接口类
     * @param methodName    方法名
     * @param parameters    方法参数
     * @param <T>           接口类型
     * @return 返回代理对象
     */
    @SafeVarargs
    private static <T> T createProxy(ComponentName componentName, String serviceName, Class<T> service,
                                     String methodName, Pair<Class<?>, Object>... parameters) throws IPCException {
        // Provider Uri derived from the component; it selects the channel and keys the recycle
        // pool.
        Uri uri = com.taobao.aranger.utils.a_2.d(componentName);
        ServiceName serviceNameAnnotation = service.getAnnotation(ServiceName.class);
        // checkServiceInterface has already ensured the annotation exists with a non-empty value,
        // so the fallback to it cannot hit null.
        ServiceWrapper serviceWrapper = ServiceWrapper.obtain()
                .setTimeStamp(TimeStampGenerator.getTimeStamp())
                .setServiceInterfaceClass(service)
                .setServiceName(TextUtils.isEmpty(serviceName) ? serviceNameAnnotation.value() : serviceName)
                .setType(TextUtils.isEmpty(methodName) ? 0 : 1);
        ParameterWrapper[] parameterWrapperSet;
        // A caller passing an explicit null array gets an empty parameter list rather than an
        // error.
        if (parameters == null) {
            parameterWrapperSet = new ParameterWrapper[0];
        } else {
            parameterWrapperSet = new ParameterWrapper[parameters.length];
            for (int i = 0; i < parameters.length; i++) {
                /* 参数校验 */
                if (parameters[i] == null || parameters[i].first == null) {
                    throw new IPCException(36, "the Pair and parameter class can't not be null!");
                }
                Class parameterClass = parameters[i].first;
                Object parameterObject = parameters[i].second;
                // The value must be an instance of its declared class: Pair(Runnable.class, "x")
                // fails with code 41 because String is not a Runnable.
                if (parameterObject != null && !parameterClass.isAssignableFrom(parameterObject.getClass())) {
                    throw new IPCException(41, "the parameter object " +
                            parameterObject.getClass().getName() + " is not the instance of the "
                            + parameterClass.getName() + ", please check if you Pair's value are correct!");
                }
                // Callback interfaces are not sent as data: a non-null callback sends the client
                // binder and a "timestamp;hashCode" token (timestamp T and hashCode 42 give
                // "T;42"), and is registered with CallbackManager under the same timestamp.
                if (parameterClass.isInterface() && parameterClass.getAnnotation(Callback.class) != null) {
                    String callbackTimeStamp = TimeStampGenerator.getTimeStamp();
                    if (parameterObject != null) {
                        parameterWrapperSet[i] = ParameterWrapper.obtain()
                                .setParameterName(parameterClass.getName())
                                .setClientServiceBinder(ClientServiceProvider.getClientService())
                                .setTimeStamp(StringConcat.a(callbackTimeStamp, ";").append(parameterObject.hashCode()).toString());
                        CallbackManager.d().b(callbackTimeStamp, parameterObject, false);
                    } else {
                        parameterWrapperSet[i] = ParameterWrapper.obtain()
                                .setParameterName(parameterClass.getName());
                    }
                } else if (Context.class.isAssignableFrom(parameterClass)) {
                    // Context只传递类名，不传递实例
                    parameterWrapperSet[i] = ParameterWrapper.obtain().setParameterName(Context.class.getName());
                } else {
                    // Ordinary parameters carry their object as data; a null value sends only the
                    // class name.
                    if (parameterObject != null) {
                        parameterWrapperSet[i] = ParameterWrapper.obtain()
                                .setParameterName(parameterClass.getName())
                                .setData(parameterObject);
                    } else {
                        parameterWrapperSet[i] = ParameterWrapper.obtain()
                                .setParameterName(parameterClass.getName());
                    }
                }
            }
        }
        // Without a method name the wrapper is left with no name set.
        MethodWrapper methodWrapper = (TextUtils.isEmpty(methodName)) ? MethodWrapper.obtain() :
                MethodWrapper.obtain().setMethodName(methodName);
        // Marked void, and same-app when the application's package equals the component's package;
        // this read throws if no application has been set.
        Call call = Call.obtain()
                .setVoid(true)
                .setIsSameApp(application.getPackageName().equals(componentName.getPackageName()))
                .setServiceWrapper(serviceWrapper)
                .setMethodWrapper(methodWrapper)
                .setParameterWrappers(parameterWrapperSet)
                .setRemoteProviderUri(uri);
        // The service wrapper and Uri are read back from the call after connect, so the proxy is
        // built from whatever connect leaves on the call.
        IpcChannelRegistry.getUriChannel(uri).connect(call);
        ServiceWrapper serviceId = call.getServiceWrapper();
        Uri remoteUri = call.getRemoteProviderUri();
        // 创建代理对象
        Object proxy = Proxy.newProxyInstance(serviceId.getServiceInterfaceClass().getClassLoader(),
                new Class[]{serviceId.getServiceInterfaceClass()}, new MethodInvocationHandler(serviceId, remoteUri, call.isSameApp()));
        // 将代理对象与ServiceId一起加入到回收池中
        IPCRecycle.b().c(remoteUri, proxy, serviceId.getTimeStamp());
        // Unchecked cast, but the proxy implements exactly the interface class passed in as
        // service, so it matches T.
        return (T) proxy;
    }

    /**
     * 通过getInstance方法获取服务的跨进程对象
     *
     * @param componentName 服务提供方的ComponentName
     * @param service       服务接口类
     * @param parameters    构造该服务真正实现类的参数
     * @param <T>           服务接口泛型
     * @return 跨进程代理对象
     */
    @SafeVarargs
    public static <T> T getInstance(@NonNull ComponentName componentName, @NonNull Class<T> service,
                                    Pair<Class<?>, Object>... parameters) throws IPCException {
        /* 检查ServiceName是否正确 */
        checkServiceInterface(componentName, "", service);
        return createProxy(componentName, "", service, "getInstance", parameters);
    }

    /**
     * Double-checked locking: tries the direct ActivityThread call first and falls back to
     * reflection on its hidden methods only if the first leaves the application null; each failure
     * is logged, not thrown.
     */
    public static Context getContext() {
        if (application == null) {
            synchronized (IpcServiceClient.class) {
                if (application == null) {
                    try {
                        Object object = ActivityThread.currentActivityThread();
                        if (object != null) {
                            application = ((ActivityThread)object).getApplication();
                        }
                    } catch (Exception e) {
                        IpcLog.error("o0","[getContext][currentActivityThread]",e);
                    }
                    // 直接调用失败时通过反射获取
                    if (application == null) {
                        try {
                            Method currentActivityThreadMethod = ReflectUtils.getHideMethod(ActivityThread.class, "currentActivityThread");
                            Method getApplicationMethod = ReflectUtils.getHideMethod(ActivityThread.class, "getApplication");
                            Object activityThreadObject = currentActivityThreadMethod.invoke(ActivityThread.class);
                            application = (Application) getApplicationMethod.invoke(activityThreadObject);
                        } catch (Exception e) {
                            IpcLog.error("o0", "[getContext][invoke]", e);
                        }
                    }
                    // Tests the FLAG_DEBUGGABLE bit: a debuggable app turns release mode off, any
                    // other turns it on.
                    boolean isDebuggable = (0 != (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
                    IpcLog.setReleaseMode(!isDebuggable);
                }
            }
        }
        return application;
    }

    /**
     * 设置应用上下文
     *
     * @param application 应用的application
     */
    public static void setContext(@NonNull Application application) {
        // First application wins; later calls, even with a different application, are ignored and
        // leave the log mode as it was.
        if (IpcServiceClient.application != null) {
            return;
        }
        IpcServiceClient.application = application;
        boolean isDebuggable = (0 != (IpcServiceClient.application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        IpcLog.setReleaseMode(!isDebuggable);
    }

    /**
     * 服务是否存在判断
     *
     * @param componentName 服务组件
     * @return 服务是否存在
     */
    public static boolean isServiceAvailable(ComponentName componentName) {
        // Any IPCException from either call yields false instead of propagating.
        try {
            com.taobao.aranger.utils.f.k(componentName);
            return com.taobao.aranger.utils.a_2.c(componentName);
        } catch (IPCException e) {
            return false;
        }
    }

    /**
     * 远程进程存活状态监听
     *
     * @param processStateListener 监听实现
     */
    public static void addProcessStateListener(@NonNull ProcessStateListener processStateListener) {
        CallbackManager.d().e(processStateListener);
    }

    private static void checkServiceInterface(ComponentName componentName, String serviceName, Class service) throws IPCException {
        if (!service.isInterface()) {
            throw new IPCException(20, "Only interfaces can be passed as the parameters.");
        }
        if (TextUtils.isEmpty(serviceName)) {
            ServiceName serviceNameAnnotation = (ServiceName) service.getAnnotation(ServiceName.class);
            if (serviceNameAnnotation == null || TextUtils.isEmpty(serviceNameAnnotation.value())) {
                throw new IPCException(20, "the interfaces must have ServiceName annotation.");
            }
        }
        // The component goes through the same check isServiceAvailable uses; if it throws, no
        // proxy is built.
        com.taobao.aranger.utils.f.k(componentName);
    }

}
