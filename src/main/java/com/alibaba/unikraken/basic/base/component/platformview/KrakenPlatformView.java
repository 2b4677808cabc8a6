/*
 * A Flutter PlatformView that hosts one AbsKrakenComponent and passes calls both ways. The
 * constructor reads "type" from the params map, builds the component through ComponentFactory and
 * inits it with this view as host. It then wraps the component's view in a RelativeLayout, replays
 * every params entry through setProperty, and finally attaches to the PlatformBridge and reports
 * the view id. callMethod routes Flutter calls by name to the component's Invoker and answers
 * through MethodChannel.Result. invokeMethod sends component requests to the bridge under this
 * view's id and turns the reply into a JSCallback. dispose detaches from the bridge and disposes
 * the component.
 */
package com.alibaba.unikraken.basic.base.component.platformview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.alibaba.unikraken.api.annotation.MethodDispatcher;
import com.alibaba.unikraken.api.call.JSCallbackFactory;
import com.alibaba.unikraken.api.extension.AbsKrakenComponent;
import com.alibaba.unikraken.api.inter.IKrakenComponentHost;
import com.alibaba.unikraken.api.inter.Invoker;
import com.alibaba.unikraken.api.inter.JSCallback;
import com.alibaba.unikraken.api.inter.JSContext;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.ComponentFactory;

public class KrakenPlatformView implements IKrakenComponentHost, PlatformView {
    /**
     * The view getView returns. It is created even when no component exists.
     */
    private ViewGroup container;
    private int viewId;
    private Object initParams;
    private AbsKrakenComponent component;
    private PlatformBridge bridge;
    private Context context;

    /**
     * The three steps are in separate tries, so a failure in one does not skip the others.
     * Attaching last means the bridge is notified only after the view and the initial properties
     * exist.
     */
    KrakenPlatformView(PlatformBridge bridge, Context context, int viewId, Object params) {
        this.viewId = viewId;
        this.context = context;
        this.initParams = params;
        this.bridge = bridge;

        try {
            // A params value that is null or not a Map, or a "type" that is not a String, throws
            // here. That leaves component null and the container empty.
            String krakenType = (String) ((Map) params).get("type");
            createComponent(krakenType, (Map<String, Object>) params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            initComponentView(context, params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            attachBridge(bridge);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void createComponent(String type, Map<String, Object> params) {
        try {
            this.component = ComponentFactory.create(type);
            if (this.component != null) {
                // Registers this view as the component's host, so the component's invokeHostMethod
                // calls go to invokeMethod below.
                this.component.init(this);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void attachBridge(PlatformBridge bridge) {
        this.bridge = bridge;
        // If attach throws, the constructor catches it and notifyViewCreated is never sent.
        this.bridge.attach(this);
        try {
            this.bridge.notifyViewCreated(this.getViewId());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void invokeComponentMethod(String method, List params, JSContext context, JSCallback callback) {
        if (this.component == null) {
            return;
        }
        // Params are copied into a fresh list. A null or empty params list gives an empty argument
        // list.
        Invoker inv = this.component.getMethodInvoker(method);
        ArrayList<Object> list = new ArrayList<>();
        if (params != null && params.size() > 0) {
            for (int i = 0; i < params.size(); i++) {
                Object param = params.get(i);
                list.add(param);
            }
        }
        try {
            MethodDispatcher.dispatch(this.component, inv, list, context, JSCallbackFactory.getInstance().wrap(callback));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void initComponentView(Context cxt, Object params) {
        container = new RelativeLayout(cxt);
        if (this.component != null) {
            View componentView = this.component.initView(cxt, params);
            // A view that already has a parent is not added, which leaves the container empty.
            if (componentView != null && componentView.getParent() == null) {
                // The view fills the container and is centered in it.
                RelativeLayout.LayoutParams lllp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                lllp.addRule(RelativeLayout.CENTER_IN_PARENT);
                container.addView(componentView, lllp);
            }

            // The whole map is replayed, "type" included. For example, {type: "video", src:
            // "a.mp4"} calls setProperty("type", "video") and setProperty("src", "a.mp4"). Each
            // entry has its own try, so one failure does not stop the rest.
            if (params instanceof Map) {
                try {
                    Map<String, Object> propsMap = (Map<String, Object>) params;
                    Iterator<Map.Entry<String, Object>> iter = propsMap.entrySet().iterator();
                    while (iter.hasNext()) {
                        try {
                            Map.Entry<String, Object> propsMEntry = iter.next();
                            this.component.setProperty(propsMEntry.getKey(), propsMEntry.getValue());
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    int getViewId() {
        return this.viewId;
    }

    @Override
    public View getView() {
        return container;
    }

    @UiThread
    public void callMethod(String prop, List<Object> params, JSContext jsContext, MethodChannel.Result mcresult) {
        String cmDescription = "CALL method[" + prop + "]";
        if (this.component != null) {
            // Both callback paths answer the same MethodChannel.Result with success.
            this.invokeComponentMethod(prop, params, jsContext, new JSCallback() {
                @Override
                public void invoke(Object data) {
                    mcresult.success(data);
                }

                @Override
                public void invokeAndKeepAlive(Object data) {
                    mcresult.success(data);
                }
            });
        } else {
            // With no component, the Flutter caller gets notImplemented instead of waiting.
            mcresult.notImplemented();
        }
    }

    @Override
    public void onFlutterViewAttached(@NonNull View view) {
        if (this.component != null) {
            try {
                this.component.onAttachViewToKraken();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFlutterViewDetached() {
        if (this.component != null) {
            try {
                this.component.onDetachViewFromKraken();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onInputConnectionLocked() {

    }

    @Override
    public void onInputConnectionUnlocked() {

    }

    @Override
    public void dispose() {
        // Cleared first, so getComponentHostContext returns null after dispose.
        this.context = null;
        if (this.bridge != null) {
            this.bridge.detach(this);
        }
        if (this.component != null) {
            try {
                this.component.dispose();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String toString() {
        return "Component{id=" + this.viewId + ", initParams=" + this.initParams + "}";
    }

    @Override
    public Context getComponentHostContext() {
        return this.context;
    }

    @Override
    public void invokeMethod(String method, List<Object> params, JSCallback callback) {
        // With no bridge, the callback is never called.
        if (this.bridge != null) {
            // The view id is used as the request id, so the bridge can tell which view is calling.
            int reqId = this.getViewId();
            this.bridge.invoke(reqId, method, params, new MethodChannel.Result() {
                @Override
                public void success(@Nullable Object o) {
                    if (callback != null) {
                        try {
                            callback.invoke(o);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void error(String s, @Nullable String s1, @Nullable Object o) {
                    if (callback != null) {
                        try {
                            // An error reaches the callback as one string joining the code and the
                            // message. Code "E1" with message "bad" gives "E1bad", and a null
                            // message gives "E1null".
                            callback.invoke(s + s1);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void notImplemented() {
                    if (callback != null) {
                        try {
                            // notImplemented is passed through the same invoke as success, as the
                            // literal string "notImplemented".
                            callback.invoke("notImplemented");
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }
}
