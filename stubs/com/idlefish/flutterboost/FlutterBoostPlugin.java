// Stand-in for the UI-toolkit page-router library's plugin (com.idlefish.flutterboost): no script side runs, so route replies are passed straight on.
package com.idlefish.flutterboost;

import java.util.LinkedList;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

public class FlutterBoostPlugin implements FlutterPlugin {
    private FlutterBoostDelegate delegate;
    private FlutterPluginBinding binding;
    private FlutterBoostRouteOptions lastRoute;

    public FlutterBoostDelegate getDelegate() {
        if (delegate == null) {
            return new FlutterBoostDelegate() {
                @Override
                public void pushFlutterRoute(FlutterBoostRouteOptions options) {
                    lastRoute = options;
                }
            };
        }
        return delegate;
    }

    public void setDelegate(FlutterBoostDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        this.binding = null;
    }

    /** A push reply arrived: passes it on. */
    public static void a(FlutterBoostPlugin plugin, String routeName, Messages.FlutterRouterApi.Reply<Void> reply, Void v) {
        if (reply != null) {
            reply.reply(null);
        }
    }

    /** A pop reply arrived: passes it on. */
    public static void j(FlutterBoostPlugin plugin, String routeName, Messages.FlutterRouterApi.Reply<Void> reply, Void v) {
        if (reply != null) {
            reply.reply(null);
        }
    }

    /** Removes a listener from its list. */
    public static void b(LinkedList<?> listeners, EventListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    /** A route was removed: runs the waiting callback. */
    public static void l(String uniqueId, Runnable onDone, Void v) {
        if (onDone != null) {
            onDone.run();
        }
    }

    /** An event reply arrived: passes it on. */
    public static void e(FlutterBoostPlugin plugin, String key, String value, Messages.FlutterRouterApi.Reply<Void> reply, Void v) {
        if (reply != null) {
            reply.reply(null);
        }
    }

    /** The foreground reply arrived. */
    public static void n(FlutterBoostPlugin plugin, Void v) {
    }

    /** The background reply arrived. */
    public static void g(FlutterBoostPlugin plugin, Void v) {
    }

    /** The back-press reply arrived. */
    public static void m(FlutterBoostPlugin plugin, Void v) {
    }

    /** The container-show reply arrived. */
    public static void c(FlutterBoostPlugin plugin, String uniqueId, Void v) {
    }

    /** The container-hide reply arrived. */
    public static void f(FlutterBoostPlugin plugin, String uniqueId, Void v) {
    }

    /** The container-destroy reply arrived. */
    public static void i(FlutterBoostPlugin plugin, String uniqueId, Void v) {
    }
}
