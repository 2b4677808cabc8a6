/*
 * Fills in and shows a packaged HTML error page inside a page's web view when it has gone blank,
 * and offers a repair dialog for one error code. showWhiteScreenErrorPage runs on the UI thread
 * and checks that the page's render is a BaseNebulaRender. It then fills the template's
 * placeholders, loads the HTML with the page URI as its base, sends a reporting event and records
 * the failure in the page's EventTrackStore. whiteScreenPageRepair, for code N21615, shows a
 * confirm dialog whose buttons report the user's choice through EventTracker. Confirming also
 * wipes one cache directory and kills the current process. The class keeps no state of its own;
 * all helpers are static.
 */
package com.alipay.mobile.nebulax.integration.mpaas.extensions;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeResponse;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingApiContext;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingNode;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingParam;
import com.alibaba.ariver.engine.api.bridge.model.ApiContext;
import com.alibaba.ariver.kernel.api.annotation.ActionFilter;
import com.alibaba.ariver.kernel.api.annotation.AutoCallback;
import com.alibaba.ariver.kernel.api.annotation.ThreadType;
import com.alibaba.ariver.kernel.api.extension.bridge.BridgeExtension;
import com.alibaba.ariver.kernel.api.security.Permission;
import com.alibaba.ariver.kernel.api.track.EventTrackStore;
import com.alibaba.ariver.kernel.api.track.EventTracker;
import com.alibaba.ariver.kernel.api.track.EventTrackerUtils;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.nebula.appcenter.res.H5ResourceManager;
import com.alipay.mobile.nebula.util.H5FileUtil;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulaappproxy.api.H5AppProxyUtil;
import com.alipay.mobile.nebulaappproxy.api.config.H5ConfigServiceWrap;
import com.alipay.mobile.nebulacore.env.H5Environment;
import com.alipay.mobile.nebulax.engine.common.viewwarp.BaseNebulaRender;
import com.alipay.mobile.nebulax.integration.base.api.INebulaPage;
import com.alipay.mobile.nebulax.integration.internal.Utils;
import com.alipay.mobile.nebulax.integration.mpaas.R;
import com.alipay.mobile.nebulax.integration.mpaas.view.AlertDialogBiz;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Bridge extension whose two actions are filtered, auto-called-back and run on the UI executor, as
 * their annotations declare.
 */
public class WhiteScreenErrorPageExtension implements BridgeExtension {

    /**
     * Log tag shared by deleteFileTree's tracing and the error log in renderErrorPage.
     */
    private static final String TAG = "whiteScreenErrorPage";

    /**
     * Fails with "not support!" unless the page's render is a BaseNebulaRender, because rendering
     * casts to that type.
     */
    @ActionFilter
    @AutoCallback
    @ThreadType(ExecutorType.UI)
    public BridgeResponse showWhiteScreenErrorPage(@BindingNode(Page.class) Page page, @BindingParam("errorCode") String errorCode) {
        // The response from dispatchRenderErrorPage is passed on to the caller.
        return dispatchRenderErrorPage(page, errorCode);
    }

