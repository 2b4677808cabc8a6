/*
 * Decides whether a link may be opened and reads values from link query strings. isSafeUrl runs
 * isBlockedUrl and, if that passes, isSecurityUrl. Both first unwrap h5-jump links to the target
 * in their url parameter, then search that target with regex lists from the config center, falling
 * back to CommonConstants defaults when the config is empty. Non-http targets pass unless blocked,
 * while http ones must also match the white list. Every method first hands its call to the
 * ISurgeon in $surgeonFlag when InstrumentAPI.support accepts that method's key.
 */
package com.taobao.movie.android.common.util;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.pictures.logger.RemoteLogger;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.appstore.AppStoreBiz;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.utils.GlobalAppUtil;
import com.taobao.movie.android.utils.LogUtil;
import com.taobao.movie.appinfo.util.ToastUtil;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanUtils {
    /**
     * When supported for a method's key, surgeon$dispatch receives the arguments and its result
     * replaces the method body.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Null or empty urls return true, since neither check rejects them.
     */
    public static boolean isSafeUrl(String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            return ((Boolean) surgeon.surgeon$dispatch("13", new Object[]{url})).booleanValue();
        }
        if (!isBlockedUrl(url)) {
            return isSecurityUrl(url);
        }
        return false;
    }

    /**
     * Gives an empty string, never null, when the url is null or codes is absent or empty.
     */
    public static String getCodesFromUrl(String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{url});
        }
        String codes = "";
        Uri uri = url == null ? null : Uri.parse(url);
        if (!(url == null || uri == null)) {
            String tmpCodes = uri.getQueryParameter("codes");
            if (!TextUtils.isEmpty(tmpCodes)) {
                codes = tmpCodes;
            }
        }
        return codes;
    }

    /**
     * The url parameter comes back decoded by Uri and is null when absent, which callers treat as
     * nothing to check. A parsing exception falls back to the original url.
     */
    public static String unwrapH5Url(@NonNull String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (String) surgeon.surgeon$dispatch("11", new Object[]{url});
        }
        if (isH5JumpUrl(url)) {
            try {
                return Uri.parse(url).getQueryParameter("url");
            } catch (Exception err) {
                err.printStackTrace();
            }
        }
        return url;
    }

    /**
     * Uses the raw url without unwrapping or trimming. A pattern hit alone is not enough: the
     * codes parameter must also be non-empty.
     */
    public static boolean isBypassUrl(String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return ((Boolean) surgeon.surgeon$dispatch("4", new Object[]{url})).booleanValue();
        }
        if (url == null) {
            return false;
        }
        String[] bypass = ConfigUtil.getConfigCenterStringArray("urlBypassList");
        if (bypass == null || bypass.length <= 0) {
            bypass = CommonConstants.DEFAULT_BYPASS_LIST;
        }
        int length = bypass.length;
        for (int i = 0; i < length; i++) {
            // find() matches any substring, so patterns need their own anchors to match a whole
            // url.
            if (Pattern.compile(bypass[i]).matcher(url).find() && !TextUtils.isEmpty(Uri.parse(url).getQueryParameter("codes"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The url must be non-null.
     */
    public static boolean isGaiaxPreviewUrl(String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return ((Boolean) surgeon.surgeon$dispatch("7", new Object[]{url})).booleanValue();
        }
        return url.startsWith("gaiax://gaiax/preview");
    }

    /**
     * Returns true only when dynamicdeploy.targetversion equals the app version from AppStoreBiz.
     * A missing targetversion or a mismatch also shows a toast. A missing dynamicdeploy key, or
     * any JSONException including malformed text or a non-object dynamicdeploy, returns false
     * silently.
     */
    public static boolean isPatchVersionMatched(String currentOscarJsonStr) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return ((Boolean) surgeon.surgeon$dispatch("6", new Object[]{currentOscarJsonStr})).booleanValue();
        }
        try {
            JSONObject currentOscarJson = new JSONObject(currentOscarJsonStr);
            if (!currentOscarJson.has("dynamicdeploy")) {
                return false;
            }
            JSONObject dynamicdeploy = currentOscarJson.getJSONObject("dynamicdeploy");
            if (!dynamicdeploy.has("targetversion")) {
                ToastUtil.showToastMessage(0, "没有target version", false);
                return false;
            } else if (dynamicdeploy.getString("targetversion").equals(AppStoreBiz.getAppVersion(GlobalAppUtil.getApplication().getApplicationContext()))) {
                return true;
            } else {
                ToastUtil.showToastMessage(0, "patch版本和apk版本不一致", false);
                return false;
            }
        } catch (JSONException jSONException) {
            return false;
        }
    }

    /**
     * Prefix-only, case-sensitive test for links that wrap their target in a url parameter; null
     * gives false.
     */
    public static boolean isH5JumpUrl(String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            return ((Boolean) surgeon.surgeon$dispatch("12", new Object[]{url})).booleanValue();
        }
        return url != null && (url.startsWith("tbmovie://taobao.com/h5jump") || url.startsWith("tbmovie://taobao.com/h5container") || url.startsWith("damai://V1/WebPage") || url.startsWith("tbmovie://V1/WebPage"));
    }

    // Matches the url against the configured block list, falling back to the built-in defaults.
    private static boolean isInBlockList(String url) {
        // Patterns are case-sensitive and searched within the trimmed url. The first hit stops the
        // loop and sends one remote report, while no hit returns false without reporting. The url
        // must be non-null, which isBlockedUrl ensures.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{url})).booleanValue();
        }
        String[] blockList = ConfigUtil.getConfigCenterStringArray("urlBlockList");
        if (blockList == null || blockList.length <= 0) {
            blockList = CommonConstants.DEFAULT_SCAN_BLOCK_LIST;
        }
        boolean result = false;
        int length = blockList.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            } else if (Pattern.compile(blockList[i]).matcher(url.trim()).find()) {
                result = true;
                LogUtil.logDebug("Orlin", "黑名单拦截：" + url);
                break;
            } else {
                i++;
            }
        }
        if (result) {
            RemoteLogger.report("h5", "security", "黑名单拦截：" + url);
        }
        return result;
    }

    /**
     * H5 links with no url parameter count as not blocked. Others are unwrapped first so the block
     * list sees the wrapped target rather than the wrapper link.
     */
    public static boolean isBlockedUrl(String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return ((Boolean) surgeon.surgeon$dispatch("10", new Object[]{url})).booleanValue();
        } else if (TextUtils.isEmpty(url)) {
            return false;
        } else {
            String unwrapedUrl = unwrapH5Url(url);
            if (unwrapedUrl == null) {
                return false;
            }
            return isInBlockList(unwrapedUrl);
        }
    }

    // Matches the url against the configured white list, falling back to the built-in defaults.
    private static boolean isInWhiteList(String url) {
        // Unlike the block list, matching ignores case, and the remote report is sent when nothing
        // matches.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{url})).booleanValue();
        }
        String[] whiteList = ConfigUtil.getConfigCenterStringArray("urlWhiteList");
        if (whiteList == null || whiteList.length <= 0) {
            whiteList = CommonConstants.DEFAULT_SCAN_WHITE_LIST;
        }
        boolean result = false;
        int length = whiteList.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            } else if (Pattern.compile(whiteList[i], Pattern.CASE_INSENSITIVE).matcher(url.trim()).find()) {
                result = true;
                break;
            } else {
                i++;
            }
        }
        if (!result) {
            RemoteLogger.report("h5", "security", "白名单拦截：" + url);
        }
        return result;
    }

    /**
     * Only targets beginning with http, ignoring case after trimming, reach the white list. So a
     * target starting " HTTPS" goes there, while a tbmovie scheme, an empty url or an h5 link
     * without a url parameter returns true directly.
     */
    private static boolean isSecurityUrl(String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return ((Boolean) surgeon.surgeon$dispatch("9", new Object[]{url})).booleanValue();
        } else if (TextUtils.isEmpty(url)) {
            return true;
        } else {
            String unwrapedUrl = unwrapH5Url(url);
            if (unwrapedUrl == null || !unwrapedUrl.trim().regionMatches(true, 0, "http", 0, 4)) {
                return true;
            }
            return isInWhiteList(unwrapedUrl);
        }
    }
}
