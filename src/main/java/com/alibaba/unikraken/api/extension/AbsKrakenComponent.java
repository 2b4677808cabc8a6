/*
 * Base class for UI components that are driven from the Flutter side. On init it stores the host
 * and uses reflection to scan public methods for JSMethod and KrakenComponentProp annotations,
 * building a table from name to Invoker. setProperty, setStyle and removeProperty find the Invoker
 * for a name and hand a one-element argument list to MethodDispatcher; the JSContext they pass is
 * a placeholder and the callback ignores any result. invokeHostMethod and getHostContext go the
 * other way, to the host given to init. Subclasses supply view creation and the attach and detach
 * hooks.
 */
package com.alibaba.unikraken.api.extension;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.unikraken.api.annotation.JSMethod;
import com.alibaba.unikraken.api.annotation.KrakenComponentProp;
import com.alibaba.unikraken.api.annotation.MethodDispatcher;
import com.alibaba.unikraken.api.annotation.ReflectInvoker;
import com.alibaba.unikraken.api.call.JSCallbackFactory;
import com.alibaba.unikraken.api.inter.IKrakenComponentHost;
import com.alibaba.unikraken.api.inter.IKrakenObject;
import com.alibaba.unikraken.api.inter.Invoker;
import com.alibaba.unikraken.api.inter.JSCallback;
import com.alibaba.unikraken.api.inter.JSContext;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.KrakenLog;

/**
 * 使用{@link MethodDispatcher#dispatch}的反射调用
 * <p>
 * 主要的功能：生成UI组件的Flutter侧的对象
 */
public abstract class AbsKrakenComponent implements IKrakenObject {
    public static final String TAG = "AbsKrakenComponent";
    /**
     * Name-to-Invoker table. It stays null until a scan finishes, which is what the lazy getters
     * check.
     */
    Map<String, Invoker> methods;
    Class componentClass = getClass();

    private IKrakenComponentHost host;