    /**
     * Returns SUCCESS at once, before the user answers the dialog, so the caller never learns
     * which button was pressed.
     */
    @ActionFilter
    @AutoCallback
    @ThreadType(ExecutorType.UI)
    public BridgeResponse whiteScreenPageRepair(@BindingNode(Page.class) final Page page, @BindingParam("errorCode") final String errorCode, @BindingApiContext final ApiContext context) {

        // Any other error code, including null, shows nothing and still returns SUCCESS.
        if ("N21615".equals(errorCode)) {
            // The label inserted into the localized prompt depends on whether this runs in the
            // main process.
            String appName = H5Utils.isMainProcess() ? "钱包" : "小程序";
            String tipText = H5AppProxyUtil.getResources().getString(R.string.h5_error_page_repair_alert, appName);
            // A non-empty config value replaces the localized prompt entirely, so the app label is
            // then not used.
            String h5_whiteScreenTipText = H5ConfigServiceWrap.getConfig("h5_whiteScreenTipText");
            if (!TextUtils.isEmpty(h5_whiteScreenTipText)) {
                tipText = h5_whiteScreenTipText;
            }

            String positiveStr = H5AppProxyUtil.getResources().getString(R.string.ok);
            String negativeStr = H5AppProxyUtil.getResources().getString(R.string.cancel);
            // The dialog is built on the activity from the bridge context, with a null title.
            final AUNoticeDialog dialog = new AUNoticeDialog(context.getActivity(), null, tipText, positiveStr, negativeStr, false);
            dialog.setNegativeListener(new AUNoticeDialog.OnClickNegativeListener() {
                @Override
                public void onClick() {
                    // Cancel only reports confirm=false and closes the dialog; nothing is deleted.
                    reportWhiteScreen(page, errorCode, false);
                    dialog.dismiss();
                }
            });
            dialog.setPositiveListener(new AUNoticeDialog.OnClickPositiveListener() {
                @Override
                public void onClick() {
                    //上报数据
                    reportWhiteScreen(page, errorCode, true);
                    if ("N21615".equals(errorCode)) {
                        Context mContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext();
                        // The parent of filesDir is the app's data directory, so the target
                        // resolves to <data dir>/app_h5container/uc.
                        File dataDir = mContext.getFilesDir().getParentFile();
                        String sdPath = "app_h5container/uc";
                        File sdFile = new File(dataDir, sdPath);
                        // Passing true removes the directory itself as well as its contents; the
                        // boolean result is ignored.
                        deleteFileTree(sdFile, true);
                    }
                    dialog.dismiss();
                    // The process is killed right after the dialog is dismissed, so nothing after
                    // this point in the app keeps running.
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            });
            dialog.show();

        }

        return BridgeResponse.SUCCESS;
    }

    /**
     * With a null page nothing is reported; otherwise the confirm flag travels in the ext object
     * of a "whiteScreen" event.
     */
    static void reportWhiteScreen(Page page, String errorCode, boolean confirm) {
        if (page != null) {
            JSONObject ext = new JSONObject();
            ext.put("confirm", confirm);
            RVProxy.get(EventTracker.class)
                    .whiteScreen(page, "whiteScreen", errorCode, ext);
        }
    }

    /**
     * 递归删除文件
     *
     * @param file              当前要删除的文件
     * @param deleteDirItSelf   是否删除当前文件本身；如果是文件夹且为false，则只删除文件夹下所有子文件。
     * @return 是否全部删除成功
     */
    private static boolean deleteFileTree(File file, boolean deleteDirItSelf) {
        // Works depth first: children are deleted before their parent, so a directory is already
        // empty when its own delete runs.
        RVLogger.d(TAG, "try to delete file " + file.getAbsolutePath());
        boolean bRet = true;
        if (file.exists()) {
            RVLogger.d(TAG, "file exists " + file.getAbsolutePath());
            if (file.isDirectory()) {
                RVLogger.d(TAG, "file is directory " + file.getAbsolutePath());
                // listFiles yields null when the directory can't be listed; the children are then
                // skipped, but the directory delete is still tried.
                File[] childFiles = file.listFiles();
                if (childFiles != null) {
                    for (File childFile : childFiles) {
                        // Results are ANDed, so one failed child makes the whole call return false
                        // while the other entries are still tried; e.g. dir with a and b where b
                        // fails gives false after a and dir were attempted.
                        bRet &= deleteFileTree(childFile, true);
                    }
                }
            }
            String absolutePath = file.getAbsolutePath();
            // An entry is removed only when H5FileUtil.checkPathValid accepts its absolute path;
            // otherwise it stays and bRet is left as it is.
            if (deleteDirItSelf && H5FileUtil.checkPathValid(absolutePath)) {
                bRet &= file.delete();
                RVLogger.d(TAG, "delete file valid " + absolutePath + ", bRet=" + bRet);
            } else {
                RVLogger.d(TAG, "delete file invalid or !deleteDirItSelf " + absolutePath + ", bRet=" + bRet);
            }
        } else {
            // For a path that doesn't exist, delete is still called and its result is folded into
            // bRet.
            bRet &= file.delete();
            RVLogger.d(TAG, "delete ghost file valid absolutePath" + file.getAbsolutePath() + "+  bRet=" + bRet);
        }
        return bRet;
    }

    /**
     * Wraps renderErrorPage with a check on the render type; the response that comes back is
     * passed on unchanged.
     */
    private static BridgeResponse dispatchRenderErrorPage(Page page, String errorCode) {
        BridgeResponse errResp = null;
        if (!(page.getRender() instanceof BaseNebulaRender)) {
            errResp = BridgeResponse.newError(0, "not support!");
        }
        if (errResp == null) {
            errResp = renderErrorPage(page, errorCode);
        }

        return errResp;

    }

    private static BridgeResponse renderErrorPage(Page page, String errorCode) {
        BridgeResponse resp = null;
        // The template is a raw resource; an empty result leads to the "error page not ready"
        // error below.
        String html = H5ResourceManager.getRaw(R.raw.h5_whitescreen_errorpage);
        String url = page.getPageURI();
        if (!TextUtils.isEmpty(html) || page == null) {
            try {
                // Each placeholder token in the template is swapped for a localized string, the
                // error code or the icon data; htmlEncode escapes markup characters in the
                // caller-supplied code before it goes into the HTML.
                html = html.replace("!!!!", Utils.getResources().getString(R.string.h5_error_page_loading_failed))
                        .replaceAll("&&&&", H5Environment.getResources().getString(com.alipay.mobile.nebula.R.string.h5_error_page_site_error))
                        .replace("****", Utils.getResources().getString(R.string.h5_error_page_repair))
                        .replace("~~~~", TextUtils.htmlEncode(errorCode))
                        .replace("^^^^", AlertDialogBiz.getErrorIconData(R.drawable.h5_network_error));
                BaseNebulaRender render = ((BaseNebulaRender) page.getRender());
                // The page URI serves as both base URL and history URL, so relative references
                // resolve against it and the page keeps its address.
                render.getWebViewAdapter().loadDataWithBaseURL(url, html, "text/html", "utf-8", url);
                JSONObject params = new JSONObject();
                JSONObject jsonObject = new JSONObject();
                // A "reportData" event carrying a fixed spm id is sent to the page.
                jsonObject.put("spmId", "H5_NONESPM_PAGE");
                params.put("spm", jsonObject);
                ((INebulaPage) page).sendEvent("reportData", params);
                Map<String, Object> errorInfoMap = new HashMap<>();
                errorInfoMap.put("url", url);
                // elapsedRealtime is the time since boot, not a wall-clock timestamp.
                errorInfoMap.put("ts", SystemClock.elapsedRealtime());
                errorInfoMap.put("code", errorCode);
                // The true argument makes getData create the store if the page has none, so
                // fullLinkAttrMap can be written directly.
                EventTrackStore trackStore = page.getData(EventTrackStore.class, true);
                trackStore.fullLinkAttrMap.put("pageFailed", EventTrackerUtils.getExtraAttrByJoinList(errorInfoMap));
            } catch (Throwable throwable) {
                RVLogger.e(TAG, throwable);
            }
            resp = BridgeResponse.SUCCESS;
        } else {
            resp = BridgeResponse.newError(0, "error page not ready");

        }

        return resp;
    }

    @Override
    public void onInitialized() {

    }

    @Override
    public void onFinalized() {

    }

    @Override
    public Permission permit() {
        // Returns no Permission for this extension.
        return null;
    }
}
