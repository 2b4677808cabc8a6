/*
 * Builds six fixed navigation processor chains and hands them out by an integer type code.
 * getChain maps each code from 0 to 5 to one chain. The first time a code is requested, getChain
 * calls the matching build method and stores the result in a static field, so later calls with
 * that code get the same instance. Each build method starts a NavChain with NavChain.of on one
 * node and then appends further nodes; every node wraps a processor created just for that chain.
 * Which processors a chain holds, and in what sequence, is fixed here, so changing either means
 * editing the matching build method.
 */
package com.taobao.android.nav;

import anet.channel.session.dns.dnsNavProcessor;
import anet.channel.session.dns.dnsNavProcessorNode;

import com.alibaba.analytics.ABTestNavProcessor;
import com.alibaba.analytics.ABTestNavProcessorNode;
import com.alibaba.triver.bundle.nav.TriverNavProcessor;
import com.alibaba.triver.bundle.nav.TriverNavProcessorNode;
import com.alibaba.triver.triver_shop.adapter.ShopNavAdapter;
import com.alibaba.triver.triver_shop.adapter.ShopNavAdapterNode;
import com.taobao.allspark.GuangGuangNavProcessor;
import com.taobao.allspark.GuangGuangNavProcessorNode;
import com.taobao.android.detail.wrapper.nav.DetailNavProcessor;
import com.taobao.android.detail.wrapper.nav.DetailNavProcessorNode;
import com.taobao.android.detail2.core.framework.NewDetailInnerNavProcessor;
import com.taobao.android.detail2.core.framework.NewDetailInnerNavProcessorNode;
import com.taobao.android.detail2.core.framework.NewDetailShareNavProcessor;
import com.taobao.android.detail2.core.framework.NewDetailShareNavProcessorNode;
import com.taobao.android.dinamicx.DXRealTimeDebugProcessor;
import com.taobao.android.dinamicx.DXRealTimeDebugProcessorNode;
import com.taobao.android.interactive.VideoListBeforeNavProcessor;
import com.taobao.android.interactive.VideoListBeforeNavProcessorNode;
import com.taobao.android.interactive.VideoListNavProcessor;
import com.taobao.android.interactive.VideoListNavProcessorNode;
import com.taobao.android.order.bundle.nav.LogisticNotificationProcessor;
import com.taobao.android.order.bundle.nav.LogisticNotificationProcessorNode;
import com.taobao.android.processors.DebugNavInnerProcessorNode;
import com.taobao.android.processors.ExtraReferrerProcessorNode;
import com.taobao.android.processors.NavLogProcessorNode;
import com.taobao.android.processors.RootNavProcessorNode;
import com.taobao.android.processors.WelcomeProcessorNode;
import com.taobao.android.purchase.TBBuyNavProcessor;
import com.taobao.android.purchase.TBBuyNavProcessorNode;
import com.taobao.android.tb3dspaceprocessor.TaoBaoLifeProcessor;
import com.taobao.android.tb3dspaceprocessor.TaoBaoLifeProcessorNode;
import com.taobao.android.tb3dspaceprocessor.XRNativeProcessor;
import com.taobao.android.tb3dspaceprocessor.XRNativeProcessorNode;
import com.taobao.android.tmgcontainer.router.TMGNavProcessor;
import com.taobao.android.tmgcontainer.router.TMGNavProcessorNode;
import com.taobao.android.tschedule.trigger.nav.TScheduleAfterNavProcessor;
import com.taobao.android.tschedule.trigger.nav.TScheduleAfterNavProcessorNode;
import com.taobao.android.tschedule.trigger.nav.TScheduleBeforeNavProcessor;
import com.taobao.android.tschedule.trigger.nav.TScheduleBeforeNavProcessorNode;
import com.taobao.appbundle.processor.NewFeatureNavProcessor;
import com.taobao.appbundle.processor.NewFeatureNavProcessorNode;
import com.taobao.ask.nav.AskPublishNavProcessor;
import com.taobao.ask.nav.AskPublishNavProcessorNode;
import com.taobao.browser.nav.BrowserActivityProcessor;
import com.taobao.browser.nav.BrowserActivityProcessorNode;
import com.taobao.browser.nav.BrowserFragmentProcessor;
import com.taobao.browser.nav.BrowserFragmentProcessorNode;
import com.taobao.family.globalbubble.NavFamilyBubbleProcessor;
import com.taobao.family.globalbubble.NavFamilyBubbleProcessorNode;
import com.taobao.fscrmid.nav.FullPageNavProcessor;
import com.taobao.fscrmid.nav.FullPageNavProcessorNode;
import com.taobao.message.util.MessageNavProcessorV2;
import com.taobao.message.util.MessageNavProcessorV2Node;
import com.taobao.order.downgrade.detail.OrderDetailNavProcessor;
import com.taobao.order.downgrade.detail.OrderDetailNavProcessorNode;
import com.taobao.order.downgrade.list.OrderListNavProcessor;
import com.taobao.order.downgrade.list.OrderListNavProcessorNode;
import com.taobao.performance.HomePageNavProcessor;
import com.taobao.performance.HomePageNavProcessorNode;
import com.taobao.pha.tb.H5NavProcess;
import com.taobao.pha.tb.H5NavProcessNode;
import com.taobao.pha.tb.PHANavProcessor;
import com.taobao.pha.tb.PHANavProcessorNode;
import com.taobao.pha.tb.PrefetchProcessor;
import com.taobao.pha.tb.PrefetchProcessorNode;
import com.taobao.search.musie.MUSPagePreprocessor;
import com.taobao.search.musie.MUSPagePreprocessorNode;
import com.taobao.search.searchdoor.CouponSRPNavPreProcessor;
import com.taobao.search.searchdoor.CouponSRPNavPreProcessorNode;
import com.taobao.search.searchdoor.MultipleSearchDoorNavProcessor;
import com.taobao.search.searchdoor.MultipleSearchDoorNavProcessorNode;
import com.taobao.share.copy.NavShareUrlBackFlowProcessor;
import com.taobao.share.copy.NavShareUrlBackFlowProcessorNode;
import com.taobao.tao.newprocessor.NewNavHyBridProcessor;
import com.taobao.tao.newprocessor.NewNavHyBridProcessorNode;
import com.taobao.tao.newprocessor.NewNavMunionAdProcessor;
import com.taobao.tao.newprocessor.NewNavMunionAdProcessorNode;
import com.taobao.tao.newprocessor.NewSettingProcessor;
import com.taobao.tao.newprocessor.NewSettingProcessorNode;
import com.taobao.tao.newprocessor.SubFragmentProcessor;
import com.taobao.tao.newprocessor.SubFragmentProcessorNode;
import com.taobao.tao.relation.NavRelationDaifuUrlProcessor;
import com.taobao.tao.relation.NavRelationDaifuUrlProcessorNode;
import com.taobao.tao.tbmainfragment.TBFragmentHookProcessor;
import com.taobao.tao.tbmainfragment.TBFragmentHookProcessorNode;
import com.taobao.taolive.nav.LiveRoomProcessor;
import com.taobao.taolive.nav.LiveRoomProcessorNode;
import com.taobao.tbpoplayer.adapter.PopLayerNavHooker;
import com.taobao.tbpoplayer.adapter.PopLayerNavHookerNode;
import com.taobao.vividsocial.upgrade.CommentDetailUpgradeNavProcessor;
import com.taobao.vividsocial.upgrade.CommentDetailUpgradeNavProcessorNode;
import com.taobao.vividsocial.upgrade.CommentDialogUpgradeNavProcessor;
import com.taobao.vividsocial.upgrade.CommentDialogUpgradeNavProcessorNode;
import com.taobao.vividsocial.upgrade.CommentReplyUpgradeNavProcessor;
import com.taobao.vividsocial.upgrade.CommentReplyUpgradeNavProcessorNode;
import com.taobao.weex.adapter.TBWXNavProcessor;
import com.taobao.weex.adapter.TBWXNavProcessorNode;
import com.tmall.wireless.membershop.core.MemberShopNavProcessor;
import com.tmall.wireless.membershop.core.MemberShopNavProcessorNode;
import com.tmall.wireless.membershop.core.PerfectDeliveryNavProcessor;
import com.tmall.wireless.membershop.core.PerfectDeliveryNavProcessorNode;