    /**
     * Must run before invokeHostMethod or getHostContext can reach a host. A scan failure is
     * printed and swallowed, so init still completes.
     */
    public final void init(IKrakenComponentHost host) {
        this.host = host;
        try {
            loadMethods();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void loadMethods() {
        HashMap<String, Invoker> methodsMap = new HashMap<>();
        try {
            // getMethods includes public inherited methods, so the annotated setProperty,
            // removeProperty and setStyle below are registered under their own names as well.
            for (Method m : componentClass.getMethods()) {
                Annotation[] arr = m.getDeclaredAnnotations();
                for (Annotation an : arr) {
                    if (an == null) {
                        continue;
                    }
                    if (an instanceof JSMethod) {
                        JSMethod jsMethod = (JSMethod) an;
                        // An alias of "_" keeps the Java method name. Any other alias replaces it,
                        // so alias "play" on a method doPlay registers "play".
                        String name = "_".equals(jsMethod.alias()) ? m.getName() : jsMethod.alias();
                        // HashMap.put overwrites, so a later method with the same name replaces an
                        // earlier one. Reflection order is unspecified, so which one survives is
                        // not fixed. The break stops scanning this method's annotations after a
                        // JSMethod.
                        methodsMap.put(name, new ReflectInvoker(m, jsMethod.uiThread()));
                        break;
                    } else if (an instanceof KrakenComponentProp) {
                        KrakenComponentProp prop = (KrakenComponentProp) an;
                        // There is no break here, so a method can be registered under several
                        // property names. It passes true where JSMethod entries pass their
                        // uiThread flag.
                        methodsMap.put(prop.name(), new ReflectInvoker(m, true));
                    }
                }
            }
        } catch (Throwable e) {
            // After a failure the map filled so far is still published below.
            KrakenLog.log("[KrakenModuleManager] extractMethodNames:", e);
        }
        methods = methodsMap;
    }

    /**
     * Falls back to a scan when init was never called, so the result is never built from a null
     * table.
     */
    public String[] getMethods() {
        if (methods == null) {
            loadMethods();
        }
        Set<String> names = methods.keySet();
        return names.toArray(new String[names.size()]);
    }

    /**
     * Returns null for a name that no annotation registered.
     */
    public Invoker getMethodInvoker(String name) {
        if (methods == null) {
            loadMethods();
        }
        return methods.get(name);
    }

    /**
     * With no host, a non-null callback still gets an answer of null, so the caller is not left
     * waiting.
     */
    protected final void invokeHostMethod(String method, List<Object> params, JSCallback callback) {
        if (host != null) {
            host.invokeMethod(method, params, callback);
        } else if (callback != null) {
            callback.invoke(null);
        }
    }

    /**
     * UI组件的属性设置会进入这里，然后通过JSMethod进行分发
     *
     * @param property 属性名
     * @param value    属性值
     */
    @JSMethod
    public final void setProperty(String property, Object value) {
        // Because this method is annotated, it is also reachable by name through callMethod with
        // two params. For example, setProperty("src", "a.mp4") finds the Invoker registered by
        // KrakenComponentProp(name = "src") and dispatches it with ["a.mp4"].
        KrakenLog.log(TAG, "setProperty property[" + property + "] value[" + value + "]");
        Invoker inv = getMethodInvoker(property);
        ArrayList<Object> list = new ArrayList<>();
        list.add(value);
        try {
            // The JSContext ignores scripts and returns null for its id and url. The wrapped
            // callback discards whatever the target method returns.
            MethodDispatcher.dispatch(this, inv, list, new JSContext() {
                @Override
                public void evaluateScript(String script) {
                }

                @Override
                public String getContextId() {
                    return null;
                }

                @Override
                public String getUrl() {
                    return null;
                }
            }, JSCallbackFactory.getInstance().wrap(new JSCallback() {
                @Override
                public void invoke(Object data) {

                }

                @Override
                public void invokeAndKeepAlive(Object data) {

                }
            }));
        } catch (Throwable e) {
            // Failures are printed and swallowed, so one bad property does not throw into the
            // caller.
            e.printStackTrace();
        }
    }

    /**
     * remove掉属性的时候会调用这个方法
     */
    @JSMethod
    public final void removeProperty(String property) {
        KrakenLog.log("DemoComponent", "removeProperty property[" + property + "]");
        Invoker inv = getMethodInvoker(property);
        ArrayList<Object> list = new ArrayList<>();
        // Removal reuses the same setter and passes a single null as the value.
        list.add(null);
        try {
            MethodDispatcher.dispatch(this, inv, list, new JSContext() {
                @Override
                public void evaluateScript(String script) {

                }

                @Override
                public String getContextId() {
                    return null;
                }

                @Override
                public String getUrl() {
                    return null;
                }
            }, JSCallbackFactory.getInstance().wrap(new JSCallback() {
                @Override
                public void invoke(Object data) {

                }

                @Override
                public void invokeAndKeepAlive(Object data) {

                }
            }));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * JS层调用组件样式改变的时候，会经由此方法分发到对应的具体方法
     *
     * @param style 需要改变的style属性
     * @param value 需要改变的属性对应的数据
     */
    @JSMethod
    public final void setStyle(String style, Object value) {
        KrakenLog.log(TAG, "setStyle property[" + style + "] value[" + value + "]");
        // Style names are looked up in the same table as properties. A style therefore needs a
        // JSMethod or KrakenComponentProp entry with that exact name.
        Invoker inv = getMethodInvoker(style);
        ArrayList<Object> list = new ArrayList<>();
        list.add(value);
        try {
            MethodDispatcher.dispatch(this, inv, list, new JSContext() {
                @Override
                public void evaluateScript(String script) {

                }

                @Override
                public String getContextId() {
                    return null;
                }

                @Override
                public String getUrl() {
                    return null;
                }
            }, JSCallbackFactory.getInstance().wrap(new JSCallback() {
                @Override
                public void invoke(Object data) {

                }

                @Override
                public void invokeAndKeepAlive(Object data) {

                }
            }));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Nullable
    protected final Context getHostContext() {
        // Returns null when there is no host or when the host throws.
        Context c = null;
        if (host != null) {
            try {
                c = host.getComponentHostContext();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return c;
    }

    /**
     * UI组件释放时会调用这里
     */
    public final void dispose() {
    }

    /**
     * 创建Flutter侧的展示的View
     */
    public abstract View initView(Context context, Object params);

    /**
     * 当View绑定到KrakenElement的时候调用，用于生命周期回调
     */
    public abstract void onAttachViewToKraken();

    /**
     * 当View和KrakenElement分离的时候调用，用于生命周期回调
     */
    public abstract void onDetachViewFromKraken();
}
