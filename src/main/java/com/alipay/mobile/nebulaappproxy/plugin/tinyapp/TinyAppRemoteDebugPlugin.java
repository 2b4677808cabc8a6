/*
 * Serves remote-debug bridge actions for a mini program: a status panel, a mask dialog with a
 * button, a tyroRequest call forwarded as httpRequest, and deletion of a use record.
 * interceptEvent runs first and, for deleteTinyAppUseRecord, removes the app's offline config
 * before passing the event on. handleEvent maps the other actions to the panel, mask or request
 * routines, and each routine validates parameters before acting. The panel and mask views are
 * built lazily from the event's activity and cached. The bridge context of their last successful
 * update is stored so their button listeners can send click events back to the page, and onRelease
 * drops views and contexts together.
 */
package com.alipay.mobile.nebulaappproxy.plugin.tinyapp;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.ariver.resource.api.models.AppInfoScene;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.appcenter.util.TinyOfflineVerUtils;
import com.alipay.mobile.nebula.provider.H5TinyAppProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulaappproxy.remotedebug.view.AlertDialogBiz;
import com.alipay.mobile.nebulaappproxy.remotedebug.view.ConfirmOkListener;
import com.alipay.mobile.nebulaappproxy.remotedebug.state.ActionEventListener;
import com.alipay.mobile.nebulacore.util.H5NebulaUtil;

/**
 * 小程序远程调试插件
 */
