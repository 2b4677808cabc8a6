/*
 * Handles the toolbar menu event and dispatches on its "tag" parameter to five actions: font bar,
 * reload, open in browser, copy link and add to favorites. The open and copy actions share one
 * rule for the share URL. When the page's "onlineHost" parameter is non-empty and the URL starts
 * with it, the URL is replaced by a render URL that wraps the encoded share-loading scheme.
 * Opening prefers the UCM browser package when one is found and otherwise falls back to a system
 * chooser. Favorites go through a FavoritePoint created for the current page, whose callback
 * reports the outcome as a toast and as a page event.
 */
package com.alipay.mobile.nebulax.integration.mpaas.extensions.event;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.app.api.ui.FontBar;
import com.alibaba.ariver.kernel.api.extension.ExtensionPoint;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.nebula.R;
import com.alipay.mobile.nebula.log.H5LogData;
import com.alipay.mobile.nebula.log.H5LogUtil;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5UrlHelper;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulacore.Nebula;
import com.alipay.mobile.nebulacore.env.H5Environment;
import com.alipay.mobile.nebulax.integration.base.extensions.BaseEventExtension;
import com.alipay.mobile.nebulax.integration.base.points.FavoritePoint;
import com.alipay.mobile.nebulax.integration.internal.Utils;

import java.util.List;
import java.util.Set;

public class MenuEventExtension extends BaseEventExtension {

    /**
     * Tag for all log output of this extension.
     */
    private static String logTag = "NebulaX.AriverInt:" + MenuEventExtension.class.getSimpleName();

    /**
     * The only event name registered in onPrepare, so it is the only event this extension
     * receives.
     */
    public static final String H5_TOOLBAR_MENU_BT = "h5ToolbarMenuBt";

    @Override
    public void onPrepare(Set<String> filter) {
        filter.add(H5_TOOLBAR_MENU_BT);
    }

    @Override
    public boolean executeSendEvent(String action, JSONObject params) {
        // Returns true only for the font and favorites tags; refresh, openInBrowser, copy and
        // unknown tags fall through to false. For example, tag "copy" runs copyUrl and then
        // returns false.
        boolean ret = true;
        String tag = H5Utils.getString(params, "tag");
        if ("h5MenuActionOfFont".equals(tag)) {
            showFontBar();
        } else {
            if ("refresh".equals(tag)) {
                refreshPage();
            } else if ("openInBrowser".equals(tag)) {
                openInBrowser();
            } else if ("copy".equals(tag)) {
                copyUrl();
            } else if ("favorites".equals(tag)) {
                addFavorite(params);
                return ret;
            }
            ret = false;
        }
        return ret;
    }

    /**
     * add favorite
     */
    private void addFavorite(JSONObject params) {
        // Needs both the H5Page, to send the result event, and the Page, to create the extension
        // point; either one missing ends the call silently.
        final H5Page h5Page = getH5Page();
        if (h5Page == null) return;
        final Page page = getPage();
        if (page == null) return;

        // The FavoritePoint is bound to this page's node; onFavorite hands back the target ids and
        // a param object through the callback.
        final FavoritePoint point = ExtensionPoint.as(FavoritePoint.class).node(page).create();
        point.onFavorite(params, new FavoritePoint.OnFavoriteCallback() {
            @Override
            public void onFavoriteCallback(List<String> targetIds, JSONObject sendParam) {
                FavoritePoint.AddResult ar = point.addToFavorite(targetIds);
                // success is a Boolean, so a null result or a null flag is treated as a failure.
                if (ar != null && ar.success != null && ar.success) {
                    String addFavoritesSuccess = Utils.getResources().getString(com.alipay.mobile.nebulax.integration.mpaas.R.string.add_favorites_success);
                    H5Environment.showToast(H5Utils.getContext(), addFavoritesSuccess, Toast.LENGTH_SHORT);
                    // The result is written into the param object from the callback and sent back
                    // as H5_FAVORITES_RESULT.
                    sendParam.put("addFavoriteResult", "success");
                    h5Page.sendEvent(H5Plugin.CommonEvents.H5_FAVORITES_RESULT, sendParam);
                } else {
                    String addFavoritesFailed = Utils.getResources().getString(com.alipay.mobile.nebulax.integration.mpaas.R.string.add_favorites_failed);
                    H5Environment.showToast(H5Utils.getContext(), addFavoritesFailed, Toast.LENGTH_SHORT);
                    sendParam.put("addFavoriteResult", "error");
                    h5Page.sendEvent(H5Plugin.CommonEvents.H5_FAVORITES_RESULT, sendParam);
                }
            }
        });
    }

