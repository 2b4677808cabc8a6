/*
 * Screens each URL a page is about to load, returning pass to let it load or intercept to stop it.
 * On some paths it instead hands the URI to the jump-out framework, loads a security or redirect
 * page, runs an app-market query, or starts an external activity. shouldLoad tries its checks in a
 * fixed order and returns at the first one that decides. setNode and setInterruptor must run
 * first, since shouldLoad reads pageRef and interruptor. State kept across calls is the
 * backPressed flag and tmpSchemeWhiteSet, the schemes already redirected once; tryOpenExternal
 * exits the page when it opens one of those.
 */
package com.alipay.mobile.nebulax.integration.mpaas.extensions;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.app.api.point.page.BackPressedPoint;
import com.alibaba.ariver.engine.api.bridge.model.LoadParams;
import com.alibaba.ariver.kernel.api.node.Node;
import com.alibaba.ariver.kernel.api.node.NodeAware;
import com.alibaba.ariver.kernel.api.scheduler.Interruptable;
import com.alibaba.ariver.kernel.api.scheduler.Interruptor;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.utils.BundleUtils;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.JSONUtils;
import com.alibaba.ariver.kernel.common.utils.PatternUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.kernel.common.utils.UrlUtils;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.commonbiz.jumpout.JumpOutUtil;
import com.alipay.mobile.commonbiz.jumpout.StartActivityRequest;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.log.H5LogData;
import com.alipay.mobile.nebula.log.H5LogUtil;
import com.alipay.mobile.nebula.provider.H5ChannelProvider;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.provider.H5SchemeInterceptProvider;
import com.alipay.mobile.nebula.schemeIntercept.H5SchemeInterceptUtil;
import com.alipay.mobile.nebula.util.H5DomainUtil;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5SchemeWhiteList;
import com.alipay.mobile.nebula.util.H5UrlHelper;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulacore.Nebula;
import com.alipay.mobile.nebulacore.env.H5Environment;
import com.alipay.mobile.nebulacore.ui.H5Activity;
import com.alipay.mobile.nebulacore.util.H5PPQueryThread;
import com.alipay.mobile.nebulacore.view.H5Toast;
import com.alipay.mobile.nebulax.engine.api.extensions.url.ShouldLoadUrlPoint;
import com.alipay.mobile.nebulax.integration.mpaas.R;
import com.alipay.mobile.nebulax.integration.mpaas.page.NebulaPage;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Attaches to one Page as a back-press point, a node-aware extension, an interruptable step and a
 * should-load point. mockEvent, getTargetList, interceptEvent and handleEvent, which
 * dispatchH5Event calls, are inherited from LegacyPluginInvoker.
 */
