/*
 * Handles "startRepair" from an error page by picking a repair path from the page's status code. A
 * no-network code opens system settings, a server internal error asks to clear the HTTP cache, and
 * any other code shows a list of repair options. interceptEvent also watches "h5PageReload" events
 * and records their loadType on the page data without consuming them. Cache clearing runs on the
 * "IO" executor, then returns to the main thread to show a toast and send h5PageReload with
 * loadType 2, which the page data records as its reload type.
 */
package com.alipay.mobile.nebulabiz;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.provider.H5HttpCacheProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.webview.WebViewType;
import com.alipay.mobile.nebulacore.env.H5Environment;
import com.alipay.mobile.nebulaappproxy.api.H5AppProxyUtil;
import com.alipay.mobile.nebulabiz.utils.H5ErrorPageHelper;
import com.alipay.mobile.nebulax.integration.mpaas.R;

import java.util.ArrayList;

public class H5NetworkRepairPlugin extends H5SimplePlugin {
    private static final String START_REPAIR = "startRepair";
    private static final String LOAD_TYPE = "loadType";

    private static final String TAG = "H5NetworkRepairPlugin";

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction(START_REPAIR);
        filter.addAction("h5PageReload");
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext context) {
        // Intercepting lets the reload type be stored before any handler runs; returning false
        // lets the event continue through the chain unchanged.
        if ("h5PageReload".equals(event.getAction())) {
            H5Page h5Page = event.getH5page();
            if (h5Page != null) {
                if (h5Page.getPageData() != null) {
                    h5Page.getPageData().setReloadType(H5Utils.getInt(event.getParam(), LOAD_TYPE));
                }
            }
        }
        return false;
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        boolean result = true;

        String action = event.getAction();
        Activity activity = event.getActivity();
        H5Page h5Page = event.getH5page();
        // Parsed for every action, though only startRepair uses it; a missing or non-numeric
        // statusCode becomes 0.
        int statusCode = getStatusCode(H5Utils.getString(event.getParam(), "statusCode", ""));

        if (START_REPAIR.equals(action)) {
            if (h5Page != null && h5Page.getPageData() != null) {
                // Repair is offered only while the error page is showing; otherwise the caller
                // gets a no-permission response.
                if (event.getH5page().getPageData().isShowErrorPage()) {
                    // The no-network check comes first, so a code that also counted as a server
                    // error would still open settings.
                    if (H5ErrorPageHelper.isNoNetworkError(statusCode)) {
                        openSystemSetting();
                    } else if (H5ErrorPageHelper.inServerInternalError(statusCode)) {
                        showClearCacheDialog(activity, h5Page);
                    } else {
                        showRepairDialog(activity, h5Page);
                    }
                } else {
                    context.sendNoRigHtToInvoke();
                }
            } else {
                // A missing page or page data is reported as UNKNOWN_ERROR with a fixed message.
                context.sendError(H5Event.Error.UNKNOWN_ERROR.ordinal(), "调用失败");
            }
        } else {
            // Any other action, including h5PageReload, is left unhandled so other plugins can
            // process it.
            result = false;
        }
        return result;
    }

    final void openSystemSetting() {
        final Intent localIntent = new Intent("android.settings.SETTINGS");
        // Starting the settings screen is skipped when no activity can resolve the intent; the
        // caller gets no notice of this.
        if (localIntent.resolveActivity(H5AppProxyUtil.getContext().getPackageManager()) != null) {
            H5AppProxyUtil.startActivity(null, localIntent);
        }
    }

    final void showClearCacheDialog(final Activity activity, final H5Page page) {
        if (activity == null) {
            H5Log.d(TAG, "activity == null");
            return;
        }
        // The notice has no title and offers ok and cancel; only the positive button has a
        // listener, so cancel just closes it.
        AUNoticeDialog dialog = new AUNoticeDialog(activity, null, H5AppProxyUtil.getResources().getString(R.string.h5_error_page_clear_cache_confirm),
                H5AppProxyUtil.getResources().getString(R.string.ok), H5AppProxyUtil.getResources().getString(R.string.cancel), true);
        dialog.setPositiveListener(new AUNoticeDialog.OnClickPositiveListener() {
            @Override
            public void onClick() {
                clearWebViewHttpCache(activity, page);
            }
        });
        dialog.show();
    }

    final void clearWebViewHttpCache(final Activity activity, final H5Page page) {
        // If no cache provider is registered, nothing happens: no cache is cleared, no toast is
        // shown and no reload is sent.
        final H5HttpCacheProvider provider = (H5HttpCacheProvider) H5Utils.getProvider(H5HttpCacheProvider.class.getName());
        if (provider != null) {
            H5Utils.getExecutor("IO").execute(new Runnable() {
                @Override
                public void run() {
                    // Runs on the IO executor to keep cache deletion off the main thread; the
                    // toast and reload wait until it returns.
                    provider.cleanHttpCache();
                    H5Utils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            // The toast and reload happen only if both captured references are
                            // non-null; the cache has already been cleared by this point.
                            if (activity != null && page != null) {
                                H5Environment.showToast(H5AppProxyUtil.getContext(), H5AppProxyUtil.getResources().getString(R.string.h5_error_page_clear_cache_success), Toast.LENGTH_SHORT);
                                JSONObject data = new JSONObject();
                                // The value 2 passes through interceptEvent into setReloadType, so
                                // this reload is recorded as one that follows a cache clear.
                                data.put(LOAD_TYPE, 2);
                                page.sendEvent("h5PageReload", data);
                            }
                        }
                    });
                }
            });
        }
    }

    private void showRepairDialog(final Activity activity, final H5Page page) {

        if (activity == null) {
            H5Log.d(TAG, "activity == null");
            return;
        }
        ArrayList<String> dataList = new ArrayList<>();
        // The first item depends on network type: "NotReachable" gives the check-network text,
        // "WIFI" gives reopen-wifi, and any other type gives reopen-network.
        if ("NotReachable".equals(H5Utils.getNetworkType(activity))) {
            dataList.add(H5AppProxyUtil.getResources().getString(R.string.h5_error_page_check_network));
        } else if ("WIFI".equals(H5Utils.getNetworkType(activity))) {
            dataList.add(H5AppProxyUtil.getResources().getString(R.string.h5_error_page_reopen_wifi));
        } else {
            dataList.add(H5AppProxyUtil.getResources().getString(R.string.h5_error_page_reopen_network));
        }
        // The clear-cache item is added only for a THIRD_PARTY web view, so position 1 exists only
        // in that case.
        if (page != null && page.getWebView() != null && WebViewType.THIRD_PARTY == page.getWebView().getType()) {
            dataList.add(H5AppProxyUtil.getResources().getString(R.string.h5_error_page_clear_cache));
        }

        final AUListDialog dialog = new AUListDialog(activity, dataList);
        dialog.setOnItemClickListener(new AUListDialog.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                H5Log.d(TAG, "onItemClick : " + position);
                // Position 0 opens settings whatever its text says; position 1 reuses the same
                // confirm-then-clear flow as a server error.
                if (position == 0) {
                    openSystemSetting();
                } else if (position == 1){
                    showClearCacheDialog(activity, page);
                }
                // The list is dismissed after either choice, so the settings screen or the notice
                // dialog is left in front.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Converts the raw parameter to an int, using 0 as the value for "no code": "500" gives 500,
     * while "" or "abc" gives 0, and a parse failure is logged.
     */
    private int getStatusCode(String statusCode) {
        int errorCode = 0;
        if (!TextUtils.isEmpty(statusCode)) {
            try {
                errorCode = Integer.parseInt(statusCode);
            } catch (Exception e) {
                H5Log.e(TAG, e);
            }
        }
        return errorCode;
    }
}