import mtopsdk.ssrcore.SsrNavProcessor;
import mtopsdk.ssrcore.SsrNavProcessorNode;

import unnamed.DebugNavInnerProcessor;
import unnamed.NavChain;
import unnamed.NavLogProcessor;
import unnamed.RootNavProcessor;
import unnamed.ExtraReferrerProcessor;
import unnamed.WelcomeProcessor;

/**
 * Has only static fields and static methods, so the cached chains are shared by every caller of
 * getChain rather than owned by an instance.
 */
public class NavChainFactory {

    /**
     * Cached chain for code 1; it stays null until the first getChain(1) call runs buildRootChain.
     */
    private static NavChain rootChain;

    /**
     * Cached chain for code 2, filled from buildBusinessChain on the first request for that code.
     */
    private static NavChain businessChain;

    /**
     * Cached chain for code 0, filled from buildHookChain on the first request for that code.
     */
    private static NavChain hookChain;

    /**
     * Cached chain for code 3, filled from buildSearchDoorChain on the first request for that
     * code.
     */
    private static NavChain searchDoorChain;

    /**
     * Cached chain for code 4, filled from buildLaunchChain on the first request for that code.
     */
    private static NavChain launchChain;

    /**
     * Cached chain for code 5, filled from buildDebugChain on the first request for that code.
     */
    private static NavChain debugChain;

