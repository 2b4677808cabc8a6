/*
 * Routes method-channel calls from the Dart side to named native modules and sends each module's
 * answer back through the channel reply. The constructor rejects a null messenger or engine. It
 * then registers the built-in navigation module and merges in modules from ModuleProviders, so
 * every later step works on one shared name-to-module map. onMethodCall picks the module by the
 * channel method name and reads the module method, page url and context id from the first three
 * arguments. It hands the remaining arguments to MethodDispatcher with a callback that replies on
 * the main thread. The protected init, bundle-loading and dispose steps and the lifecycle
 * callbacks each walk that map, logging and skipping any module that throws.
 */
package com.alibaba.unikraken.basic.base.module;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.unikraken.api.annotation.MethodDispatcher;
import com.alibaba.unikraken.api.call.JSCallbackFactory;
import com.alibaba.unikraken.api.extension.AbsKrakenModule;
import com.alibaba.unikraken.api.inter.IKrakenHost;
import com.alibaba.unikraken.api.inter.IKrakenLifecycle;
import com.alibaba.unikraken.api.inter.Invoker;
import com.alibaba.unikraken.api.inter.JSCallback;
import com.alibaba.unikraken.api.inter.JSContext;
import com.alibaba.unikraken.basic.common.nav.KrakenNavModule;
import com.taobao.kraken.KrakenEngine;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BundleModuleLoader;
import unnamed.ModuleProviders;

public class KrakenModuleDispatcher implements IKrakenLifecycle, MethodChannel.MethodCallHandler {

    /**
     * Passed to BundleModuleLoader in initBundleModules; the constructor guarantees it is
     * non-null.
     */
    private final BinaryMessenger messenger;
    private final KrakenEngine engine;
    /**
     * May be null; it is handed unchanged to each module's init.
     */
    @Nullable
    private IKrakenHost host;

    /**
     * Keyed by module name. registerModule keeps the first entry for a name, but
     * loadProvidedModules uses putAll, so a provider module named "nav" replaces the built-in
     * KrakenNavModule. Iteration order across modules is not defined, because this is a HashMap.
     */
    private Map<String, AbsKrakenModule> modules = new HashMap<>();


    public KrakenModuleDispatcher(@Nullable BinaryMessenger messenger,
                                   @Nullable KrakenEngine engine, @Nullable IKrakenHost host) {
        // Both checks lead to the same exception, so the message does not say which argument was
        // null.
        if (messenger == null || engine == null) {
            throw new IllegalArgumentException("flutter engine must not be null!");
        }

        this.messenger = messenger;
        this.engine = engine;
        this.host = host;

        // Built-ins go in first and provider modules are merged after them, which is why a
        // provider module overrides a built-in of the same name.
        registerBuiltinModules();
        loadProvidedModules();
    }

    // 注册内置模块(框架层模块)
    private void registerBuiltinModules() {
        // global module: nav
        registerModule(KrakenNavModule.NAME, new KrakenNavModule());
    }

