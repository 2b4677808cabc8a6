/*
 * Decides whether a mini-program's JSAPI call should be held until the user confirms a dialog, and
 * then answers the call itself. asyncInterceptor first lets a JsapiInterceptPoint extension handle
 * the call, then marks pages that invoke payment-like actions. For the app-routing actions it
 * works through a config switch, the target app id, an id-length rule, a whitelist and a per-app
 * skip flag. When the target's app info is known, routeToTargetApp shows the dialog on the main
 * thread; when it isn't, the info is fetched with a 500 ms timer as fallback. Each claimed call
 * ends in exactly one of three answers: forwarding the original response through sendToNative, or
 * sendUserNotGrantPermission when the user declines.
 */
package com.alipay.mobile.nebulax.integration.mpaas.proxy.impl;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.engine.api.bridge.BridgeResponseHelper;
import com.alibaba.ariver.engine.api.bridge.model.NativeCallContext;
import com.alibaba.ariver.kernel.api.extension.ExtensionPoint;
import com.alibaba.ariver.kernel.api.security.Permission;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.JSONUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.kernel.common.utils.UrlUtils;
import com.alibaba.ariver.permission.api.proxy.JsapiInterceptorProxy;
import com.alibaba.ariver.permission.view.PermissionPermitListener;
import com.alibaba.ariver.resource.api.appinfo.UpdateAppCallback;
import com.alibaba.ariver.resource.api.appinfo.UpdateAppException;
import com.alibaba.ariver.resource.api.models.AppInfoQuery;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.ariver.resource.api.proxy.RVAppInfoManager;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebulaappproxy.utils.TinyAppLoggerUtils;
import com.alipay.mobile.nebulaappproxy.view.TinyAppStartappAuthDialog;
import com.alipay.mobile.nebulax.integration.base.points.JsapiInterceptPoint;
import com.alipay.mobile.nebulax.resource.api.util.NXResourceUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class JsapiInterceptorProxyImpl implements JsapiInterceptorProxy {
    /**
     * app router jsapis that may be intercepted
     */
    private static final Set<String> routerActions = new HashSet<>();

    static {
        routerActions.add("startApp");
        routerActions.add("navigateToMiniProgram");
        routerActions.add("navigateToAlipayPage");
    }

    /**
     * about cash jsapi list
     */
    private List<String> aboutCashActions = Collections.emptyList();


    public JsapiInterceptorProxyImpl() {
        // The listener re-parses the configured list whenever h5_aboutCashJsapi changes, so the
        // payment-related names follow config without recreating this object.
        String config = RVProxy.get(RVConfigService.class).getConfig("h5_aboutCashJsapi", "", new RVConfigService.OnConfigChangeListener() {
            @Override
            public void onChange(String config) {
                updateAboutCashActions(config);
            }
        });
        // The value returned at construction is parsed here, because the listener only covers
        // changes that arrive later.
        updateAboutCashActions(config);
    }

    /**
     * Expects a JSON array of strings, e.g. ["a","b"] gives the list [a, b]. When parsing yields
     * no array, the field is reset to an empty list so old names don't linger. The field is
     * replaced whole, never edited, so a reader sees either the old or the new list.
     */
    void updateAboutCashActions(String config) {
        JSONArray jsonArray = JSONUtils.parseArray(config);
        if (jsonArray != null) {
            aboutCashActions = JSONUtils.toStringArray(jsonArray);
        } else {
            aboutCashActions = Collections.emptyList();
        }
    }


    @Override
    public boolean syncInterceptor(Permission permission, NativeCallContext context, BridgeResponseHelper helper, Page page) {
        // Never intercepts synchronously; every decision in this class happens in
        // asyncInterceptor.
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean asyncInterceptor(Permission permission, NativeCallContext context, BridgeResponseHelper helper, Page page) {
        // Without a page or app there is no app id and no bridge to answer through, so the call
        // goes on untouched.
        if (page == null || page.getApp() == null) {
            RVLogger.d("AriverInt:JsapiInterceptorProxyImpl", "asyncInterceptor instance is null and skip ");
            return false;
        }
        // The extension is resolved on the app node with caching on. If it reports the call
        // handled, this class steps aside and returns false, as every skip path below does.
        boolean isHandleReverseUnlock = ((JsapiInterceptPoint) ExtensionPoint.as(JsapiInterceptPoint.class).node(page.getApp()).useCache(true).create()).intercept(permission, context, helper, page);
        if (isHandleReverseUnlock) {
            return false;
        }

        String currentAppId = page.getApp().getAppId();
        String action = "";
        // A null permission leaves the action empty, which ends processing at the empty-value
        // check just below.
        if (permission != null) {
            action = permission.authority();
        }
        RVLogger.d("AriverInt:JsapiInterceptorProxyImpl", "asyncInterceptor currentAppId: " + currentAppId + " action: " + action);

        if (TextUtils.isEmpty(currentAppId)
                || TextUtils.isEmpty(action)) {
            RVLogger.d("AriverInt:JsapiInterceptorProxyImpl", "action or appid is empty and skip ");
            return false;
        }

        // Built-in payment names match ignoring case; configured names must match exactly, e.g.
        // "TradePay" marks the page, while a configured "foo" matches "foo" but not "Foo". Marking
        // the page doesn't claim the call, and checking continues.
        if (action.equalsIgnoreCase("tradePay") ||
                action.equalsIgnoreCase("tradePayMO") ||
                action.equalsIgnoreCase("deposit") ||
                action.equalsIgnoreCase("tradeUrl") ||
                action.equalsIgnoreCase("spsafepay.paywithbizreqdata")
                || (aboutCashActions != null && aboutCashActions.contains(action))) {
            //marked as about cash page
            page.putBooleanValue("aboutCashPage", true);
        }

        // Stays false for every non-router action, so only routing calls can ever be claimed.
        boolean hasAuth = false;

        if (routerActions.contains(action)) {
            // Routing interception is off unless this config equals "yes" in any case; the default
            // "no" lets every router call through.
            if (!"yes".equalsIgnoreCase(RVProxy.get(RVConfigService.class).getConfig("h5_shouldInterruptAppRouter", "no"))) {
                RVLogger.d("AriverInt:JsapiInterceptorProxyImpl", " h5_shouldInterruptAppRouter is no and skip ");
                return false;
            }
            // The target id comes from the appId param, and only when that is empty from the appId
            // query parameter of the path param.
            String paramAppId = JSONUtils.getString(context.getParams(), "appId", "");
            if (TextUtils.isEmpty(paramAppId)) {
                String path = JSONUtils.getString(context.getParams(), "path", "");
                Uri uri = UrlUtils.parseUrl(path);
                paramAppId = UrlUtils.getParam(uri, "appId", "");
            }
            final String targetAppId = paramAppId;

            if (TextUtils.isEmpty(targetAppId)) {
                RVLogger.d("AriverInt:JsapiInterceptorProxyImpl", "targetAppId is empty and skip");
                return false;
            }

            // Both ids must be exactly 16 characters; an id of any other length is never
            // intercepted.
            if (targetAppId.length() != 16 || currentAppId.length() != 16) {
                RVLogger.d("AriverInt:JsapiInterceptorProxyImpl", "targetAppId is nativeApp or innerApp and skip");
                return false;
            }

            // A target listed in the whitelist skips the dialog; when the config array is absent,
            // no target is whitelisted.
            JSONArray targetIdWhiteList = RVProxy.get(RVConfigService.class).getConfigJSONArray("h5_appRouterWhiteList");
            if (targetIdWhiteList != null && targetIdWhiteList.contains(targetAppId)) {
                RVLogger.d("AriverInt:JsapiInterceptorProxyImpl", " targetAppId in white list and skip ");
                return false;
            }

            //check tips whether appears or not
            AppModel currentAppModel = RVProxy.get(RVAppInfoManager.class).getAppModel(AppInfoQuery.make(currentAppId));
            // When the current app's paramMap carries appcenterEntranceSource
            // "tinyAppSecondOpenIgnore", all of its routing calls skip the dialog.
            // routeToTargetApp applies the same check to the target app.
            if (currentAppModel != null && currentAppModel.getExtendInfos() != null) {
                JSONObject extendInfos = currentAppModel.getExtendInfos();
                JSONObject paramMap = JSONUtils.getJSONObject(extendInfos, "paramMap", null);
                String launchFirstPage = JSONUtils.getString(paramMap, "appcenterEntranceSource", "");
                if ("tinyAppSecondOpenIgnore".equalsIgnoreCase(launchFirstPage)) {
                    RVLogger.d("AriverInt:JsapiInterceptorProxyImpl", "currentApp need skip showing tips");
                    return false;
                }
            }

            //check targetAppModel
            final AppModel targetAppModel = RVProxy.get(RVAppInfoManager.class).getAppModel(AppInfoQuery.make(targetAppId));
            // The target app is not known locally, so the call is claimed and the app info is
            // fetched. A 500 ms timer forwards the call unchanged if the fetch is slower, and it
            // sets timedOut so a late onSuccess or onError answers nothing more.
            if (targetAppModel == null) {
                RVLogger.d("AriverInt:JsapiInterceptorProxyImpl", "targetAppId: " + targetAppId + "  appInfo is empty and skip");
                // The call is claimed before the fetch result is known, so every later path (the
                // timer, onSuccess through routeToTargetApp, or onError) has to answer it.
                hasAuth = true;
                // Each call keeps its own flag and timer, so an overlapping call neither cancels
                // this call's timer nor resets its flag.
                final AtomicBoolean timedOut = new AtomicBoolean(false);
                Timer callTimer = null;
                // If the timer can't be created, it stays null and there is no timeout fallback;
                // the call then waits for the fetch callback, and cancelTimers ignores the null.
                try {
                    callTimer = new Timer();
                    callTimer.schedule(createTimeoutTask(timedOut, context, helper, page), 500);
                } catch (Throwable e) {
                    RVLogger.e("AriverInt:JsapiInterceptorProxyImpl", "creating timer occurs error", e);
                }
                final Timer timer = callTimer;
                // Routing is posted to the main thread in onSuccess because routeToTargetApp
                // builds and shows a dialog.
                NXResourceUtils.updateApp(targetAppId, true, true, false, new UpdateAppCallback() {
                    @Override
                    public void onSuccess(List<AppModel> list) {
                        // If the timer already forwarded the call, routing is skipped so the call
                        // isn't answered twice. Passing a null model makes routeToTargetApp look
                        // up the freshly updated local info.
                        if (!timedOut.get()) {
                            ExecutorUtils.runOnMain(new Runnable() {
                                @Override
                                public void run() {
                                    routeToTargetApp(targetAppId, null, context, helper, page);
                                }
                            });
                        }
                        // Runs whether or not routing happened; Timer.cancel also ends the timer's
                        // background thread.
                        cancelTimers(timer);
                    }

                    @Override
                    public void onError(UpdateAppException e) {
                        RVLogger.d("AriverInt:JsapiInterceptorProxyImpl", "update app occurs error and skip");
                        // A failed fetch forwards the call unchanged, unless the timer already
                        // has, so the JSAPI is never left waiting.
                        cancelTimers(timer);
                        if (!timedOut.get()) {
                            page.getApp().getEngineProxy().getBridge().sendToNative(context, helper.getInnerBridgeResponse(), false);
                        }
                    }
                });
            } else {
                // The target's info is already local, so the call is claimed and the dialog is
                // shown right away on the main thread.
                hasAuth = true;
                //show tips
                ExecutorUtils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        routeToTargetApp(targetAppId, targetAppModel, context, helper, page);
                    }
                });
            }
        }

        // True only for a router call that passed every check; the answer for that call is sent
        // later from one of the async paths.
        return hasAuth;
    }

    /**
     * Sets the call's own timedOut flag when it runs.
     */
    private TimerTask createTimeoutTask(final AtomicBoolean timedOut, final NativeCallContext context, final BridgeResponseHelper helper, final Page page) {
        // Runs on the Timer's own thread, not the main thread. It sets the flag before forwarding,
        // so callbacks that check the flag afterwards do nothing.
        TimerTask timeoutTask = new TimerTask() {
            @Override
            public void run() {
                RVLogger.d("AriverInt:JsapiInterceptorProxyImpl", "out of update time limit, and skip");
                timedOut.set(true);
                page.getApp().getEngineProxy().getBridge().sendToNative(context, helper.getInnerBridgeResponse(), false);
            }
        };
        return timeoutTask;
    }

    /**
     * route to target app
     */
    void routeToTargetApp(final String targetAppId, AppModel targetAppModel, final NativeCallContext context, final BridgeResponseHelper helper, final Page page) {
        // Uses the model it was given, else looks it up again. The dialog needs the app's name, so
        // a model without a name makes it forward the call unchanged.
        AppModel appModel = targetAppModel != null ? targetAppModel : RVProxy.get(RVAppInfoManager.class).getAppModel(AppInfoQuery.make(targetAppId));
        if (appModel == null || appModel.getAppInfoModel() == null
                || TextUtils.isEmpty(appModel.getAppInfoModel().getName())) { //appModel has not got completed
            RVLogger.d("AriverInt:JsapiInterceptorProxyImpl", " try again, appModel is still not completed and skip");
            page.getApp().getEngineProxy().getBridge().sendToNative(context, helper.getInnerBridgeResponse(), false);
            return;
        }

        //check tips whether appears or not
        JSONObject extendInfos = appModel.getExtendInfos();
        JSONObject paramMap = JSONUtils.getJSONObject(extendInfos, "paramMap", null);
        String launchFirstPage = JSONUtils.getString(paramMap, "appcenterEntranceSource", "");
        // The target's own skip flag forwards the call with no dialog.
        if ("tinyAppSecondOpenIgnore".equalsIgnoreCase(launchFirstPage)) {
            RVLogger.d("AriverInt:JsapiInterceptorProxyImpl", "launchParams need skip showing tips");
            page.getApp().getEngineProxy().getBridge().sendToNative(context, helper.getInnerBridgeResponse(), false);
            return;
        }

        // The dialog needs a host activity; with no render or activity, the call is forwarded
        // unchanged.
        Activity activity = page.getRender() != null ? page.getRender().getActivity() : null;
        if (activity == null) {
            RVLogger.d("AriverInt:JsapiInterceptorProxyImpl", "activity is null and skip");
            page.getApp().getEngineProxy().getBridge().sendToNative(context, helper.getInnerBridgeResponse(), false);
            return;
        }

        // These params are captured by the dialog listener for the click logs; spmParams below
        // carries the same values for the exposure logs.
        final Map params = new HashMap<String, String>();
        params.put("appId", page.getApp().getAppId());
        params.put("targetAppId", targetAppId);

        // Accepting forwards the original call so the routing JSAPI goes ahead. Declining answers
        // with a permission-not-granted error, so it never runs; the arguments of onFailed are
        // ignored.
        final TinyAppStartappAuthDialog tinyAppStartappAuthDialog = new TinyAppStartappAuthDialog(activity, appModel.getAppInfoModel().getName(), new PermissionPermitListener() {
            @Override
            public void onSuccess() {
                TinyAppLoggerUtils.markSpmBehavor("a192.b20036.c51045.d105202", params);
                page.getApp().getEngineProxy().getBridge().sendToNative(context, helper.getInnerBridgeResponse(), false);
            }

            @Override
            public void onFailed(int i, String s, boolean b) {
                TinyAppLoggerUtils.markSpmBehavor("a192.b20036.c51045.d105201", params);
                helper.sendUserNotGrantPermission();
            }
        });
        Map<String, String> spmParams = new HashMap<>();
        spmParams.put("appId", page.getApp().getAppId());
        spmParams.put("targetAppId", targetAppId);
        // Both exposure ids logged here are the ones that the accept and decline clicks log in the
        // listener.
        TinyAppLoggerUtils.markSpmExpose(page.getRender().getActivity(), "a192.b20036.c51045.d105202", spmParams);
        TinyAppLoggerUtils.markSpmExpose(page.getRender().getActivity(), "a192.b20036.c51045.d105201", spmParams);
        tinyAppStartappAuthDialog.show();
    }

    /**
     * Cancels one call's timer, and with it its timeout task. A null timer (its creation failed)
     * does nothing.
     */
    void cancelTimers(Timer timer) {
        // Guards the case where creating the timer failed and left it null.
        if (timer != null) {
            timer.cancel();
        }
    }
}
