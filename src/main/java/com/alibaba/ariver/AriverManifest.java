/*
 * Extends MpaasManifest with this container's message handlers, proxies, bridge extensions and
 * extensions. The constructor registers handlers with ServerMsgReceiver and tries to load optional
 * extra manifests by class name. Each getter takes the parent's list, appends its own entries,
 * then appends whatever the loaded extra manifests return. Proxies are added as LazyProxyManifest
 * pairs of an interface and an AriverManifest$N getter, so implementations are built when a getter
 * runs. mExtraManifests is filled once in the constructor and only read by the getters afterwards.
 */
package com.alibaba.ariver;

import android.support.annotation.Keep;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.app.api.service.TinyAppInnerProxy;
import com.alibaba.ariver.app.api.ui.RVViewFactory;
import com.alibaba.ariver.app.ipc.ServerMsgReceiver;
import com.alibaba.ariver.app.proxy.RVScreenOrientationProxy;
import com.alibaba.ariver.integration.RVManifest;
import com.alibaba.ariver.integration.proxy.RVClientStarter;
import com.alibaba.ariver.kernel.api.extension.bridge.BridgeDSL;
import com.alibaba.ariver.kernel.api.extension.registry.ExtensionMetaInfo;
import com.alibaba.ariver.kernel.common.service.APAccountService;
import com.alibaba.ariver.kernel.common.service.RVAccountService;
import com.alibaba.ariver.kernel.common.service.RVMultimediaProxy;
import com.alibaba.ariver.kernel.common.storage.KVStorageProxy;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.pay.TradePayExtLogProxy;
import com.alibaba.ariver.resource.api.appinfo.AppUpdaterFactory;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.inside.InsideAuthInfoProxy;
import com.alipay.mobile.nebulax.engine.api.proxy.image.NXImageLoader;
import com.alipay.mobile.nebulax.inside.extension.FaceVerifyExtension;
import com.alipay.mobile.nebulax.inside.extension.NavigateToAlipayPageExtension;
import com.alipay.mobile.nebulax.inside.impl.InsideAccountServiceImpl;
import com.alipay.mobile.nebulax.integration.MpaasManifest;
import com.alipay.mobile.nebulax.integration.mpaas.main.AriverAppBizHandler;
import com.alipay.mobile.nebulax.integration.mpaas.main.NebulaXActivityBizHandler;
import com.alipay.mobile.nebulax.integration.mpaas.main.NebulaXAppBizHandler;
import com.alipay.mobile.nebulax.resource.api.NXResourceNetworkProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@Keep
public class AriverManifest extends MpaasManifest {
    /**
     * Tag for the trace-log lines written when an extra manifest is skipped or contributes
     * entries.
     */
    private static final String TAG = "AriverManifest";

    /**
     * Extra manifests that were instantiated in the constructor; every getter appends their
     * non-null contributions after its own entries.
     */
    private final List<RVManifest> mExtraManifests = new ArrayList<>();

    /**
     * Registration is a side effect of construction, so each new AriverManifest calls
     * registerBizHandler again.
     */
    public AriverManifest() {
        ServerMsgReceiver.getInstance().registerBizHandler("AriverMsg_Activity", new NebulaXActivityBizHandler());
        ServerMsgReceiver.getInstance().registerBizHandler("AriverMsg_App", new NebulaXAppBizHandler());
        // Same key as the line above: NebulaXAppBizHandler is registered first and
        // AriverAppBizHandler second. Keep this order, because ServerMsgReceiver decides how a
        // repeated key is handled.
        ServerMsgReceiver.getInstance().registerBizHandler("AriverMsg_App", new AriverAppBizHandler());

        // A HashSet drops duplicate names but has no fixed iteration order, so with several names
        // the order of mExtraManifests would not be defined.
        Set<String> extraManifestsSet = new HashSet<>();
        extraManifestsSet.add("com.alibaba.triver.support.TriverSupportManifest");

        for (String extraManifestStr : extraManifestsSet) {
            try {
                // Class.forName needs the class on the classpath, and newInstance needs an
                // accessible no-argument constructor. The cast fails if the class is not an
                // RVManifest.
                Class<?> extraManifestClz = Class.forName(extraManifestStr);
                RVManifest extraManifest = (RVManifest) extraManifestClz.newInstance();
                mExtraManifests.add(extraManifest);
            } catch (Throwable t) {
                RVLogger.d("ignore extraManifest add failed " + t);
                LoggerFactory.getTraceLogger().debug(TAG, "ignored extra manifest: " + extraManifestStr);
            }
        }
    }

