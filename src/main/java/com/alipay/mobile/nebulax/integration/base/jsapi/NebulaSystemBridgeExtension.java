/*
 * Implements system-level bridge actions for pages: API availability checks, sending the app to
 * the background, opening other apps by URL scheme or by package, install checks, composing an SMS
 * and opening system settings. Each action reads bound parameters and the Page or App node.
 * AutoCallback methods return a BridgeResponse or JSONObject; the others answer through the
 * BridgeCallback. Launches go through H5Environment.startActivity. Scheme-based opening is gated
 * by the h5_startApplicationList config and a user confirmation dialog. The class has no fields,
 * so calls share no state.
 */
package com.alipay.mobile.nebulax.integration.base.jsapi;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.AppContext;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.app.api.PageContext;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeResponse;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingCallback;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingNode;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingParam;
import com.alibaba.ariver.jsapi.engine.EngineBridgeExtension;
import com.alibaba.ariver.kernel.api.annotation.ActionFilter;
import com.alibaba.ariver.kernel.api.annotation.AutoCallback;
import com.alibaba.ariver.kernel.api.annotation.ThreadType;
import com.alibaba.ariver.kernel.api.extension.ExtensionManager;
import com.alibaba.ariver.kernel.api.security.Permission;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.utils.JSONUtils;
import com.alibaba.ariver.kernel.common.utils.ProcessUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5PluginManager;
import com.alipay.mobile.nebula.util.H5UrlHelper;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulacore.env.H5Environment;

public class NebulaSystemBridgeExtension extends EngineBridgeExtension {

    /**
     * Asks the page's extension manager first. Only when that fails and the page is also an
     * H5CoreNode does it walk up the node chain, asking each node's plugin manager, until one can
     * handle the api or the parent is null. Example: page, then its app, then the service; if only
     * the app's plugin manager handles the api, the loop stops there with available true. An empty
     * api skips the walk, so only the extension manager decides.
     */
    @Override
    @ActionFilter
    @ThreadType(value = ExecutorType.UI)
    @AutoCallback
    public JSONObject checkJSAPI(@BindingNode(Page.class) Page page,
                                 @BindingParam("api") String api) {
        boolean isAvailable = isJsApiAvailable(page, api);
        RVLogger.d("AriverInt:NebulaSystemBridgeExtension", "checkJSAPI extension is " + isAvailable);
        if (!isAvailable && page instanceof H5CoreNode) {
            H5CoreNode target = (H5CoreNode) page;
            while (!TextUtils.isEmpty(api) && !isAvailable && target != null) {
                H5PluginManager h5PluginManager = target.getPluginManager();
                // The parent is read before canHandle so target can advance after the check; the
                // log line prints that parent, not the node just checked.
                H5CoreNode parent = target.getParent();
                isAvailable = h5PluginManager.canHandle(api);
                RVLogger.d("AriverInt:NebulaSystemBridgeExtension", "target is \t " + parent + " isAvailabe \t " + isAvailable);
                target = parent;
            }
        }
        JSONObject result = new JSONObject();
        result.put("available", isAvailable);
        return result;
    }

    /**
     * Prefers the page's own activity and falls back to the framework's top activity. Success is
     * sent only after background() returns; both failure paths use error code 3.
     */
    @ActionFilter
    public void goBackground(@BindingNode(Page.class) Page page,
                             @BindingCallback BridgeCallback callback) {
        Activity activity = null;
        PageContext pageContext = page.getPageContext();
        if (pageContext != null) {
            activity = pageContext.getActivity();
        }
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        if (activity == null) {
            try {
                // Any exception here, including from a null reference, is logged and activity
                // stays null, which leads to the error branch below.
                activity = (Activity) microApplicationContext.getTopActivity().get();
            } catch (Exception e) {
                RVLogger.e("AriverInt:NebulaSystemBridgeExtension", "goBackground getTopActivity is null", e);
            }
        }
        if (activity != null) {
            try {
                microApplicationContext.background(activity);
                callback.sendBridgeResponse(BridgeResponse.SUCCESS);
            } catch (Exception e) {
                RVLogger.e("AriverInt:NebulaSystemBridgeExtension", "goBackground background failed", e);
                callback.sendBridgeResponse(new BridgeResponse.Error(3, "background调用失败"));
            }
        } else {
            callback.sendBridgeResponse(new BridgeResponse.Error(3, "activity获取失败"));
        }
    }