    // 加载外部提供的模块
    private void loadProvidedModules() {
        // load module provider
        if (ModuleProviders.moduleProvider() != null) {
            // Any throwable from the provider is printed and ignored, and the dispatcher is still
            // built with the built-in modules only.
            try {
                Map<String, AbsKrakenModule> providerModules = ModuleProviders.moduleProvider().createModules();
                if (providerModules != null && !providerModules.isEmpty()) {
                    // A null or empty map from the provider adds nothing.
                    modules.putAll(providerModules);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 注册模块(去重)
     */
    private void registerModule(String name, AbsKrakenModule module) {
        // 去重. 先注册的有效
        if (!this.modules.containsKey(name)) {
            this.modules.put(name, module);
        }
    }

    /**
     * Calls init(host) on every module currently in the map, with a separate try for each so one
     * failure does not stop the rest. If this runs after initBundleModules, it also reaches the
     * bundle modules that method already initialized.
     */
    protected void initModules() {
        try {
            for (Map.Entry<String, AbsKrakenModule> module : this.modules.entrySet()) {
                try {
                    module.getValue().init(this.host);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // 加载所有Bundle中的模块.
    protected void initBundleModules() {
        try {
            // If load throws or returns null, the outer catch logs it and no bundle module is
            // added.
            Map<String, AbsKrakenModule> bundleModules = BundleModuleLoader.load(messenger);
            for (Map.Entry<String, AbsKrakenModule> entry : bundleModules.entrySet()) {
                try {
                    String name = entry.getKey();
                    AbsKrakenModule module = entry.getValue();
                    // init runs before registration, so a bundle module whose name is already
                    // taken is still initialized. It is then left out of the map, and so out of
                    // dispatch, dispose and lifecycle forwarding.
                    module.init(this.host);
                    registerModule(name, module);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls dispose on each module and logs failures. The map is not cleared, so onMethodCall can
     * still reach the modules afterwards.
     */
    protected void disposeModules() {
        for (Map.Entry<String, AbsKrakenModule> module : this.modules.entrySet()) {
            try {
                module.getValue().dispose();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 方法调用分发.
     * arguments[0] 为模块方法名, arguments[1] 为url, arguments[2] 为contextId, 其余为方法参数.
     *
     * @param call   A string method identifier, and any needed arguments.
     * @param result A callback for returning a response to the caller.
     */
    // NOTE: 核心逻辑
    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull final MethodChannel.Result result) {
        // The channel method name selects the module. An empty or unknown name is answered with
        // notImplemented.
        String method = call.method;
        // in global module list
        if (!TextUtils.isEmpty(method) && this.modules.containsKey(method)) {
            List arguments = (List) call.arguments;
            final AbsKrakenModule module = this.modules.get(method);
            if (module != null) {
                // Null arguments, or fewer than three entries, throw inside this try and are
                // answered with error code "failed". Exceptions raised by the module method itself
                // are logged in invokeModuleMethod and also answered with "failed".
                try {
                    // map to JS side arguments
                    final String jsMethod = (String) arguments.get(0);
                    // url of dart side.
                    final String url = (String) arguments.get(1);
                    final String contextId = (String) arguments.get(2);

                    invokeModuleMethod(module, method, jsMethod, arguments, new JSContext() {

                        @Override
                        public String getUrl() {
                            return url;
                        }

                        @Override
                        public String getContextId() {
                            return contextId;
                        }

                        @Override
                        // NOTE: 没用到
                        public void evaluateScript(String script) {
                        }

                    }, new JSCallback() {

                        // Answers the channel reply with success. The Flutter result is answered
                        // on the platform main thread, so a call from another thread is posted to
                        // the main looper instead of replying directly.
                        @Override
                        public void invoke(final Object ret) {
                            try {
                                if (Looper.myLooper() != Looper.getMainLooper()) {
                                    // The handler is created on first use and kept in the shared
                                    // mainHandler field for later replies.
                                    if ( mainHandler == null) {
                                        mainHandler = new Handler(Looper.getMainLooper());
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // Exceptions thrown while replying are only printed,
                                                // so the module never sees them.
                                                result.success(ret);
                                            } catch (Throwable e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                } else {
                                    result.success(ret);
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }

                        // Follows the same reply path as invoke, but builds a new main-looper
                        // Handler on each call instead of reusing mainHandler. It also wraps the
                        // direct reply in its own try.
                        @Override
                        public void invokeAndKeepAlive(final Object ret) {
                            try {
                                if (Looper.myLooper() != Looper.getMainLooper()) {
                                    Handler handler = new Handler(Looper.getMainLooper());
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                result.success(ret);
                                            } catch (Throwable e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                } else {
                                    try {
                                        result.success(ret);
                                    } catch (Throwable e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch ( Throwable e) {
                    // Replies with error code "failed" and the exception message. For exceptions
                    // rethrown by invokeModuleMethod, this message equals that of the original
                    // cause.
                    result.error("failed", e.getMessage(), null);
                }
            }

        } else {
            result.notImplemented();
        }
    }

    /**
     * Set lazily by invoke and reused across all calls that arrive off the main thread.
     */
    private Handler mainHandler;

    /**
     * Looks up the invoker for the module method name and collects the call parameters. It then
     * lets MethodDispatcher run the method with the page context and a factory-wrapped callback.
     */
    private void invokeModuleMethod(@NonNull AbsKrakenModule module, @NonNull String moduleName, @NonNull String jsMethod, @Nullable List arguments, @NonNull JSContext jsContext, @NonNull JSCallback callback) {
        // find module method invoker
        Invoker invoker = module.getMethodInvoker(jsMethod);
        // params for invoker
        List params = new ArrayList();
        // arguments在MethodChannel中已经解析出来, 直接取用即可.
        if (arguments != null && arguments.size() > 3) {
            //去掉前三个参数: method, url, contextId
            for (int i = 3; i < arguments.size(); i++) {
                // Example: a 5-entry arguments list gives params [arguments[3], arguments[4]]. A
                // list of 3 or fewer entries, or null, gives an empty params list.
                params.add(arguments.get(i));
            }
        }
        // NOTE: 调用module方法
        try {
            // The callback is wrapped by JSCallbackFactory before the call. An exception here is
            // logged and passed on to the caller, which sends an error reply to the channel.
            MethodDispatcher.invoke(module, invoker, params, jsContext, JSCallbackFactory.getInstance().create(callback));
        } catch (Throwable e) {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Forwards to each module that implements IKrakenLifecycle and skips the rest. It does not
     * call dispose, which is left to disposeModules.
     */
    @Override
    public void onDestroy() {
        for (Map.Entry<String, AbsKrakenModule> entry : this.modules.entrySet()) {
            try {
                AbsKrakenModule module = entry.getValue();
                if (module instanceof IKrakenLifecycle) {
                    ((IKrakenLifecycle)module).onDestroy();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Forwarded only to modules that implement IKrakenLifecycle; a failure in one module is logged
     * and the loop continues.
     */
    @Override
    public void onPause() {
        for (Map.Entry<String, AbsKrakenModule> entry : this.modules.entrySet()) {
            try {
                AbsKrakenModule module = entry.getValue();
                if (module instanceof IKrakenLifecycle) {
                    ((IKrakenLifecycle)module).onPause();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same forwarding rule as onPause, applied to resume.
     */
    @Override
    public void onResume() {
        for (Map.Entry<String, AbsKrakenModule> entry : this.modules.entrySet()) {
            try {
                AbsKrakenModule module = entry.getValue();
                if (module instanceof IKrakenLifecycle) {
                    ((IKrakenLifecycle)module).onResume();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Every lifecycle-aware module receives each activity result; requestCode is not used to
     * choose one.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (Map.Entry<String, AbsKrakenModule> entry : this.modules.entrySet()) {
            try {
                AbsKrakenModule module = entry.getValue();
                if (module instanceof IKrakenLifecycle) {
                    ((IKrakenLifecycle)module).onActivityResult(requestCode, resultCode, data);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