    @Override
    public List<RVManifest.IProxyManifest> getProxies() {
        // Extends the parent's list in place, so super.getProxies() must return a list that
        // accepts add.
        List<RVManifest.IProxyManifest> proxies = super.getProxies();

        proxies.add(new LazyProxyManifest(RVClientStarter.class, new AriverManifest$1(this)));

        proxies.add(new LazyProxyManifest(RVViewFactory.class, new AriverManifest$6(this)));
        // RVAccountService is registered here with a getter that builds its own instance, and
        // again two lines below with the shared instance.
        proxies.add(new LazyProxyManifest(RVAccountService.class, new AriverManifest$7(this)));
        // Created eagerly on each getProxies call and passed to both $8 and $9, so
        // RVAccountService and APAccountService from those two getters are the same object.
        InsideAccountServiceImpl impl = new InsideAccountServiceImpl();
        proxies.add(new LazyProxyManifest(RVAccountService.class, new AriverManifest$8(this, impl)));
        proxies.add(new LazyProxyManifest(APAccountService.class, new AriverManifest$9(this, impl)));
        proxies.add(new LazyProxyManifest(NXResourceNetworkProxy.class, new AriverManifest$10(this)));
        proxies.add(new LazyProxyManifest(NXImageLoader.class, new AriverManifest$11(this)));
        proxies.add(new LazyProxyManifest(RVMultimediaProxy.class, new AriverManifest$12(this)));
        proxies.add(new LazyProxyManifest(TinyAppInnerProxy.class, new AriverManifest$13(this)));
        proxies.add(new LazyProxyManifest(KVStorageProxy.class, new AriverManifest$2(this)));
        proxies.add(new LazyProxyManifest(RVScreenOrientationProxy.class, new AriverManifest$3(this)));
        proxies.add(new LazyProxyManifest(InsideAuthInfoProxy.class, new AriverManifest$4(this)));
        proxies.add(new LazyProxyManifest(TradePayExtLogProxy.class, new AriverManifest$5(this)));
        
        // Extra proxies always come after all built-in ones. A null list adds and logs nothing; an
        // empty list adds nothing but is still logged.
        for (RVManifest extraManifest : mExtraManifests) {
            List<IProxyManifest> extraProxies = extraManifest.getProxies();
            if (extraProxies != null) {
                proxies.addAll(extraProxies);
                LoggerFactory.getTraceLogger().debug(TAG, "add extra manifest: " + extraProxies + " from " + extraManifest);
            }
        }
        return proxies;
    }

