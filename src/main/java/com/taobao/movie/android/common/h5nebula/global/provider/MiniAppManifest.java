/*
 * Extends the base Ariver manifest so the mini-app runtime also picks up this app's view factory,
 * UC init result proxy, lifecycle and URL extensions, and one JS bridge method. Each override
 * takes the list built by the superclass and appends to it, so the base registrations are kept and
 * the app's entries come after them. Extensions and the bridge handler are named by class-name
 * string, grouped under one bundle name, and bound to the point interfaces they handle and to a
 * Page or App scope.
 */
package com.taobao.movie.android.common.h5nebula.global.provider;

import com.alibaba.ariver.AriverManifest;
import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.app.api.point.activity.ActivityResultPoint;
import com.alibaba.ariver.app.api.point.app.AppCreatePoint;
import com.alibaba.ariver.app.api.point.app.AppDestroyPoint;
import com.alibaba.ariver.app.api.point.app.AppExitPoint;
import com.alibaba.ariver.app.api.point.app.AppLoadPoint;
import com.alibaba.ariver.app.api.point.app.AppPausePoint;
import com.alibaba.ariver.app.api.point.app.AppRestartPoint;
import com.alibaba.ariver.app.api.point.app.AppResumePoint;
import com.alibaba.ariver.app.api.point.app.AppStartPoint;
import com.alibaba.ariver.app.api.point.page.PageBackPoint;
import com.alibaba.ariver.app.api.point.page.PageDestroyPoint;
import com.alibaba.ariver.app.api.point.page.PageEnterPoint;
import com.alibaba.ariver.app.api.point.page.PageExitPoint;
import com.alibaba.ariver.app.api.point.page.PageHidePoint;
import com.alibaba.ariver.app.api.point.page.PageInitPoint;
import com.alibaba.ariver.app.api.point.page.PagePausePoint;
import com.alibaba.ariver.app.api.point.page.PageResumePoint;
import com.alibaba.ariver.app.api.ui.RVViewFactory;
import com.alibaba.ariver.engine.api.point.PageBackInterceptPoint;
import com.alibaba.ariver.integration.RVManifest;
import com.alibaba.ariver.kernel.api.extension.registry.ExtensionMetaInfo;
import com.alipay.mobile.nebulax.engine.api.extensions.url.ShouldLoadUrlPoint;
import com.alipay.mobile.nebulax.inside.extension.UcInitResultProxy;
import com.alipay.mobile.nebulax.inside.impl.InsidePageLifeCycleExtension;
import com.taobao.movie.android.common.h5nebula.extensions.TppGetClientInfoBridgeExtension;
import com.taobao.movie.android.common.h5nebula.extensions.UrlInterceptExtension;
import com.taobao.movie.android.common.h5nebula.plugin.movie.ActivityResultExtension;
import com.taobao.movie.android.common.h5nebula.widget.NebulaViewFactory;

import java.util.Arrays;
import java.util.List;

import unnamed.DefaultUcInitResultProxy;

public class MiniAppManifest extends AriverManifest {

    /**
     * Bundle name shared by every extension and bridge entry below; changing it moves all of them
     * to another bundle together.
     */
    private static final String BUNDLE_INTEGRATION = "tpp-mobile-integration";
    
    
    /**
     * Each proxy is given as an interface class plus a lambda, so the implementation object is
     * built only when that lambda is called, not when this list is assembled.
     */
    @Override
    public List<RVManifest.IProxyManifest> getProxies() {
        // Start from the superclass proxies rather than a new list so the default proxies are not
        // dropped.
        List<RVManifest.IProxyManifest> proxies = super.getProxies();
        // 注册ViewFactory
        proxies.add(new RVManifest.LazyProxyManifest(RVViewFactory.class, ()-> new NebulaViewFactory()));
        
        //config the initresultproxy
        proxies.add(new RVManifest.LazyProxyManifest(UcInitResultProxy.class, () -> new DefaultUcInitResultProxy()));
        
        
        return proxies;
    }



    @Override
    public List<ExtensionMetaInfo> getExtensions() {
        // Same pattern as the proxies: base extensions first, then the app's own entries appended.
        List<ExtensionMetaInfo> extensions = super.getExtensions();

        // The URL intercept extension is bound to two points at Page scope, so it handles both URL
        // load decisions and back-press interception.
        extensions.add(new ExtensionMetaInfo(BUNDLE_INTEGRATION, UrlInterceptExtension.class.getName(), Arrays.asList(ShouldLoadUrlPoint.class.getName(), PageBackInterceptPoint.class.getName()), Page.class));
        
        // One Page-scoped extension receives eight page events: init, resume, enter, pause,
        // destroy, hide, exit and back.
        extensions.add(new ExtensionMetaInfo(BUNDLE_INTEGRATION, InsidePageLifeCycleExtension.class.getName(), Arrays.asList(PageInitPoint.class.getName(), PageResumePoint.class.getName(), PageEnterPoint.class.getName(),
                PagePausePoint.class.getName(), PageDestroyPoint.class.getName(), PageHidePoint.class.getName(), PageExitPoint.class.getName(), PageBackPoint.class.getName()), Page.class));


        // The only entry here scoped to App rather than Page; it receives the eight app lifecycle
        // events from create through destroy.
        extensions.add(new ExtensionMetaInfo(BUNDLE_INTEGRATION, AppLifeCycleExtension.class.getName(), Arrays.asList(AppCreatePoint.class.getName(), AppLoadPoint.class.getName(),
                AppStartPoint.class.getName(), AppPausePoint.class.getName(), AppResumePoint.class.getName(), AppRestartPoint.class.getName(), AppExitPoint.class.getName(), AppDestroyPoint.class.getName()), App.class));


        // Binds activity results to this extension at Page scope, through the single
        // ActivityResultPoint.
        extensions.add(new ExtensionMetaInfo(BUNDLE_INTEGRATION, ActivityResultExtension.class.getName(),  Arrays.asList(ActivityResultPoint.class.getName()), Page.class));

        return extensions;
    }

    @Override
    public List<RVManifest.BridgeExtensionManifest> getBridgeExtensions() {
        // The bridge entry is built with makeRaw under the shared bundle name and exposes only the
        // getClientInfo action to page scripts.
        List<RVManifest.BridgeExtensionManifest> bridgeExtensions = super.getBridgeExtensions();
        
        //注册H5 bridge方法
        bridgeExtensions.add(RVManifest.BridgeExtensionManifest.makeRaw(BUNDLE_INTEGRATION, TppGetClientInfoBridgeExtension.class.getName(), Arrays.asList("getClientInfo"), Page.class));
        
        return bridgeExtensions;
    }
}