    // Lazily builds and caches the chain for the given type; unknown types yield null.
    public static NavChain getChain(int chainType) {
        // The case labels are not in numeric order; code 0 selects the hook chain wherever its
        // label sits, and each case reads and writes only its own field.
        switch (chainType) {
            case 1:
                // A build happens only while the field is null. After the first call, getChain(1)
                // returns the very same NavChain object, so any change a caller makes to it is
                // seen by every later caller.
                if (rootChain == null) {
                    rootChain = buildRootChain();
                }
                return rootChain;

            case 2:
                if (businessChain == null) {
                    businessChain = buildBusinessChain();
                }
                return businessChain;

            case 0:
                if (hookChain == null) {
                    hookChain = buildHookChain();
                }
                return hookChain;

            case 3:
                if (searchDoorChain == null) {
                    searchDoorChain = buildSearchDoorChain();
                }
                return searchDoorChain;

            case 4:
                if (launchChain == null) {
                    launchChain = buildLaunchChain();
                }
                return launchChain;

            case 5:
                if (debugChain == null) {
                    debugChain = buildDebugChain();
                }
                return debugChain;

            // A negative code, or any code above 5, builds and caches nothing and yields null.
            // Adding a new chain type needs a new case here as well as a new field and build
            // method.
            default:
                return null;
        }
    }

    /**
     * Builds the three-node root chain: the ad node goes first through NavChain.of, then the AB
     * test node and the root node are appended. The method is public, so calling it directly
     * returns a fresh chain that is not stored in rootChain.
     */
    public static NavChain buildRootChain() {

        NavChain chain = NavChain.of(new NewNavMunionAdProcessorNode(new NewNavMunionAdProcessor()));
        chain.append(new ABTestNavProcessorNode(new ABTestNavProcessor()));
        // RootNavProcessor takes the constructor argument 3 here. It is the only processor in this
        // chain built with an argument.
        chain.append(new RootNavProcessorNode(new RootNavProcessor(3)));
        return chain;
    }

    /**
     * Builds the business chain of 33 nodes, from the extra-referrer node at the head to the TMG
     * node at the tail. Every other node is appended between them in the order of these calls, so
     * moving a call moves its node within the chain.
     */
    public static NavChain buildBusinessChain() {

        // ExtraReferrerProcessor is constructed with the argument 0 and placed at the head through
        // NavChain.of instead of append.
        NavChain chain = NavChain.of(new ExtraReferrerProcessorNode(new ExtraReferrerProcessor(0)));
        chain.append(new SubFragmentProcessorNode(new SubFragmentProcessor()));
        chain.append(new ShopNavAdapterNode(new ShopNavAdapter()));
        chain.append(new TriverNavProcessorNode(new TriverNavProcessor()));
        // The same processor type makes up the whole code-3 chain. Each build creates its own
        // instance, so the two chains share no processor object created here.
        chain.append(new MultipleSearchDoorNavProcessorNode(new MultipleSearchDoorNavProcessor()));
        chain.append(new NewNavHyBridProcessorNode(new NewNavHyBridProcessor()));
        chain.append(new MessageNavProcessorV2Node(new MessageNavProcessorV2()));
        chain.append(new MemberShopNavProcessorNode(new MemberShopNavProcessor()));
        chain.append(new NavRelationDaifuUrlProcessorNode(new NavRelationDaifuUrlProcessor()));
        chain.append(new NewDetailShareNavProcessorNode(new NewDetailShareNavProcessor()));
        chain.append(new VideoListBeforeNavProcessorNode(new VideoListBeforeNavProcessor()));
        chain.append(new TBWXNavProcessorNode(new TBWXNavProcessor()));
        chain.append(new PHANavProcessorNode(new PHANavProcessor()));
        chain.append(new OrderDetailNavProcessorNode(new OrderDetailNavProcessor()));
        chain.append(new OrderListNavProcessorNode(new OrderListNavProcessor()));
        chain.append(new NewSettingProcessorNode(new NewSettingProcessor()));
        chain.append(new PerfectDeliveryNavProcessorNode(new PerfectDeliveryNavProcessor()));
        chain.append(new FullPageNavProcessorNode(new FullPageNavProcessor()));
        chain.append(new GuangGuangNavProcessorNode(new GuangGuangNavProcessor()));
        chain.append(new CommentDetailUpgradeNavProcessorNode(new CommentDetailUpgradeNavProcessor()));
        chain.append(new CommentDialogUpgradeNavProcessorNode(new CommentDialogUpgradeNavProcessor()));
        chain.append(new CommentReplyUpgradeNavProcessorNode(new CommentReplyUpgradeNavProcessor()));
        // The after-nav schedule processor lives in this chain, while its before-nav counterpart
        // is appended in buildHookChain. Keeping the pair together means changing both methods.
        chain.append(new TScheduleAfterNavProcessorNode(new TScheduleAfterNavProcessor()));
        chain.append(new BrowserFragmentProcessorNode(new BrowserFragmentProcessor()));
        chain.append(new NewDetailInnerNavProcessorNode(new NewDetailInnerNavProcessor()));
        chain.append(new CouponSRPNavPreProcessorNode(new CouponSRPNavPreProcessor()));
        chain.append(new AskPublishNavProcessorNode(new AskPublishNavProcessor()));
        chain.append(new LogisticNotificationProcessorNode(new LogisticNotificationProcessor()));
        chain.append(new HomePageNavProcessorNode(new HomePageNavProcessor()));
        chain.append(new TaoBaoLifeProcessorNode(new TaoBaoLifeProcessor()));
        chain.append(new DetailNavProcessorNode(new DetailNavProcessor()));
        chain.append(new TBFragmentHookProcessorNode(new TBFragmentHookProcessor()));
        // The TMG node is appended last, so every earlier append in this method comes before it in
        // the chain.
        chain.append(new TMGNavProcessorNode(new TMGNavProcessor()));

        return chain;
    }

