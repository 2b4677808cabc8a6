package com.alipay.mobile.nebulax.resource.extensions;

import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.engine.api.resources.Resource;
import com.alibaba.ariver.kernel.api.node.NodeAware;
import com.alibaba.ariver.kernel.common.utils.BundleUtils;
import com.alibaba.ariver.resource.api.content.OfflineResource;
import com.alibaba.ariver.resource.api.content.OnlineResource;
import com.alibaba.ariver.resource.api.extension.ResourceInterceptPoint;
import com.alipay.mobile.nebula.dev.H5DevConfig;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulax.integration.internal.Constant;
import com.alipay.mobile.nebulax.integration.internal.Utils;

import java.lang.ref.WeakReference;

public class ResourceInterceptExtension implements NodeAware<App>, ResourceInterceptPoint {

    private App app = null;

    @Override
    public Resource intercept(Resource resource) {
        if (Constant.DEBUG) {
            String url = resource.getUrl();
            if (url.startsWith("https://appx")) {
                String host = H5DevConfig.getStringConfig("h5_appx_host", null);
                if (!TextUtils.isEmpty(host)) {
                    boolean isAppxChungyang = "YES".equalsIgnoreCase(BundleUtils.getString(app.getStartParams(), "appxRouteFramework"));
                    if (url.contains("af-appx.min.js")) {
                        H5Utils.runOnMain(new ResourceInterceptExtension$1(this, host, isAppxChungyang));
                    }
                    String realUrl = url.replace(isAppxChungyang ? "https://appx-ng" : "https://appx", host);
                    OnlineResource onlineResource = new OnlineResource(realUrl, null);
                    // A coverage id of -1, the default, skips the script patching below and serves
                    // the rewritten URL unchanged.
                    long covId = H5DevConfig.getLongConfig("h5_appx_host_cov_id", -1);
                    if (covId > -1 && (url.equalsIgnoreCase("https://appx/af-appx.min.js") || url.equalsIgnoreCase("https://appx-ng/af-appx.min.js"))) {
                        // The framework script is fetched here so a listener can be prepended that
                        // calls __doReport__ on an appResume push. The patched bytes are returned
                        // as an OfflineResource under the rewritten URL.
                        String body = new String(onlineResource.getBytes());
                        StringBuilder modifyBody = new StringBuilder();
                        modifyBody.append("document.addEventListener('push',function(e){if(e.data.func==='appResume'){window.__doReport__&&window.__doReport__();}});");
                        modifyBody.append(body);

                        return new OfflineResource(realUrl, modifyBody.toString().getBytes());
                    } else if (covId > -1 && (url.equalsIgnoreCase("https://appx/af-appx.worker.min.js") || url.equalsIgnoreCase("https://appx-ng/af-appx.worker.min.js"))) {
                        // This is the same patch for the worker script, which registers on self
                        // because a worker has no document.
                        String body = new String(onlineResource.getBytes());
                        StringBuilder modifyBody = new StringBuilder();
                        modifyBody.append("self.addEventListener('push',function(e){if(e.data.func==='appResume'){self.__doReport__&&self.__doReport__();}});");
                        modifyBody.append(body);

                        return new OfflineResource(realUrl, modifyBody.toString().getBytes());
                    }
                    return onlineResource;
                }
            }

            if (url.startsWith("https://cube")) {
                final String host = H5DevConfig.getStringConfig("cube_host", null);
                if (!TextUtils.isEmpty(host)) {
                    if (url.contains("jsfm.js")) {
                        H5Utils.runOnMain(new Runnable() {
                            @Override
                            public final void run() {
                                Toast.makeText(Utils.getApplicationContext(), "由 " + host + "加载CUBE容器", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                    String realUrl = url.replace("https://cube", host);
                    return new OnlineResource(realUrl, null);
                }
            }
        }
        return null;
    }

    @Override
    public void onInitialized() {
        // do nothing
    }

    @Override
    public void onFinalized() {
        // do nothing
    }

    @Override
    public void setNode(WeakReference<App> weakNode) {
        // A strong reference to the App is kept so intercept can read its start parameters.
        app = weakNode.get();
    }

    @Override
    public Class<App> getNodeType() {
        return App.class;
    }
}