    @Override
    public List<BridgeExtensionManifest> getBridgeExtensions() {
        // Appended to in place like the proxy list, so the parent must return a list that accepts
        // add.
        List<BridgeExtensionManifest> bridgeExtensions = super.getBridgeExtensions();

        // makeRaw takes a group name, a class name and the action names that class handles. These
        // three give class names as string literals, so a rename of those classes is not caught at
        // compile time; the two below use getName().
        bridgeExtensions.add(BridgeExtensionManifest.makeRaw("mobile-nebulainside",
                "com.alipay.mobile.nebulax.inside.extension.GetUserInfoBridgeExtension", Collections.singletonList("getUserInfo")));
        // The only entry here that serves several actions, six in all.
        bridgeExtensions.add(BridgeExtensionManifest.makeRaw("mobile-nebulainside",
                "com.alipay.mobile.nebulax.inside.extension.GetAuthUserInfoBridgeExtension", Arrays.asList("getAuthorize", "getAuthCode", "getAuthUserInfo", "getBusinessAuth", "getComponentAuth", "showAuthGuide")));
        bridgeExtensions.add(BridgeExtensionManifest.makeRaw("mobile-nebulainside",
                "com.alipay.mobile.nebulax.inside.plugin.H5UploadLogPlugin", Collections.singletonList("uploadLog")));

        // Built here but appended after faceVerifyManifest. The final order is the three entries
        // above, then faceVerify, then navigateToAlipayPage.
        BridgeExtensionManifest navigateManifest = BridgeExtensionManifest.makeRaw("mobile-nebulainside",
                NavigateToAlipayPageExtension.class.getName(), Arrays.asList("navigateToAlipayPage"));
        // Each of the two extensions also gets a BridgeDSL naming its action twice, followed by
        // the same "ap" and "invoke" values.
        navigateManifest.addBridgeExtensionDSL(new BridgeDSL("navigateToAlipayPage", "navigateToAlipayPage", "ap", "invoke"));

        BridgeExtensionManifest faceVerifyManifest = BridgeExtensionManifest.makeRaw("mobile-nebulainside",
                FaceVerifyExtension.class.getName(), Collections.singletonList("faceVerify"));
        faceVerifyManifest.addBridgeExtensionDSL(new BridgeDSL("faceVerify", "faceVerify", "ap", "invoke"));
        bridgeExtensions.add(faceVerifyManifest);

        bridgeExtensions.add(navigateManifest);
        // Extra bridge extensions follow all built-in ones, with null lists skipped as in
        // getProxies.
        for (RVManifest extraManifest : mExtraManifests) {
            List<BridgeExtensionManifest> extraBridgeExtensions = extraManifest.getBridgeExtensions();
            if (extraBridgeExtensions != null) {
                bridgeExtensions.addAll(extraBridgeExtensions);
                LoggerFactory.getTraceLogger().debug(TAG, "add extra bridgeExtension: " + extraBridgeExtensions + " from " + extraManifest);
            }
        }
        return bridgeExtensions;
    }

    @Override
    public List<ExtensionMetaInfo> getExtensions() {
        // Each ExtensionMetaInfo gives a group, a class name and the names of the points it
        // implements; the last two also pass Page.class.
        List<ExtensionMetaInfo> extensionMetaInfos = super.getExtensions();
        extensionMetaInfos.add(new ExtensionMetaInfo("mobile-nebulaintegration",
                "com.alipay.mobile.nebulax.integration.base.extensions.PushWindowExtension",
                Arrays.asList("com.alibaba.ariver.app.api.point.app.PushWindowPoint", "com.alipay.mobile.nebulax.engine.api.extensions.event.EventPoint")));
        extensionMetaInfos.add(new ExtensionMetaInfo("mobile-nebulaintegration",
                "com.alipay.mobile.nebulax.integration.mpaas.extensions.LoadingExtension",
                Arrays.asList("com.alipay.mobile.nebulax.engine.api.extensions.page.PageStartedPoint", "com.alipay.mobile.nebulax.engine.api.extensions.page.PageFinishedPoint"), Page.class));
        extensionMetaInfos.add(new ExtensionMetaInfo("mobile-nebulaintegration",
                "com.alipay.mobile.nebulax.inside.impl.InsidePageLifeCycleExtension",
                Arrays.asList("com.alibaba.ariver.app.api.point.page.PageInitPoint"), Page.class));

        // Extra extensions are appended after the three built-in ones, skipping null lists.
        for (RVManifest extraManifest : mExtraManifests) {
            List<ExtensionMetaInfo> extraExtensions = extraManifest.getExtensions();
            if (extraExtensions != null) {
                extensionMetaInfos.addAll(extraExtensions);
                LoggerFactory.getTraceLogger().debug(TAG, "add extra extension: " + extraExtensions + " from " + extraManifest);
            }
        }
        return extensionMetaInfos;
    }

    @Override
    public List<AppUpdaterFactory.Rule> getAppUpdaterRules() {
        // No built-in updater rules are added. The result is the parent's rules followed by those
        // of the extra manifests, in mExtraManifests order.
        List<AppUpdaterFactory.Rule> rules = super.getAppUpdaterRules();

        for (RVManifest extraManifest : mExtraManifests) {
            List<AppUpdaterFactory.Rule> extraRules = extraManifest.getAppUpdaterRules();
            if (extraRules != null) {
                rules.addAll(extraRules);
                LoggerFactory.getTraceLogger().debug(TAG, "add extra updater: " + extraRules + " from " + extraManifest);
            }
        }
        // Returns the parent's list object itself, now extended, rather than a copy.
        return rules;
    }
}