    /**
     * An API counts as available when the extension manager finds action metadata for it on this
     * page; a page with no extension manager reports false.
     */
    @Override
    public boolean isJsApiAvailable(Page page, String apiName) {
        ExtensionManager extensionManager = page.getExtensionManager();
        if (extensionManager != null) {
            return null != extensionManager.findActionMeta(page, apiName);
        }
        return false;
    }

    /**
     * Validation runs in order: non-empty url, app context, parseable URI, config service, then
     * the scheme lookup in config. Each failure ends the call early. On the dialog path the answer
     * arrives later through the dialog's listeners, not when this method returns.
     */
    @ActionFilter
    @ThreadType(value = ExecutorType.UI)
    public void openOtherApplication(@BindingParam("url") String url, @BindingNode(App.class) App app, @BindingCallback BridgeCallback callback) {
        if (TextUtils.isEmpty(url)) {
            callback.sendBridgeResponse(BridgeResponse.INVALID_PARAM);
            return;
        }

        AppContext appContext = app.getAppContext();
        if (appContext == null || appContext.getContext() == null) {
            RVLogger.d("AriverInt:NebulaSystemBridgeExtension", "openOtherApplication app is null");
            callback.sendBridgeResponse(BridgeResponse.newError(5, "app context is null"));
            return;
        }

        final Context context = appContext.getContext();

        Uri uri = H5UrlHelper.parseUrl(url);
        if (uri == null) {
            callback.sendBridgeResponse(BridgeResponse.INVALID_PARAM);
            return;
        }
        String scheme = uri.getScheme();
        RVConfigService mConfigService = RVProxy.get(RVConfigService.class);
        if (mConfigService == null) {
            return;
        }
        // The config value is a JSON object read through the process cache; an empty value or "no"
        // disables the action entirely and is answered with error 2.
        String param = mConfigService.getConfigWithProcessCache("h5_startApplicationList", "");
        if (TextUtils.isEmpty(param) || "no".equalsIgnoreCase(param)) {
            callback.sendBridgeResponse(BridgeResponse.newError(2, "url非法或者scheme不在开关中"));
            return;
        }

        // the config maps each allowed scheme to the name of the app it opens
        JSONObject params = JSONUtils.parseObject(param);
        if (params.keySet().contains(scheme)) {
            final String appName = JSONUtils.getString(params, scheme);

            if (TextUtils.isEmpty(appName)) {
                callback.sendBridgeResponse(BridgeResponse.newError(2, "url非法或者scheme不在开关中"));
                return;
            }

            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // resolveActivity uses the environment context's package manager; when no handler
            // exists, error 10 is sent before any dialog is shown.
            if (intent.resolveActivity(H5Environment.getContext().getPackageManager()) == null) {
                callback.sendBridgeResponse(BridgeResponse.newError(10, "应用未安装或未支持"));
                return;
            }

            // The dialog is built on the app context and shows appName in its message. It is
            // cancelable, so a cancel reaches the cancel listener and sends error 11. The positive
            // button starts the intent and reports success.
            AUNoticeDialog dialog = new AUNoticeDialog(context, "", "即将离开支付宝\n" + "打开" + "\"" + appName + "\"", "允许", "取消", false);
            dialog.setCancelable(true);
            dialog.setPositiveListener(new AUNoticeDialog.OnClickPositiveListener() {
                @Override
                public void onClick() {
                    RVLogger.d("AriverInt:NebulaSystemBridgeExtension", "openOtherAppDialog positive clicked!");
                    H5Environment.startActivity(null, intent);
                    if (callback != null) {
                        callback.sendBridgeResponse(BridgeResponse.SUCCESS);
                    }
                }
            });

            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    RVLogger.d("AriverInt:NebulaSystemBridgeExtension", "openOtherAppDialog cancel!");
                    callback.sendBridgeResponse(BridgeResponse.newError(11, "用户取消"));
                }
            });

            dialog.show();
        } else {
            callback.sendBridgeResponse(BridgeResponse.newError(2, "url非法或者scheme不在开关中"));
        }
    }

    /**
     * Runs on the IO executor. Installation is judged by whether a PackageInfo lookup for the name
     * returns non-null. An empty name gives INVALID_PARAM rather than installed false.
     */
    @ActionFilter
    @AutoCallback
    @ThreadType(ExecutorType.IO)
    public BridgeResponse isInstalledApp(@BindingParam("packagename") String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            PackageInfo packageInfo = H5Utils.getPackageInfo(ProcessUtils.getContext(), packageName);
            boolean installed = packageInfo != null;
            JSONObject result = new JSONObject();
            result.put("installed", installed);
            return new BridgeResponse(result);
        } else {
            return BridgeResponse.INVALID_PARAM;
        }
    }

    /**
     * Builds an smsto: URI from the recipient and puts the body under both sms_body and
     * EXTRA_TEXT. SUCCESS is returned once the intent is handed to startActivity; it does not mean
     * a message was sent.
     */
    @ActionFilter
    @ThreadType(value = ExecutorType.UI)
    @AutoCallback
    public BridgeResponse sendSMS(@BindingParam("mobile") String recipient,
                                  @BindingParam("content") String smsBody) {
        String uriStr = "smsto:" + recipient;
        Uri uri = H5UrlHelper.parseUrl(uriStr);
        final Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", smsBody);
        intent.putExtra(Intent.EXTRA_TEXT, smsBody);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        H5Environment.startActivity(null, intent);
        return BridgeResponse.SUCCESS;
    }

    /**
     * A package with no PackageInfo yields INVALID_PARAM. Otherwise the current app exits first
     * when closeCurrentApp is set, then the package's launch intent is started, and the response
     * value startPackage is the string "true".
     */
    @ActionFilter
    @ThreadType(value = ExecutorType.IO)
    @AutoCallback
    public BridgeResponse startPackage(@BindingParam("packagename") String packageName,
                                       @BindingParam("closeCurrentApp") boolean closeCurrentApp, @BindingNode(App.class) App app) {
        BridgeResponse bridgeResponse;
        Context context = ProcessUtils.getContext();
        PackageInfo packageInfo = H5Utils.getPackageInfo(context, packageName);
        if (packageInfo != null) {
            if (closeCurrentApp) {
                app.exit();
            }
            H5Environment.startActivity(null, context.getPackageManager().getLaunchIntentForPackage(packageName));
            bridgeResponse = BridgeResponse.newValue("startPackage", "true");
        } else {
            bridgeResponse = BridgeResponse.INVALID_PARAM;
        }
        return bridgeResponse;
    }

    /**
     * The url is used as the intent action and ext, when non-empty, as its data URI. If no
     * activity resolves, the response carries success false instead of an error; otherwise the
     * activity is started and SUCCESS is returned.
     */
    @ActionFilter
    @AutoCallback
    public BridgeResponse openSystemSetting(@BindingParam("url") String url,
                                            @BindingParam("ext") String extValue, @BindingNode(App.class) App app) {
        Intent intent = new Intent(url);
        if (!TextUtils.isEmpty(extValue)) {
            intent.setData(H5UrlHelper.parseUrl(extValue));
        }
        if (intent.resolveActivity(H5Environment.getContext().getPackageManager()) != null) {
            H5Environment.startActivity(null, intent);
            return BridgeResponse.SUCCESS;
        } else {
            return BridgeResponse.newValue("success", false);
        }
    }

    @Override
    public void onInitialized() {

    }

    @Override
    public void onFinalized() {

    }

    @Override
    public Permission permit() {
        return null;
    }
}