    private void openInBrowser() {
        H5Page h5Page = getH5Page();
        if (h5Page == null) return;
        // A share URL that doesn't parse ends the action before any browser is opened.
        Uri uri = H5UrlHelper.parseUrl(h5Page.getShareUrl());
        if (uri == null) {
            return;
        }
        String sendToURL = h5Page.getShareUrl();
        if (!TextUtils.isEmpty(sendToURL)) {
            // Rewriting happens only when onlineHost is non-empty and is a prefix of the share
            // URL; an exception while building the scheme is logged and the original URL is kept.
            boolean shouldhandle = false;
            if (h5Page.getParams() != null) {
                String onlineHost = H5Utils.getString(h5Page.getParams(), "onlineHost", "");
                shouldhandle = !TextUtils.isEmpty(onlineHost) && sendToURL.startsWith(onlineHost);
            }
            if (shouldhandle) {
                try {
                    String scheme = H5Utils.getShareLoadingScheme(sendToURL, H5Utils.getString(h5Page.getParams(), "appId"), h5Page);
                    String newUrl = "https://render.example/p/s/i/?scheme=" + H5UrlHelper.encode(scheme);
                    uri = Uri.parse(newUrl);
                    sendToURL = newUrl;
                } catch (Throwable e) {
                    H5Log.e(logTag, e);
                }
            }
            // A non-empty UCM package name decides below whether the UCM browser or a system
            // chooser opens the link.
            String packageName = Nebula.getUCMPackageName(Nebula.getPackageInfos(h5Page.getContext().getContext()));


            // For these two link pages the real target is read from their "url" query parameter;
            // only uri changes, so the logged URL stays the wrapper.
            if (sendToURL.startsWith("https://render.example/p/w/websecurity/securityLink.html") ||
                    sendToURL.startsWith("https://render.example/p/w/websecurity/redirectLink.html")) {
                uri = Uri.parse(Uri.parse(sendToURL).getQueryParameter("url"));
                H5Log.d(logTag, "competitive link special text is " + uri.getHost());

            }

            if (!TextUtils.isEmpty(packageName) && h5Page != null && h5Page.getContext() != null) {
                Nebula.startUCMIntentLoadUrl(h5Page.getContext().getContext(), uri, packageName, null);
                H5LogUtil.logNebulaTech(H5LogData.seedId("H5_OPEN_URL_UC").param3().add("url", sendToURL).param4().addUniteParam(h5Page.getPageData()));
                H5Log.d(logTag, "log open url in uc");
            } else {

                // Fallback: a chooser for ACTION_VIEW; NEW_TASK is set so it can be started from a
                // non-activity context.
                final Intent openBrowserIntent = new Intent(Intent.ACTION_VIEW, uri);
                Intent chooser = Intent.createChooser(openBrowserIntent,
                        H5Environment.getResources().getString(R.string.h5_menu_open_in_browser));
                chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // When no app can handle the view intent, nothing is opened, but the event below
                // is still sent.
                if (openBrowserIntent.resolveActivity(H5Environment.getContext()
                        .getPackageManager()) != null) {
                    H5Environment.startActivity(null, chooser);
                }

            }

            // Sent after either branch whenever the share URL is non-empty.
            h5Page.sendEvent(H5Plugin.CommonEvents.H5_OPEN_IN_BROWSER, null);
        }
    }

    /**
     * Applies the same onlineHost rewrite as openInBrowser, then copies the link through the
     * page's "setClipboard" event and shows a toast.
     */
    private void copyUrl() {
        RVLogger.d(logTag, " menu copy ");
        H5Page h5Page = getH5Page();
        if (h5Page == null) return;
        JSONObject jo = new JSONObject();
        String sendToURL = h5Page.getShareUrl();
        boolean shouldhandle = false;
        if (h5Page.getParams() != null) {
            String onlineHost = H5Utils.getString(h5Page.getParams(), "onlineHost", "");
            shouldhandle = !TextUtils.isEmpty(onlineHost) && sendToURL.startsWith(onlineHost);
        }
        if (shouldhandle) {
            try {
                String scheme = H5Utils.getShareLoadingScheme(sendToURL, H5Utils.getString(h5Page.getParams(), "appId"), h5Page);
                String newUrl = "https://render.example/p/s/i/?scheme=" + H5UrlHelper.encode(scheme);
                sendToURL = newUrl;
            } catch (Throwable e) {
                H5Log.e(logTag, e);
            }
        }
        jo.put("text", sendToURL);
        h5Page.sendEvent("setClipboard", jo);
        String copied = H5Environment.getResources().getString(R.string.h5_copied);
        H5Environment.showToast(h5Page.getContext().getContext(), copied, Toast.LENGTH_SHORT);
    }

    /**
     * The render is reloaded even when no H5Page exists; the "h5PageReload" event needs the
     * H5Page.
     */
    private void refreshPage() {
        RVLogger.d(logTag, " menu refresh ");
        Page rvPage = getPage();
        if (rvPage != null) rvPage.getRender().reload();
        H5Page page = getH5Page();
        if (page == null) return;
        page.sendEvent("h5PageReload", null);
    }

    /**
     * Shows the app context's font bar; a missing page, app or font bar is logged and the call
     * returns.
     */
    private void showFontBar() {
        RVLogger.d(logTag, " menu font ");
        Page page = getPage();
        if (page == null || page.getApp() == null) {
            RVLogger.d(logTag, "page   or  app is null ,exit! ");
            return;
        }
        FontBar fontBar = page.getApp().getAppContext().getFontBar();
        if (fontBar == null) {
            RVLogger.d(logTag, "fontBar is null ,exit! ");
            return;
        }
        fontBar.show();
    }

    @Override
    public void onInitialized() {

    }

    @Override
    public void onFinalized() {

    }
}