    /**
     * Builds the eight-node hook chain, starting with the pop layer hooker through NavChain.of and
     * ending with the prefetch node. Each call creates new hooker and processor objects.
     */
    public static NavChain buildHookChain() {
        NavChain chain = NavChain.of(new PopLayerNavHookerNode(new PopLayerNavHooker()));
        chain.append(new TScheduleBeforeNavProcessorNode(new TScheduleBeforeNavProcessor()));
        chain.append(new NavFamilyBubbleProcessorNode(new NavFamilyBubbleProcessor()));
        chain.append(new NavShareUrlBackFlowProcessorNode(new NavShareUrlBackFlowProcessor()));
        chain.append(new DXRealTimeDebugProcessorNode(new DXRealTimeDebugProcessor()));
        chain.append(new MUSPagePreprocessorNode(new MUSPagePreprocessor()));
        chain.append(new XRNativeProcessorNode(new XRNativeProcessor()));
        // The prefetch node is the last of the eight nodes appended to the hook chain.
        chain.append(new PrefetchProcessorNode(new PrefetchProcessor()));
        return chain;
    }

    /**
     * Builds a chain of a single node with no append calls, returning the NavChain.of result
     * directly.
     */
    public static NavChain buildSearchDoorChain() {

        return NavChain.of(new MultipleSearchDoorNavProcessorNode(new MultipleSearchDoorNavProcessor()));
    }

    /**
     * Builds the seven-node launch chain, headed by the new-feature node. The welcome, live room,
     * purchase, H5 and browser-activity nodes follow the video list node in the order of these
     * calls.
     */
    public static NavChain buildLaunchChain() {

        NavChain chain = NavChain.of(new NewFeatureNavProcessorNode(new NewFeatureNavProcessor()));
        chain.append(new VideoListNavProcessorNode(new VideoListNavProcessor()));
        chain.append(new WelcomeProcessorNode(new WelcomeProcessor()));
        chain.append(new LiveRoomProcessorNode(new LiveRoomProcessor()));

        // The purchase node follows the live room node. The browser-activity node is appended
        // after the H5 node and closes the launch chain.
        chain.append(new TBBuyNavProcessorNode(new TBBuyNavProcessor()));
        chain.append(new H5NavProcessNode(new H5NavProcess()));
        chain.append(new BrowserActivityProcessorNode(new BrowserActivityProcessor()));
        return chain;
    }

    /**
     * Builds the four-node debug chain: the inner debug node heads it, followed by the nav log,
     * SSR and DNS nodes.
     */
    public static NavChain buildDebugChain() {

        // DebugNavInnerProcessor is constructed with the argument 0, the same literal that
        // ExtraReferrerProcessor receives in the business chain.
        NavChain chain = NavChain.of(new DebugNavInnerProcessorNode(new DebugNavInnerProcessor(0)));
        chain.append(new NavLogProcessorNode(new NavLogProcessor()));
        chain.append(new SsrNavProcessorNode(new SsrNavProcessor()));
        // The DNS node is appended last, after the SSR node, completing the debug chain that
        // getChain caches for code 5.
        chain.append(new dnsNavProcessorNode(new dnsNavProcessor()));

        return chain;
    }
}
