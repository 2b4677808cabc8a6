/*
 * Handles the "limitAlert" bridge action by showing a one-button image dialog on the main thread.
 * The dialog's title, subtitle and button text come from the event parameters, with localized
 * default strings used in their place. handleEvent sends that action to alert and passes every
 * other action to the superclass, and onPrepare registers the action so the container delivers it.
 * The success result is sent from the dialog's dismiss listener. An error is sent if the target is
 * not a page or if building the dialog throws.
 */
package com.alipay.mobile.nebulabiz;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.antui.dialog.AUImageDialog;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulaappproxy.api.H5AppProxyUtil;
import com.alipay.mobile.nebulax.integration.mpaas.R;

public class H5AlertPlugin extends H5SimplePlugin {

    private static final String TAG = "H5AlertPlugin";

    private static final String LIMIT_ALERT = "limitAlert";

    /**
     * Reassigned on every main-thread run, so after several calls it holds the most recently
     * created dialog.
     */
    AUImageDialog dialog;

    /**
     * The text fields are shared by every call on this plugin instance. Each call copies their
     * values before posting its main-thread runnable.
     */
    String title = "";

    String message = "";

    String buttonTxt = "";

    @Override
    public boolean handleEvent(final H5Event event, final H5BridgeContext context) {

        boolean result = false;
        // Returning true marks limitAlert as consumed here, so the superclass never sees it.
        if (LIMIT_ALERT.equals(event.getAction())) {
            result = true;
            alert(event, context);
        } else {
            result = super.handleEvent(event, context);
        }

        return result;
    }

    private void alert(final H5Event event, final H5BridgeContext context) {

        JSONObject jsonParam = event.getParam();
        // Only a page target can host the dialog; for any other target the parameters are not read
        // and INVALID_PARAM is returned at once.
        if (!(event.getTarget() instanceof H5Page)) {
            context.sendError(event, H5Event.Error.INVALID_PARAM);
        } else {
            // The getString default applies only when the key is absent; the isEmpty checks below
            // also replace a key that is present but empty, so "title":"" still shows the
            // rpc_exception string.
            title = H5Utils.getString(jsonParam, "title", H5AppProxyUtil.getResources().getString(R.string.rpc_exception));
            message = H5Utils.getString(jsonParam, "message", H5AppProxyUtil.getResources().getString(R.string.rpc_exception_message));
            buttonTxt = H5Utils.getString(jsonParam, "button", H5AppProxyUtil.getResources().getString(R.string.ok));
            if (TextUtils.isEmpty(buttonTxt)) {
                buttonTxt = H5AppProxyUtil.getResources().getString(R.string.ok);
            }
            if (TextUtils.isEmpty(title)) {
                title = H5AppProxyUtil.getResources().getString(R.string.rpc_exception);
            }
            if (TextUtils.isEmpty(message)) {
                message = H5AppProxyUtil.getResources().getString(R.string.rpc_exception_message);
            }
            final String dialogTitle = title;
            final String dialogMessage = message;
            final String dialogButtonTxt = buttonTxt;

            // Dialog creation and display touch views, so they are posted to the main thread and
            // the bridge call returns before the dialog appears.
            H5Utils.runOnMain(new Runnable() {
                @Override
                public void run() {
                    try {
                        // If getInstance returns null, nothing is shown and no result or error is
                        // ever sent for this call.
                        dialog = AUImageDialog.getInstance(event.getActivity());
                        if (dialog != null) {
                            dialog.setTitle(dialogTitle);
                            dialog.setSubTitle(dialogMessage);
                            dialog.setConfirmBtnText(dialogButtonTxt);
                            dialog.setOnConfirmBtnClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    H5Log.d(TAG, "rpc exception dialog click");
                                    // Dismissing through the dialog's own call fires the dismiss
                                    // listener below, which completes the bridge call.
                                    dialog.dismissWithoutAnim();
                                }
                            });
                            dialog.showWithoutAnim();
                            // The listener is attached after showWithoutAnim, so it only covers
                            // dismissals that happen after this line runs.
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    H5Log.d(TAG, "onDismiss");
                                    // A null result tells the page the alert finished; it carries
                                    // no data about how it was closed.
                                    context.sendBridgeResult(null);
                                }
                            });
                        }
                    } catch (Exception e) {
                        // Any exception while building or showing the dialog is logged and
                        // reported as UNKNOWN_ERROR instead of reaching the main looper.
                        H5Log.e(TAG, " " + e);
                        context.sendError(event, H5Event.Error.UNKNOWN_ERROR);
                    }
                }
            });
        }
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction(LIMIT_ALERT);
    }

    @Override
    public void onRelease() {
        super.onRelease();
    }
}