public class TinyAppRemoteDebugPlugin extends H5SimplePlugin {
    /**
     * Shared by the filter registration and the action switch in handleEvent.
     */
    public static final String TYRO_REQUEST = "tyroRequest";

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        filter.addAction("showRemoteDebugPanel");
        filter.addAction("showRemoteDebugMask");
        filter.addAction(TYRO_REQUEST);
        filter.addAction("deleteTinyAppUseRecord");
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext context) {
        if (event == null) {
            return false;
        }

        if ("deleteTinyAppUseRecord".equals(event.getAction())) {
            JSONObject params = event.getParam();
            String nbsn =
                    H5Utils.getString(params, "nbsn", "");
            String appId =
                    H5Utils.getString(params, "appId", "");
            // A missing nbsn defaults to "", which is not ONLINE, so the removal runs. Only an
            // explicit "online" in any letter case skips it. A missing appId is passed on as "".
            if (!nbsn.equalsIgnoreCase(AppInfoScene.ONLINE.name())) {
                TinyOfflineVerUtils.removeToOfflineConfig(appId);
            }
        }

        // The return value comes from the superclass, so this plugin does not itself consume
        // deleteTinyAppUseRecord.
        return super.interceptEvent(event, context);
    }

    /**
     * Contexts from the most recent successful panel and mask updates. The button listeners read
     * them at click time, so clicks go to the latest caller.
     */
    H5BridgeContext panelContext;
    H5BridgeContext maskContext;

    @Override
    public void onRelease() {
        super.onRelease();
        H5Log.d("TinyAppRemoteDebugPlugin", "onRelease ");

        // After these are cleared, the next show call builds fresh views from that event's
        // activity.
        maskView = null;
        panelView = null;
        panelContext = null;
        maskContext = null;

        H5Log.d("TinyAppRemoteDebugPlugin", "onRelease done!");
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
        boolean result = false;
        if (event != null) {

            H5Page h5Page = event.getH5page();
            if (h5Page == null) {
                H5Log.d("TinyAppRemoteDebugPlugin", "h5Page is null.");
                // A missing page is answered with an error and counted as handled.
                bridgeContext.sendError(H5Event.Error.INVALID_PARAM.ordinal(), "h5Page is null.");
                result = true;

            } else {
                String action = event.getAction();

                // Maps the action to a routine index. Unknown actions, including
                // deleteTinyAppUseRecord, keep -1 and fall to super.handleEvent.
                int selectHandle = -1;
                switch (action) {
                    case "showRemoteDebugPanel":
                        selectHandle = 1;
                        break;
                    case TYRO_REQUEST:
                        selectHandle = 2;
                        break;
                    case "showRemoteDebugMask":
                        selectHandle = 0;
                        break;
                }

                switch (selectHandle) {
                    case 0:
                        updateMaskView(event, bridgeContext);
                        result = true;
                        break;
                    case 1:
                        updatePanelView(event, bridgeContext);
                        result = true;
                        break;
                    case 2:
                        routeTyroRequest(event, h5Page, bridgeContext);
                        result = true;
                        break;
                    default:
                        if (super.handleEvent(event, bridgeContext)) {
                            result = true;
                        }
                        break;
                }
            }
        }

        return result;
    }

    private static void routeTyroRequest(H5Event event, H5Page h5Page, H5BridgeContext bridgeContext) {
        JSONObject params = event.getParam();
        String requestUrl = H5Utils.getString(params, "url");
        if (TextUtils.isEmpty(requestUrl)) {
            H5Log.d("TinyAppRemoteDebugPlugin", "tyroRequest url is empty.");
            bridgeContext.sendError(H5Event.Error.INVALID_PARAM.ordinal(), "url is empty.");
            return;
        }

        H5TinyAppProvider provider =
                (H5TinyAppProvider) H5Utils.getProvider(H5TinyAppProvider.class.getName());
        if (provider == null) {
            H5Log.d("TinyAppRemoteDebugPlugin", "H5TinyAppProvider is null.");
            bridgeContext.sendError(H5Event.Error.UNKNOWN_ERROR.ordinal(), "H5TinyAppProvider is null.");
            return;
        }

        Bundle bundle = h5Page.getParams();
        String appId =
                H5Utils.getString(bundle, "appId");

        // Permission is checked for the app id taken from the page's start bundle together with
        // the requested url, and a refusal sends a no-right response.
        if (!provider.tyroRequestHasPermission(appId, requestUrl)) {
            H5Log.d("TinyAppRemoteDebugPlugin", "tyroRequest url is forbidden url: " + requestUrl);
            bridgeContext.sendNoRigHtToInvoke();
            return;
        }

        //go http request
        H5Log.d("TinyAppRemoteDebugPlugin", "tyroRequest route to httpRequest ! event: " + event);
        // The same event object is renamed and re-sent through H5Service with the original bridge
        // context, so the httpRequest handler answers the page. If the service is null, no
        // response is sent.
        event.setAction("httpRequest");
        H5Service h5Service = H5NebulaUtil.getH5Service();
        if (h5Service != null) {
            h5Service.sendEvent(event, bridgeContext);
        }
    }

    private void updatePanelView(H5Event event, H5BridgeContext context) {
        JSONObject params = event.getParam();

        String state = H5Utils.getString(params, "status");
        String text = H5Utils.getString(params, "text");
        String buttonTitle = H5Utils.getString(params, "buttonTitle");

        // All three parameters are required and are checked before any view is created.
        if (TextUtils.isEmpty(state)) {
            H5Log.d("TinyAppRemoteDebugPlugin", "status is empty");
            context.sendError(H5Event.Error.INVALID_PARAM.ordinal(), "status is empty");
            return;
        }

        if (TextUtils.isEmpty(text)) {
            H5Log.d("TinyAppRemoteDebugPlugin", "text is empty");
            context.sendError(H5Event.Error.INVALID_PARAM.ordinal(), "text is empty");
            return;
        }

        if (TextUtils.isEmpty(buttonTitle)) {
            H5Log.d("TinyAppRemoteDebugPlugin", "buttonTitle is empty");
            context.sendError(H5Event.Error.INVALID_PARAM.ordinal(), "buttonTitle is empty");
            return;
        }

        AlertDialogBiz panelView = getPanelView(event);

        // Null when the event had no activity, so the view could not be built.
        if (panelView == null) {
            H5Log.d("TinyAppRemoteDebugPlugin", "panelView is null.");
            context.sendError(H5Event.Error.INVALID_PARAM.ordinal(), "panelView is null");
            return;
        }

        switch (state) {
            case "connecting":
                panelView.showConnecting();
                break;
            case "disconnected":
                panelView.showDisconnected();
                break;
            // "connected" falls through to default, so any unrecognised status also shows the
            // connected state.
            case "connected": {
            }
            default:
                panelView.showConnected();
                break;
        }

        panelView.setStateText(text);
        panelView.setExitText(buttonTitle);

        // Stored only on this success path, so failed updates keep the previous context for button
        // clicks.
        panelContext = context;

        context.sendSuccess();
    }

    private void updateMaskView(H5Event event, H5BridgeContext context) {
        JSONObject params = event.getParam();

        String text = H5Utils.getString(params, "text");
        String buttonTitle = H5Utils.getString(params, "buttonTitle");
        // hide defaults to false. When true, text and buttonTitle are not checked and the mask is
        // just dismissed.
        boolean hide = H5Utils.getBoolean(params, "hide", false);

        ConfirmOkListener maskView = getMaskView(event);
        if (maskView == null) {
            H5Log.d("TinyAppRemoteDebugPlugin", "maskView is null.");
            context.sendError(H5Event.Error.INVALID_PARAM.ordinal(), "maskView is null");
            return;
        }

        if (!hide) {
            if (TextUtils.isEmpty(text)) {
                H5Log.d("TinyAppRemoteDebugPlugin", "text is empty");
                context.sendError(H5Event.Error.INVALID_PARAM.ordinal(), "text is empty");
                return;
            }

            if (TextUtils.isEmpty(buttonTitle)) {
                H5Log.d("TinyAppRemoteDebugPlugin", "buttonTitle is empty");
                context.sendError(H5Event.Error.INVALID_PARAM.ordinal(), "buttonTitle is empty");
                return;
            }

            maskView.setText(text);
            maskView.setButtonTitle(buttonTitle);

            maskView.show();

        } else {
            maskView.dismiss();
        }

        // Stored for both show and hide.
        maskContext = context;
        context.sendSuccess();
    }

    private ConfirmOkListener maskView;
    private AlertDialogBiz panelView;

    @Nullable
    private ConfirmOkListener getMaskView(H5Event event) {
        // Built once and cached, so later calls reuse this view even when a later event carries
        // another activity.
        if (maskView == null) {
            H5Log.d("TinyAppRemoteDebugPlugin", "create panelView.");
            Activity activity = event.getActivity();
            if (activity != null) {
                maskView = new ConfirmOkListener(activity);

                maskView.setActionEventListener(new ActionEventListener() {
                    @Override
                    public void exitRemoteDebug() {
                        if (maskContext != null) {
                            maskContext.sendToWeb(
                                    "tinyRemoteDebugMaskButtonClick",
                                    null,
                                    null);
                        }
                    }
                });
            }
            H5Log.d("TinyAppRemoteDebugPlugin", "create panelView error!");

        }

        return maskView;
    }

    @Nullable
    private AlertDialogBiz getPanelView(H5Event event) {
        // Built once and cached in the same way as the mask, with a listener that sends the
        // panel's click event through panelContext.
        if (panelView == null) {
            H5Log.d("TinyAppRemoteDebugPlugin", "create panelView.");
            Activity activity = event.getActivity();
            if (activity != null) {
                panelView = new AlertDialogBiz(activity);

                panelView.setActionEventListener(new ActionEventListener() {
                    @Override
                    public void exitRemoteDebug() {
                        if (panelContext != null) {
                            panelContext.sendToWeb(
                                    "tinyRemoteDebugPanelButtonClick",
                                    null,
                                    null);
                        }
                    }
                });
            }
            H5Log.d("TinyAppRemoteDebugPlugin", "create panelView error!");
        }

        return panelView;
    }
}
