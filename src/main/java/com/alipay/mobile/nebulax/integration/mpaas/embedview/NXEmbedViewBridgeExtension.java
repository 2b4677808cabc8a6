/*
 * Intercepts the NBComponent render, remove and sendMessage bridge calls to track camera
 * components and switch a "video" action state on the page. It then either hands the call to the
 * parent extension or, when config allows and the page's web view is the built-in system one,
 * places the native view into that web view directly. render records camera element ids in a list
 * that remove reads, so removing a tracked element turns the video state off again. The config
 * flag is read once per instance when it is built. sendMessage maps recording and photo actions
 * onto the same video state before forwarding.
 */
package com.alipay.mobile.nebulax.integration.mpaas.embedview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.engine.api.Render;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeResponse;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingCallback;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingNode;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingParam;
import com.alibaba.ariver.engine.api.embedview.IEmbedView;
import com.alibaba.ariver.engine.api.embedview.IEmbedViewManager;
import com.alibaba.ariver.jsapi.EmbedViewBridgeExtension;
import com.alibaba.ariver.kernel.api.annotation.ActionFilter;
import com.alibaba.ariver.kernel.api.annotation.AutoCallback;
import com.alibaba.ariver.kernel.api.annotation.ThreadType;
import com.alibaba.ariver.kernel.api.extension.ExtensionPoint;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.util.H5DimensionUtil;
import com.alipay.mobile.nebula.webview.WebViewType;
import com.alipay.mobile.nebulaappproxy.tinymenu.state.TinyAppActionStatePoint;
import com.alipay.mobile.nebulacore.android.AndroidWebView;
import com.alipay.mobile.nebulacore.web.H5WebView;
import com.alipay.mobile.nebulax.engine.common.viewwarp.BaseNebulaRender;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NXEmbedViewBridgeExtension extends EmbedViewBridgeExtension {

    private static final String TAG = "NebulaX.AriverInt:NXEmbedViewBridgeExtension";

    /**
     * Read when the instance is built, through the process-level config cache. The empty default
     * means a missing key enables the direct path; only "NO", in any case, disables it.
     */
    private final boolean nebulaxSysEmbedViewEnabled =
            !"NO".equalsIgnoreCase(RVProxy.get(RVConfigService.class).getConfigWithProcessCache("nebulax_canUseSysEmbedView", ""));

    /**
     * Holds the element ids of camera components rendered through this instance, so that only
     * elements that turned video on later turn it off. An element rendered twice is added twice,
     * and each remove call drops one occurrence.
     */
    private List<String> cameraElementIds = new ArrayList<>();


    @ActionFilter("NBComponent.render")
    @ThreadType(ExecutorType.UI)
    @Override
    public void render(@BindingParam({"element"}) String element, @BindingParam({"props"}) JSONObject props, @BindingParam({"data"}) JSONObject data, @BindingParam({"version"}) String version, @BindingCallback BridgeCallback callback,
                       @BindingNode(Page.class) Page page) {

        // Camera tracking runs before the config branch, so it happens on every rendering path,
        // including the parent-only one.
        if (cameraElementIds != null && data != null && page instanceof H5Page) {
            String componentType = data.getString("type");
            RVLogger.d(TAG, "NBComponent.render with componentType: " + componentType);

            // camera components turn the video action state on until they are removed
            if ("camera".equalsIgnoreCase(componentType) || "ai-camera".equalsIgnoreCase(componentType)) {
                cameraElementIds.add(element);
                TinyAppActionStatePoint actionStatePoint = (TinyAppActionStatePoint) ExtensionPoint.as(TinyAppActionStatePoint.class).node(page).create();
                actionStatePoint.setActionOn(page, "video");
            }
        }

        // When the flag is off, the parent handles the call unchanged.
        if (!nebulaxSysEmbedViewEnabled) {
            super.render(element, props, data, version, callback, page);
            return;
        }
        // The callback below reads this page to check its state when the web view reports the
        // render result.
        final Page currentPage = page;

        Render render = page.getRender();
        // Only a BaseNebulaRender whose web view type is SYSTEM_BUILD_IN takes the direct path.
        // Any other render or web view type falls through to the parent call at the end.
        if (render instanceof BaseNebulaRender) {
            final BaseNebulaRender baseNebulaRender = (BaseNebulaRender) render;
            final H5WebView h5WebView = baseNebulaRender.getH5WebView();
            if (h5WebView.getType() == WebViewType.SYSTEM_BUILD_IN) {
                RVLogger.d(TAG, "NBComponent.render with android webview!");
                // For SYSTEM_BUILD_IN, the internal content view is used as an AndroidWebView,
                // which provides the embed-view placement calls.
                AndroidWebView androidWebView = (AndroidWebView) h5WebView.getInternalContentView();
                androidWebView.tryRenderEmbedView(element, new AndroidWebView.EmbedViewRenderCallback() {
                    @Override
                    public void onRender(String viewId, String tagName, int rectLeft, int rectTop, int rectWidth, int rectHeight) {
                        RVLogger.d(TAG, "onRender " + viewId + " " + tagName + " x: " + rectLeft + ", y: " + rectTop + ", w: " + rectWidth + ", h: " + rectHeight);

                        // If the page has exited, been destroyed or lost its context before the
                        // callback runs, the bridge call fails with UNKNOWN_ERROR and nothing is
                        // placed.
                        if (currentPage.isExited() || currentPage.isDestroyed() || currentPage.getPageContext() == null) {
                            RVLogger.d(TAG, "onRender but exited!");
                            callback.sendBridgeResponse(BridgeResponse.UNKNOWN_ERROR);
                            return;
                        }

                        Activity activity = currentPage.getPageContext().getActivity();
                        // The rectangle arrives in dip and is converted to pixels with the
                        // activity's density; for example, a width of 100 at density 3 becomes 300
                        // px.
                        int left = H5DimensionUtil.dip2px(activity, rectLeft);
                        int top = H5DimensionUtil.dip2px(activity, rectTop);
                        int width = H5DimensionUtil.dip2px(activity, rectWidth);
                        int height = H5DimensionUtil.dip2px(activity, rectHeight);

                        IEmbedViewManager embedViewManager = currentPage.getPageContext().getEmbedViewManager();
                        // Looking up the element id tells a first render apart from a later
                        // re-render of the same element.
                        IEmbedView embedView = embedViewManager.findViewById(element);

                        if (embedView == null) {
                            RVLogger.d(TAG, "render in fist time, createView!");
                            // The tag name reported by the web view is used as the embed view
                            // type.
                            embedView = embedViewManager.createView(element, tagName);
                            if (embedView == null) {
                                RVLogger.d(TAG, "onRender createEmbedView null!");
                                callback.sendBridgeResponse(BridgeResponse.UNKNOWN_ERROR);
                                return;
                            }
                            // The native view is built at the pixel size with an empty parameter
                            // map, then handed to the web view at the computed position.
                            View view = embedView.getView(width, height, viewId, tagName, Collections.EMPTY_MAP);
                            androidWebView.addEmbedView(viewId, view, width, height, top, left);
                        } else {
                            // For an already existing view, no new View is built; null is passed
                            // along with the updated size and position.
                            androidWebView.addEmbedView(viewId, null, width, height, top, left);
                        }

                        // The parent render runs only after placement, with the same callback; the
                        // outer method has already returned by then.
                        NXEmbedViewBridgeExtension.super.render(element, props, data, version, callback, page);
                    }

                    @Override
                    public void onError(String error) {
                        // Rendering failures from the web view are reported as error code 5,
                        // carrying the web view's message.
                        BridgeResponse bridgeResponse = BridgeResponse.newError(5, error);
                        callback.sendBridgeResponse(bridgeResponse);
                    }
                });
                // Returning here keeps the parent from rendering before the web view callback
                // arrives.
                return;
            }
        }

        super.render(element, props, data, version, callback, page);
    }

    @ActionFilter("NBComponent.remove")
    @AutoCallback
    @ThreadType(ExecutorType.UI)
    @Override
    public BridgeResponse remove(@BindingParam({"element"}) String element, @BindingParam({"version"}) String version, @BindingCallback BridgeCallback callback, @BindingNode(Page.class) Page page) {

        // Only elements that render recorded switch the video state off, and each call removes one
        // recorded id.
        if (cameraElementIds != null && cameraElementIds.contains(element) && page instanceof H5Page) {
            cameraElementIds.remove(element);
            TinyAppActionStatePoint actionStatePoint = (TinyAppActionStatePoint) ExtensionPoint.as(TinyAppActionStatePoint.class).node(page).create();
            actionStatePoint.setActionOff((H5Page) page, "video");
        }

        if (!nebulaxSysEmbedViewEnabled) {
            return super.remove(element, version, callback, page);
        }
        Render render = page.getRender();
        if (render instanceof BaseNebulaRender) {
            final BaseNebulaRender baseNebulaRender = (BaseNebulaRender) render;
            final H5WebView h5WebView = baseNebulaRender.getH5WebView();
            if (h5WebView.getType() == WebViewType.SYSTEM_BUILD_IN) {
                RVLogger.d(TAG, "NBComponent.remove with android webview!");
                AndroidWebView androidWebView = (AndroidWebView) h5WebView.getInternalContentView();
                // On the direct path the element is removed from the web view and success is
                // returned, without calling the parent's remove.
                androidWebView.removeEmbedView(element);
                return BridgeResponse.SUCCESS;
            }
        }

        return super.remove(element, version, callback, page);
    }

    @ActionFilter("NBComponent.sendMessage")
    @ThreadType(ExecutorType.UI)
    @Override
    public void sendMessage(@BindingParam({"element"}) String element, @BindingParam({"actionType"}) String actionType, @BindingParam({"data"}) JSONObject data, @BindingParam({"version"}) String version, @BindingCallback BridgeCallback callback, @BindingNode(Page.class) Page page) {

        if (page != null && page instanceof  H5Page) {
            TinyAppActionStatePoint actionStatePoint = ExtensionPoint.as(TinyAppActionStatePoint.class).node(page).create();

            // Action types are matched ignoring case; any other action type leaves the video state
            // unchanged.
            if (actionType.equalsIgnoreCase("startRecord")) {
                actionStatePoint.setActionOn((H5Page) page, "video");

            } else if (actionType.equalsIgnoreCase("stopRecord")) {
                actionStatePoint.setActionOff((H5Page) page, "video");

            } else if (actionType.equalsIgnoreCase("takePhoto")) {
                actionStatePoint.setActionOn((H5Page) page, "video");

                // taking a photo only shows the video state briefly
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This runs on the main looper 200 ms after the on call, using the page
                        // captured when the message was sent.
                        actionStatePoint.setActionOff((H5Page) page, "video");
                    }
                }, 200);
            }
        }

        // Every message is forwarded to the parent, whatever its action type.
        super.sendMessage(element, actionType, data, version, callback, page);
    }
}
