/*
 * Exposes local-network service discovery (Android NsdManager) to the mini-app page through a
 * start and a stop bridge action. Start builds one listener and hands it to multiCastDNS; each
 * found service is resolved, and its type, name, host and port are pushed to the app's active page
 * as events. Stop hands the same listener back and clears it. At most one discovery runs at a
 * time, tracked by discoveryListener being non-null. onInitialized must run before either action
 * because it creates multiCastDNS, and setNode supplies the app whose page receives events.
 */
package com.alibaba.ariver.commonability.mdns.jsapi;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.commonability.mdns.impl.MultiCastDNS;
import com.alibaba.ariver.commonability.mdns.impl.MultiCastDNSImpl;
import com.alibaba.ariver.engine.api.EngineUtils;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeResponse;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingParam;
import com.alibaba.ariver.kernel.api.annotation.ActionFilter;
import com.alibaba.ariver.kernel.api.annotation.AutoCallback;
import com.alibaba.ariver.kernel.api.extension.bridge.BridgeExtension;
import com.alibaba.ariver.kernel.api.node.NodeAware;
import com.alibaba.ariver.kernel.api.security.Permission;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVEnvironmentService;
import com.alibaba.fastjson.JSONObject;

import java.lang.ref.WeakReference;

/**
 * multi cast dns service
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public class MultiCastDNSBridgeExtension implements BridgeExtension, NodeAware<App> {

    /**
     * Created in onInitialized with the application context and released in onFinalized; the
     * bridge actions call into it, so they depend on onInitialized having run first.
     */
    MultiCastDNS multiCastDNS;

    /**
     * Non-null while a discovery is in progress. The same instance must be passed to
     * stopServiceDiscovery, so it is kept until stop succeeds or the start fails.
     */
    private NsdManager.DiscoveryListener discoveryListener;

    private App app;

    /**
     * 开始监听某类服务
     */
    @ActionFilter
    @AutoCallback
    public BridgeResponse startLocalServiceDiscovery(@BindingParam(name = "serviceType") String serviceType) {
        // Rejects a null or empty service type before any listener is created, so discovery state
        // is unchanged.
        if (TextUtils.isEmpty(serviceType)) {
            return BridgeResponse.INVALID_PARAM;
        }

        // A second start while one is running is refused instead of replacing the listener, which
        // would lose the reference needed to stop the first discovery.
        if (this.discoveryListener != null) {
            return DiscoveryStatusResponses.DISCOVERY_RUNNING;
        }

        this.discoveryListener = createDiscoveryListener();
        multiCastDNS.discoverServices(serviceType, discoveryListener);
        return BridgeResponse.SUCCESS;
    }

    /**
     * 停止监听服务
     */
    @ActionFilter
    @AutoCallback
    public BridgeResponse stopLocalServiceDiscovery() {
        // Stopping with no active listener reports not-running rather than passing null to the
        // discovery service.
        if (this.discoveryListener == null) {
            return DiscoveryStatusResponses.DISCOVERY_NOT_RUNNING;
        }

        multiCastDNS.stopServiceDiscovery(discoveryListener);
        this.discoveryListener = null;
        return BridgeResponse.SUCCESS;
    }

    /**
     * The returned listener reports start failure, stop and stop failure as the same
     * "localServiceDiscoveryStop" event with no data. Found services are resolved before anything
     * is sent, so the page only receives "localServiceFound" once host and port are known.
     */
    private NsdManager.DiscoveryListener createDiscoveryListener() {
        return new NsdManager.DiscoveryListener() {
            @Override
            public void onStartDiscoveryFailed(String serviceType, int errorCode) {
                // Clears the shared field only if it still points at this listener, so a late
                // failure from an old listener cannot wipe a newer discovery; clearing it lets a
                // later start succeed.
                if (discoveryListener == this) {
                    discoveryListener = null;
                }
                sendEvent("localServiceDiscoveryStop", null);
            }

            @Override
            public void onStopDiscoveryFailed(String serviceType, int errorCode) {
                sendEvent("localServiceDiscoveryStop", null);
            }

            @Override
            public void onDiscoveryStarted(String serviceType) {

            }

            @Override
            public void onDiscoveryStopped(String serviceType) {
                sendEvent("localServiceDiscoveryStop", null);
            }

            @Override
            public void onServiceFound(NsdServiceInfo serviceInfo) {
                // Each found service starts its own resolve call with a fresh listener; a failed
                // resolve still tells the page the service's type and name.
                multiCastDNS.resolveService(serviceInfo, new NsdManager.ResolveListener() {

                    @Override
                    public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
                        JSONObject data = new JSONObject();
                        data.put("serviceType", serviceInfo.getServiceType());
                        data.put("serviceName", serviceInfo.getServiceName());
                        sendEvent("localServiceResolveFail", data);
                    }

                    @Override
                    public void onServiceResolved(NsdServiceInfo serviceInfo) {
                        JSONObject data = new JSONObject();
                        data.put("serviceType", serviceInfo.getServiceType());
                        data.put("serviceName", serviceInfo.getServiceName());
                        data.put("ip", serviceInfo.getHost());
                        data.put("port", serviceInfo.getPort());
                        sendEvent("localServiceFound", data);
                    }
                });
            }

            @Override
            public void onServiceLost(NsdServiceInfo serviceInfo) {
                JSONObject data = new JSONObject();
                data.put("serviceType", serviceInfo.getServiceType());
                data.put("serviceName", serviceInfo.getServiceName());
                sendEvent("localServiceLost", data);
            }
        };
    }

    /**
     * The payload, which may be null, is wrapped under a "data" key. With no active page the event
     * is dropped. Relies on app having been set by setNode.
     */
    final void sendEvent(String event, @Nullable JSONObject data) {
        JSONObject param = new JSONObject();
        param.put("data", data);
        Page page = app.getActivePage();
        if (page != null) {
            EngineUtils.sendToRender(page.getRender(), event, param, null);
        }
    }

    @Override
    public void onInitialized() {
        multiCastDNS = new MultiCastDNSImpl();
        RVEnvironmentService environmentService = RVProxy.get(RVEnvironmentService.class);
        multiCastDNS.onCreate(environmentService.getApplicationContext());
    }

    @Override
    public void onFinalized() {
        multiCastDNS.onDestroy();
    }

    @Override
    public Permission permit() {
        return null;
    }

    @Override
    public void setNode(WeakReference<App> node) {
        // An already-cleared reference leaves the previous app in place.
        if (node.get() != null) {
            this.app = node.get();
        }
    }

    @Override
    public Class<App> getNodeType() {
        return App.class;
    }
}