public class NebulaSchemaInterceptExtension extends LegacyPluginInvoker implements BackPressedPoint, NodeAware<Page>, Interruptable,
        ShouldLoadUrlPoint {

    /**
     * Set by setInterruptor. shouldLoad calls interrupt() on it before returning intercept on most
     * paths, so it must be set before the first load check.
     */
    private Interruptor interruptor;

    /**
     * Weak reference to the bound page, set by setNode. shouldLoad, tryOpenExternal and
     * dispatchH5Event all read the page through it.
     */
    private WeakReference<Page> pageRef;

    /**
     * Set by handleBackPressed. The next grey-path check in shouldLoad clears tmpSchemeWhiteSet
     * while it is true, and the grey-path exits that redirect, query or auto-intercept set it back
     * to false.
     */
    private boolean backPressed = false;

    /**
     * App id of the bound page, cached in setNode and written into the post-payment deny log in
     * tryOpenExternal.
     */
    private String appId;

    private static final List<String> schemeList = new ArrayList<String>();

    /**
     * Schemes the grey path has already redirected once for this page. On a later touch, a scheme
     * in the set skips the redirect, and tryOpenExternal exits the page after starting an app for
     * it. A back press empties the set.
     */
    private Set<String> tmpSchemeWhiteSet = new HashSet<String>();

    static {
        schemeList.add("tel");
        schemeList.add("mailto");
        schemeList.add("sms");
        schemeList.add("geo");
    }

    /**
     * Only records the back press in backPressed and returns false. The flag is consumed by the
     * grey path of shouldLoad.
     */
    @Override
    public Boolean handleBackPressed(Page page) {
        backPressed = true;
        RVLogger.d("NebulaX.AriverInt:NebulaSchemaInterceptExtension", "handleBackPressed");
        return false;
    }

    /**
     * Queues a render load of url for the page on the main thread. shouldLoad uses it for the
     * security link with forceLoad true, and the PP query callbacks use it for the detail and
     * redirect pages with forceLoad false.
     */
    final void loadUrlOnMain(final Page page, final String url, final boolean forceLoad) {
        // The runnable executes later on the main thread, which is why the page and render state
        // are rechecked inside run rather than before posting.
        ExecutorUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (page.isExited()) {
                    //The page has exited, we do not need load again.
                    return;
                }
                if (page.getRender() == null) {
                    //Render has been destroyed.
                    return;
                }
                LoadParams loadParams = new LoadParams();
                loadParams.forceLoad = forceLoad;
                loadParams.url = url;
                page.getRender().load(loadParams);
            }
        });
    }


    /**
     * Decides one load. Early returns inside the try hand back their result directly, and the
     * other paths assign loadResult. Any exception thrown in the try, including from
     * URLEncoder.encode, is logged and turned into an intercept with interrupt().
     */
    @Override
    public LoadResult shouldLoad(JSONObject params, String url, LoadType loadType) {
        LoadResult loadResult;

        // Config service used for the h5_ppConfig read on the path for schemes without a
        // hard-coded whitelist entry.
        RVConfigService configService = RVProxy.get(RVConfigService.class);
        Page page = pageRef.get();

        try {
            RVLogger.d("NebulaX.AriverInt:NebulaSchemaInterceptExtension", "isBackKeyPressed is " + backPressed);
            // A URL that UrlUtils cannot parse is intercepted at once, before any list or config
            // is read.
            Uri uri = UrlUtils.parseUrl(url);
            if (uri == null) {
                RVLogger.w("NebulaX.AriverInt:NebulaSchemaInterceptExtension", "load url intercepted for failed to parse url.");
                interruptor.interrupt();
                loadResult = LoadResult.intercept();
            } else {
                String scheme = uri.getScheme();
                String host = uri.getHost();
                RVLogger.d("NebulaX.AriverInt:NebulaSchemaInterceptExtension", "url " + url + " scheme " + scheme + " host " + host);

                // NebulaPage view of the page, or null for other page types. It is passed to the
                // scheme provider and to the PP query thread.
                NebulaPage page1 = null;
                if (page instanceof NebulaPage) {
                    page1 = (NebulaPage) page;
                }

                // Host of the page currently shown, not of the target URL. It decides whether the
                // page is on the aliWhiteList.
                Uri uri2 = H5UrlHelper.parseUrl(pageRef.get().getPageURI());
                String pageHost = uri2 != null ? uri2.getHost() : null;

                // True when any regex in aliWhiteList matches the current page host. Such a page
                // skips the competitive link check, and its other schemes go straight to the
                // resolvable-app path. With no list config or no page host it stays false.
                boolean isInCompetitiveAliWhiteList = false;
                // Parsed competitive-list config. When it is null, the host check is skipped and
                // any scheme other than the web and file ones falls through to tryOpenExternal at
                // the end.
                JSONObject competitiveListWarp = JSONUtils.parseObject(H5SchemeInterceptUtil.getCompetitiveListWarp().value);
                if (competitiveListWarp != null && pageHost != null) {

                    JSONArray ja = JSONUtils.parseArray(competitiveListWarp.getString("aliWhiteList"));
                    if (ja != null) {
                        for (int i = 0; i < ja.size(); i++) {
                            // Each entry is a regex. The first match ends the scan, so the order
                            // of the list does not change the result.
                            if (PatternUtils.matchRegex(ja.getString(i), pageHost)) {
                                isInCompetitiveAliWhiteList = true;
                                break;
                            }
                        }
                    }
                }
                RVLogger.d("NebulaX.AriverInt:NebulaSchemaInterceptExtension", "isInCompetitiveAliWhiteList " + isInCompetitiveAliWhiteList);

                // Provider for the wallet-frame handover config. Without it, or without a scheme
                // or page, the handover is skipped.
                H5ConfigProvider h5ConfigProvider = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());

                //if enabled, let the jump-out framework start the app for the scheme
                if (h5ConfigProvider != null && !TextUtils.isEmpty(scheme) && page != null) {
                    String config = h5ConfigProvider.getConfigWithProcessCache("h5_scheme_handleOver_walletFrame_config");
                    if (!TextUtils.isEmpty(config)) {
                        JSONObject walletFrameConfig = H5Utils.parseObject(config);
                        if (walletFrameConfig != null && !walletFrameConfig.isEmpty()) {
                            boolean enable = H5Utils.getBoolean(walletFrameConfig, "enable", false);
                            if (enable) {
                                JSONArray whitelist = H5Utils.getJSONArray(walletFrameConfig, "whitelist", null);
                                // Handover applies only when the config has a non-empty whitelist
                                // that does not contain the scheme. Listed schemes, or an empty or
                                // missing list, continue to the checks below. For example, with
                                // whitelist [x], a URL with scheme y is handed over and one with
                                // scheme x is not.
                                if (whitelist != null && !whitelist.isEmpty() && !whitelist.contains(scheme)) {
                                    // The request carries the current app id, the page URI as its
                                    // page id, and the full target URI.
                                    StartActivityRequest request = new StartActivityRequest();
                                    request.curAppId = page.getApp().getAppId();
                                    request.curPageId = page.getPageURI();
                                    request.uri = uri.toString();

                                    long lastTouchTime = 0;
                                    if (page instanceof H5Page) {
                                        lastTouchTime = ((H5Page) page).getLastTouch();
                                    }
                                    // A touch less than 400 ms ago marks the request as
                                    // user-touched. For example, a touch at 1000 with now at 1300
                                    // gives a delta of 300, so userTouch is true. If the page is
                                    // not an H5Page, lastTouchTime stays 0, the delta is huge, and
                                    // userTouch is false. Math.abs keeps a touch time ahead of the
                                    // clock inside the window.
                                    if (Math.abs(System.currentTimeMillis() - lastTouchTime) < 400) {
                                        request.userTouch = true;
                                    } else {
                                        request.userTouch = false;
                                    }
                                    // sceneParams may start null, so a map is created before the
                                    // pay time is added.
                                    if (request.sceneParams == null) {
                                        request.sceneParams = new HashMap<String, String>();
                                    }
                                    // The last payment-finish time from H5Activity goes along as
                                    // latest_pay_timestamp. It is the same value tryOpenExternal
                                    // uses for its post-payment window.
                                    request.sceneParams.put("latest_pay_timestamp", String.valueOf(H5Activity.mspJsApiPayFinishTime));
                                    // Once the framework has been asked to start the app, the load
                                    // itself is intercepted so the page does not also open the
                                    // URI.
                                    JumpOutUtil.startActivity(request);
                                    H5Log.d("NebulaX.AriverInt:NebulaSchemaInterceptExtension", " use framework to start app uri = " + uri.toString());
                                    interruptor.interrupt();
                                    return LoadResult.intercept();
                                }
                            }
                        }
                    }
                }

                // interceptJump defaults to true when the page start params lack it. Setting it to
                // false turns off only the competitive link check below.
                boolean interceptJump = BundleUtils.getBoolean(page.getStartParams(), "interceptJump", true);
                RVLogger.d("NebulaX.AriverInt:NebulaSchemaInterceptExtension", "interceptJump " + interceptJump);

                if (interceptJump && !isInCompetitiveAliWhiteList) {

                    // Matches the target host, not the page host, against competitiveLinkList. A
                    // hit replaces the load with the security-link page carrying the original URL.
                    if (competitiveListWarp != null && host != null) {
                        JSONArray ja = JSONUtils.parseArray(competitiveListWarp.getString("competitiveLinkList"));
                        RVLogger.d("NebulaX.AriverInt:NebulaSchemaInterceptExtension", "competitiveLinkja:" + ja);
                        boolean hit = false;
                        if (ja != null) {
                            for (int i = 0; i < ja.size(); i++) {
                                if (PatternUtils.matchRegex(ja.getString(i), host)) {
                                    hit = true;
                                    break;
                                }
                            }
                        }

                        if (hit) {
                            RVLogger.d("NebulaX.AriverInt:NebulaSchemaInterceptExtension", "DEFAULT_COMPETITIVE_LINK_LIST");
                            // The original URL is UTF-8 percent-encoded so that it travels as a
                            // single query value of the security page.
                            String security_link = "https://render.example/p/w/websecurity/securityLink.html?url="
                                    + URLEncoder.encode(url, "utf-8");
                            loadUrlOnMain(page, security_link, true);
                            RVLogger.d("NebulaX.AriverInt:NebulaSchemaInterceptExtension", "competitiveLinkja inject \t" + url);
                            interruptor.interrupt();
                            return LoadResult.intercept();
                        }
                    }
                }

                // From here, web and file URLs pass: about:blank exactly, the about, data, http,
                // https and ftp schemes in any letter case, and file URLs, where an android_asset
                // path is only logged.
                if ("about:blank".equals(url)) {
                    loadResult = LoadResult.pass();
                } else if ("about".equalsIgnoreCase(scheme) || "data".equalsIgnoreCase(scheme)
                        || "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)
                        || "ftp".equalsIgnoreCase(scheme)) {
                    loadResult = LoadResult.pass();
                } else if ("file".equalsIgnoreCase(scheme)) {
                    String path = uri.getPath();
                    if (path != null && path.startsWith("/android_asset/")) {
                        RVLogger.d("NebulaX.AriverInt:NebulaSchemaInterceptExtension", "load asset " + path);
                    }
                    loadResult = LoadResult.pass();
                } else {
                    // Every other scheme reaches here. With no list config or a null scheme, the
                    // lists are skipped and tryOpenExternal at the end decides the load.
                    if (competitiveListWarp != null && scheme != null) {

                        // A scheme in the hard-coded H5SchemeWhiteList, or any scheme on an
                        // aliWhiteList page, is intercepted when resolveExtApp reports false.
                        // Otherwise it is intercepted when tryOpenExternal handles it and passed
                        // when it does not.
                        if (isInCompetitiveAliWhiteList || H5SchemeWhiteList.sSchemeMap.contains(scheme)) {
                            RVLogger.d("NebulaX.AriverInt:NebulaSchemaInterceptExtension", "hardcode scheme whitelist");
                            if (!H5Utils.resolveExtApp(url)) {
                                RVLogger.d("NebulaX.AriverInt:NebulaSchemaInterceptExtension", "schema in competiveAliWhiteList");
                                interruptor.interrupt();
                                return LoadResult.intercept();
                            } else {
                                if (tryOpenExternal(url, scheme)) {
                                    interruptor.interrupt();
                                    return LoadResult.intercept();
                                } else {
                                    return LoadResult.pass();
                                }
                            }
                        } else {

                            // Before the lists are consulted, a scheme-intercept provider gets the
                            // URL when the config's useNew flag is set. If the provider reports
                            // the URL handled, the load is intercepted.
                            H5SchemeInterceptProvider provider = (H5SchemeInterceptProvider) Nebula.getProviderManager()
                                    .getProvider(H5SchemeInterceptProvider.class.getName());

                            if (provider != null && H5SchemeInterceptUtil.getCompetitiveListWarp().useNew
                                    && provider.handlerOnScheme(url, page1)) {
                                interruptor.interrupt();
                                return LoadResult.intercept();
                            }

                            // Both lists are matched against the scheme before any branch runs.
                            // When a scheme hits both, the blacklist branch wins.
                            boolean hitBlack = false;
                            JSONArray ja = JSONUtils.parseArray(competitiveListWarp.getString("schemeBlacklist"));
                            if (ja != null) {
                                for (int i = 0; i < ja.size(); i++) {
                                    if (PatternUtils.matchRegex(ja.getString(i), scheme)) {
                                        hitBlack = true;
                                        break;
                                    }
                                }
                            }

                            boolean hitWhite = false;
                            ja = JSONUtils.parseArray(competitiveListWarp.getString("schemeWhiteList"));

                            if (ja != null) {
                                for (int i = 0; i < ja.size(); i++) {
                                    if (PatternUtils.matchRegex(ja.getString(i), scheme)) {
                                        hitWhite = true;
                                        break;
                                    }
                                }
                            }

                            // Last touch time for the 400 ms window. For a page that is not an
                            // H5Page it stays 0, so every check counts as automatic.
                            long lastTouchTime = 0;
                            if (page instanceof H5Page) {
                                lastTouchTime = ((H5Page) page).getLastTouch();
                            }

                            // 拉起配置缺省为yes
                            boolean ppEnable = true;
                            // h5_ppConfig overrides the default only when present. ppEnable is
                            // then true only for jumpToPP equal to YES, so a config without that
                            // key turns the market query off.
                            JSONObject jo = JSONUtils.parseObject(configService
                                            .getConfigWithProcessCache("h5_ppConfig", null));

                            if (jo != null) {
                                ppEnable = "YES".equals(JSONUtils.getString(jo, "jumpToPP"));
                            }
                            RVLogger.d("NebulaX.AriverInt:NebulaSchemaInterceptExtension", "jumpToPP " + ppEnable);

                            // This channel flag only changes what the PP query callbacks do. On
                            // the matching channel they open a market details intent for the
                            // returned package instead of loading a detail page.
                            boolean isGooglePlayChannel = false;
                            H5ChannelProvider h5ChannelProvider = (H5ChannelProvider) Nebula.getProviderManager()
                                    .getProvider(H5ChannelProvider.class.getName());
                            if (h5ChannelProvider != null) {
                                String channelId = h5ChannelProvider.getChannelId();
                                // The channel id is compared with a fixed string, so a null id
                                // gives false.
                                isGooglePlayChannel = "5136".equals(channelId);
                                RVLogger.d("NebulaX.AriverInt:NebulaSchemaInterceptExtension", "WalletChannelId is " + channelId
                                        + ", isGooglePlayChannel " + isGooglePlayChannel);
                            }

                            H5Log.d("NebulaX.AriverInt:NebulaSchemaInterceptExtension", "isGooglePlayChannel:" + isGooglePlayChannel);
                            // Final copy so the anonymous query callbacks can capture the value.
                            final boolean googlePlayChannel = isGooglePlayChannel;

                            // 优先级 黑名单 -> 白名单/pp ->scheme
                            if (hitBlack) {
                                //if touch start, intercept
                                if (Math.abs(System.currentTimeMillis() - lastTouchTime) < 400) {

                                    // 事件过程中将scheme url抛出
                                    JSONObject jo2 = new JSONObject();
                                    jo2.put("url", url);
                                    jo2.put("scheme", scheme);
                                    jo2.put("type", "blacklist");
                                    dispatchH5Event("h5PageInterceptScheme", jo2);

                                    RVLogger.d("NebulaX.AriverInt:NebulaSchemaInterceptExtension", "DEFAULT_SCHEME_BLACK_LIST_MANUAL");
                                    String security_link = "https://render.example/p/w/websecurity/securityLink.html?url="
                                            + URLEncoder.encode(url, "utf-8");
                                    loadUrlOnMain(page, security_link, true);
                                } else {
                                    RVLogger.d("NebulaX.AriverInt:NebulaSchemaInterceptExtension", "DEFAULT_SCHEME_BLACK_LIST_AUTO");
                                }
                                // A blacklisted scheme is intercepted whether or not a touch
                                // preceded it. Only a touched jump also gets the
                                // h5PageInterceptScheme event and the forced security page.
                                interruptor.interrupt();
                                return LoadResult.intercept();
                            } else if (hitWhite) {
                                // if isGooglePlayChannel + whitelistpp -> googlealert
                                // else pp alert
                                // else googleplay + scheme ignore
                                // else scheme
                                RVLogger.d("NebulaX.AriverInt:NebulaSchemaInterceptExtension", "DEFAULT_SCHEME_WHITE_LIST");
                                // A scheme named pp whose URL contains the download path raises
                                // h5PageJumpPPDownload below. The constant also serves as that
                                // event's type.
                                final String jumppp = "pp";
                                // When the market query is on and resolveExtApp reports false, the
                                // URL goes to the PP query thread and the load is intercepted now.
                                // The callback later decides what the page loads.
                                if (ppEnable && !H5Utils.resolveExtApp(url)) {
                                    //如果点击后跳转PP市场，则抛事件
                                    H5PPQueryThread.OnGetQueryResult queryResult = new H5PPQueryThread.OnGetQueryResult() {
                                        @Override
                                        public void onQueryResult(String detailUrl, String packageName) {
                                            // On the matching channel, a non-empty package opens a
                                            // market details intent, and a start that throws posts
                                            // a toast on the main thread. Either way the callback
                                            // returns without loading any page.
                                            if (googlePlayChannel) {
                                                if (!TextUtils.isEmpty(packageName)) {
                                                    try {
                                                        RVLogger.d("NebulaX.AriverInt:NebulaSchemaInterceptExtension", "start pp market");
                                                        Intent i = new Intent(Intent.ACTION_VIEW,
                                                                Uri.parse("market://details?id=" + packageName));
                                                        H5Utils.startExtActivity(i);
                                                    } catch (Exception e) {
                                                        ExecutorUtils.runOnMain(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                H5Toast.showToast(H5Environment.getContext(),
                                                                        H5Environment.getResources().getString(
                                                                                R.string.nebulax_googleplaynotinstall),
                                                                        Toast.LENGTH_SHORT);
                                                            }
                                                        });
                                                    }
                                                } else {
                                                    RVLogger.d("NebulaX.AriverInt:NebulaSchemaInterceptExtension",
                                                            "googleplaychannel query packagename empty");
                                                }

                                                //googleplay logic
                                                RVLogger.d("NebulaX.AriverInt:NebulaSchemaInterceptExtension",
                                                        "download whitelistapk but googleplay channel return");
                                                return;
                                            }

                                            //这里detailurl必须不为空
                                            if (!TextUtils.isEmpty(detailUrl)) {
                                                // Outside that channel, only a non-empty detailUrl
                                                // has an effect: it is loaded without force and
                                                // reported as h5PageJumpPP with the original scheme.
                                                // An empty one leaves the page unchanged.
                                                loadUrlOnMain(page, detailUrl, false);

                                                JSONObject jo = new JSONObject();

                                                jo.put("type", "scheme");
                                                jo.put("origin", scheme);
                                                jo.put("detailUrl", detailUrl);

                                                RVLogger.d("NebulaX.AriverInt:NebulaSchemaInterceptExtension",
                                                        "pp channel sendLegacyEvent jump to pp");
                                                dispatchH5Event("h5PageJumpPP", jo);
                                            }
                                        }
                                    };

                                    // The query thread comes from getInstance and is given the
                                    // URL, the fixed argument 2, the callback and the NebulaPage.
                                    // It is then submitted to the URGENT executor, so the callback
                                    // arrives after this call has returned.
                                    H5PPQueryThread ppThread = H5PPQueryThread.getInstance();
                                    ppThread.setParams(url, 2, queryResult, page1);
                                    ExecutorUtils.execute(ExecutorType.URGENT, ppThread);
                                    interruptor.interrupt();
                                    return LoadResult.intercept();
                                }

                                // For a whitelisted pp download link, only the event is raised
                                // here. The resolve check below still decides the load.
                                if (jumppp.equals(scheme) && url.contains("www.25pp.com/down")) {
                                    //如果点击后跳转PP市场，则抛事件
                                    JSONObject jo2 = new JSONObject();
                                    jo2.put("type", jumppp);
                                    jo2.put("downloadUrl", url);
                                    RVLogger.d("NebulaX.AriverInt:NebulaSchemaInterceptExtension",
                                            "pp channel sendLegacyEvent jump to pp\t" + url);
                                    dispatchH5Event("h5PageJumpPPDownload", jo2);
                                }

                                // A whitelisted scheme that resolveExtApp rejects is intercepted.
                                // Otherwise control leaves the list checks and tryOpenExternal
                                // decides.
                                if (!H5Utils.resolveExtApp(url)) {
                                    RVLogger.d("NebulaX.AriverInt:NebulaSchemaInterceptExtension", "H5Utils.resolveExtApp \t" + url);
                                    interruptor.interrupt();
                                    return LoadResult.intercept();
                                }
                            } else {
                                // Grey path for schemes on neither list. A back press since the
                                // last grey-path exit forgets every scheme redirected before.
                                if (backPressed) {
                                    tmpSchemeWhiteSet.clear();
                                }

                                long interceptTime = System.currentTimeMillis();
                                RVLogger.d("NebulaX.AriverInt:NebulaSchemaInterceptExtension", "lastTouchTime is " + lastTouchTime
                                        + " ,interceptTime is " + interceptTime + " ,delta is "
                                        + Math.abs(interceptTime - lastTouchTime) + "tmpSchemeWhiteSet contains "
                                        + tmpSchemeWhiteSet.contains(scheme));

                                // Built up front because both the PP callback and the direct
                                // redirect branch below load it.
                                final String redirect_link = "https://render.example/p/w/websecurity/redirectLink.html?url="
                                        + URLEncoder.encode(url, "utf-8");
                                //if touch start, intercept
                                if (Math.abs(interceptTime - lastTouchTime) < 400) {
                                    // 事件过程中将scheme url抛出
                                    JSONObject jo2 = new JSONObject();
                                    // A touched grey-path jump always raises h5PageInterceptScheme
                                    // with type greylist before the branches below choose what to
                                    // load.
                                    jo2.put("url", url);
                                    jo2.put("scheme", scheme);
                                    jo2.put("type", "greylist");
                                    dispatchH5Event("h5PageInterceptScheme", jo2);

                                    // First touch on a scheme that resolveExtApp rejects, with the
                                    // market query on: the scheme is remembered and the PP query
                                    // runs. Its callback loads the detail page and raises
                                    // h5PageInterceptScheme, or loads the redirect page when
                                    // detailUrl is empty.
                                    if (ppEnable && !H5Utils.resolveExtApp(url) && !tmpSchemeWhiteSet.contains(scheme)) {
                                        RVLogger.d("NebulaX.AriverInt:NebulaSchemaInterceptExtension", "DEFAULT_SCHEME_ELSE_MANUAL_PP");
                                        tmpSchemeWhiteSet.add(scheme);

                                        H5PPQueryThread.OnGetQueryResult queryResult = new H5PPQueryThread.OnGetQueryResult() {
                                            @Override
                                            public void onQueryResult(String detailUrl, String packageName) {
                                                if (googlePlayChannel) {
                                                    if (!TextUtils.isEmpty(packageName)) {
                                                        try {
                                                            Intent i = new Intent(Intent.ACTION_VIEW,
                                                                    Uri.parse("market://details?id=" + packageName));
                                                            H5Utils.startExtActivity(i);
                                                        } catch (Exception e) {
                                                            ExecutorUtils.runOnMain(new Runnable() {
                                                                @Override
                                                                public void run() {

                                                                    H5Toast.showToast(H5Environment.getContext(),
                                                                            H5Environment.getResources().getString(
                                                                                    R.string.nebulax_googleplaynotinstall),
                                                                            Toast.LENGTH_SHORT);
                                                                }
                                                            });
                                                        }
                                                    } else {
                                                        RVLogger.d("NebulaX.AriverInt:NebulaSchemaInterceptExtension",
                                                                "googleplaychannel query packagename empty");
                                                    }

                                                    //googleplay logic
                                                    RVLogger.d("NebulaX.AriverInt:NebulaSchemaInterceptExtension",
                                                            "download whitelistapk but googleplay channel return");
                                                    return;
                                                }

                                                if (!TextUtils.isEmpty(detailUrl)) {
                                                    loadUrlOnMain(page, detailUrl, false);

                                                    JSONObject jo = new JSONObject();

                                                    jo.put("type", "scheme");
                                                    jo.put("origin", scheme);
                                                    jo.put("detailUrl", detailUrl);

                                                    dispatchH5Event("h5PageInterceptScheme", jo);
                                                } else {
                                                    loadUrlOnMain(page, redirect_link, false);
                                                }
                                            }
                                        };

                                        H5PPQueryThread ppThread = H5PPQueryThread.getInstance();
                                        ppThread.setParams(url, 2, queryResult, page1);
                                        ExecutorUtils.execute(ExecutorType.URGENT, ppThread);
                                        backPressed = false;
                                        interruptor.interrupt();
                                        return LoadResult.intercept();
                                    } else if (!tmpSchemeWhiteSet.contains(scheme) && H5Utils.resolveExtApp(url)) {
                                        RVLogger.d("NebulaX.AriverInt:NebulaSchemaInterceptExtension", "DEFAULT_SCHEME_ELSE_MANUAL_NORMAL\t" + url);
                                        tmpSchemeWhiteSet.add(scheme);

                                        loadUrlOnMain(page, redirect_link, false);
                                        backPressed = false;
                                        interruptor.interrupt();
                                        return LoadResult.intercept();
                                    }

                                    // A scheme already remembered but not resolvable is
                                    // intercepted. A resolvable one falls through to
                                    // tryOpenExternal.
                                    if (!H5Utils.resolveExtApp(url)) {
                                        interruptor.interrupt();
                                        return LoadResult.intercept();
                                    }
                                } else {
                                    // A grey-path jump with no touch within 400 ms is intercepted
                                    // with no page load and no event.
                                    RVLogger.d("NebulaX.AriverInt:NebulaSchemaInterceptExtension", "DEFAULT_SCHEME_ELSE_AUTO");
                                    backPressed = false;
                                    interruptor.interrupt();
                                    return LoadResult.intercept();
                                }
                            }
                        }
                    }

                    // Reached when no earlier branch returned: intercept if tryOpenExternal
                    // handled the URL, pass otherwise.
                    loadResult = tryOpenExternal(url, scheme) ? LoadResult.intercept() : LoadResult.pass();
                }
            }
        } catch (Exception exception) {
            // Any exception in the checks, such as an encoding failure, ends in an intercept.
            RVLogger.e("NebulaX.AriverInt:NebulaSchemaInterceptExtension", "check url exception.", exception);
            interruptor.interrupt();
            loadResult = LoadResult.intercept();
        }

        return loadResult;
    }

    /**
     * Returns true when the URL was consumed, either blocked inside the post-payment window or
     * started as an external activity. Returns false for an empty scheme, the javascript scheme,
     * an unparseable intent URI or a failed start.
     */
    private boolean tryOpenExternal(String url, String scheme) {
        boolean handled = false;
        RVConfigService configService = RVProxy.get(RVConfigService.class);
        if (!TextUtils.isEmpty(scheme) && !"javascript".equals(scheme)) {
            // 支付完成后配置的时间内，判断是否拦截客户端触发的外链跳转
            if (H5Activity.mspJsApiPayFinishTime > 0 && configService != null) {
                JSONObject config = JSONUtils.parseObject(configService.getConfigWithProcessCache(
                        "h5_tradePay_openUrlDelay", ""));
                if (config != null) {
                    // The window is the config's time in seconds. For time 5 the delay is 5000 ms,
                    // so a payment that finished 3000 ms ago is still inside it.
                    int delay = JSONUtils.getInt(config, "time", 0) * 1000;
                    JSONArray schemeException = JSONUtils.getJSONArray(config, "schemeException", null);
                    JSONArray sourceException = JSONUtils.getJSONArray(config, "sourceException", null);
                    // Blocking needs a positive delay, a scheme not in schemeException, a time
                    // inside the window, and a non-empty sourceException list. A missing or empty
                    // sourceException turns the check off.
                    if (delay > 0 && (schemeException == null || !schemeException.contains(scheme)) && System.currentTimeMillis()
                            - H5Activity.mspJsApiPayFinishTime < delay
                            && sourceException != null && !sourceException.isEmpty()) {
                        // The target URL's domain suffix is checked against sourceException. A
                        // domain outside it is blocked, logged as H5_OPENURL_OUTSIDE_DENY with the
                        // app id, and reported as handled without opening anything.
                        String domain = H5DomainUtil.getNewDomainSuffix(url);
                        if (!H5DomainUtil.isSomeDomainInternal(domain, sourceException.toString())) {
                            Page page = pageRef.get();
                            RVLogger.d("NebulaX.AriverInt:NebulaSchemaInterceptExtension", "intercept scheme by mspJsApiPayFinish scheme " + scheme);
                            // 日志 (外链跳转日志)
                            H5LogUtil.logNebulaTech(H5LogData.seedId("H5_OPENURL_OUTSIDE_DENY")
                                    .param3()
                                    .add("targetUrl", url)
                                    .add("from=tradePay", null)
                                    .param4().add("appId", appId)
                                    .addUniteParam(page instanceof NebulaPage ? ((NebulaPage) page).getPageData() : null));
                            return true;
                        }
                    }
                }
            }
            Intent intent;
            try {
                // URI_INTENT_SCHEME parses intent: URLs with their extras as well as plain scheme
                // URLs. A syntax error returns false, which leads the callers to pass the load.
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            } catch (URISyntaxException e) {
                RVLogger.w("NebulaX.AriverInt:NebulaSchemaInterceptExtension", "bad uri " + url + ": " + e.getMessage());
                return false;
            }

            // BROWSABLE plus a cleared component and selector limit the intent to activities that
            // accept browsable implicit intents, whatever the URL named. setSelector exists only
            // from API 15, hence the version guard.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                intent.setSelector(null);
            }
            try {
                H5Utils.startExtActivity(intent);
                // After a successful start, a scheme already remembered by the grey path also
                // exits the current page.
                if (tmpSchemeWhiteSet.contains(scheme)) {
                    pageRef.get().exit(false);
                }
                RVLogger.d("NebulaX.AriverInt:NebulaSchemaInterceptExtension", "start ext app: " + scheme);
                handled = true;
            } catch (Exception e) {
                // A failed start is logged and reported as not handled.
                RVLogger.e("NebulaX.AriverInt:NebulaSchemaInterceptExtension", "exception detail", e);
                handled = false;
            }
        }

        return handled;
    }

    /**
     * Binds the page and caches its app id. The page is read with get() right away, so it must
     * still be alive when bound.
     */
    @Override
    public void setNode(WeakReference<Page> page) {
        this.pageRef = page;
        this.appId = page.get().getApp().getAppId();
    }

    /**
     * Declares Page as the node type, matching the NodeAware parameter.
     */
    @Override
    public Class<Page> getNodeType() {
        return Page.class;
    }


    /**
     * Sends a named event with its JSON payload to the page's legacy H5 targets. Returns true when
     * there is no event or no target, false when a target intercepts it, and otherwise the
     * negation of handleEvent. shouldLoad ignores the result.
     */
    private boolean dispatchH5Event(String event, JSONObject jo2) {
        Node context = pageRef.get();

        H5Event h5Event = mockEvent(context, event, jo2);
        List<H5CoreNode> list = getTargetList(context);

        if (h5Event == null) {
            return true;
        }
        if (list == null || list.isEmpty()) {
            return true;
        }

        // Intercepting targets get the first look, and handleEvent runs only when none intercepts.
        // Both calls are given an empty set.
        if (interceptEvent(h5Event, list, Collections.EMPTY_SET)) {
            return false;
        }

        return !handleEvent(h5Event, list, Collections.EMPTY_SET);
    }

    /**
     * No setup or teardown is needed, since all state is set by setNode, setInterruptor and the
     * load checks.
     */
    @Override
    public void onInitialized() {

    }

    @Override
    public void onFinalized() {

    }

    /**
     * Stores the interruptor that shouldLoad triggers when it stops a load.
     */
    @Override
    public void setInterruptor(Interruptor interruptor) {
        this.interruptor = interruptor;
    }
}
