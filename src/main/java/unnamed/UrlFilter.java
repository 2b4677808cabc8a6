/*
 * Static URL checks. isSafeUrl first rejects anything isBlocked matches, then requires http(s)
 * targets to match an allow-list. extractTargetUrl unwraps the four wrapper schemes isH5JumpUrl
 * recognises to their "url" query parameter, so both lists test the inner target. Pattern lists
 * come from config keys, falling back to CommonConstants defaults when missing or empty. Every
 * method first returns the $surgeonFlag hook's answer when InstrumentAPI.support reports it
 * handles that id.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.appstore.AppStoreRemindHelper;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.orange.ConfigUtil;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class UrlFilter {
    private static transient ISurgeon $surgeonFlag;
    public static boolean isSafeUrl(String url) {
        boolean valid;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "13")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("13", new Object[]{url})).booleanValue();
        }
        // The block check runs first, so a blocked URL is rejected even if it also matches the
        // allow-list.
        if (isBlocked(url)) {
            return false;
        }
        ISurgeon iSurgeon2 = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon2, "9")) {
            valid = ((Boolean) iSurgeon2.surgeon$dispatch("9", new Object[]{url})).booleanValue();
        } else if (TextUtils.isEmpty(url)) {
            valid = true;
        } else {
            String targetUrl = extractTargetUrl(url);
            if (targetUrl == null || !targetUrl.trim().regionMatches(true, 0, "http", 0, 4)) {
                valid = true;
            } else {
                ISurgeon iSurgeon3 = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon3, "1")) {
                    valid = ((Boolean) iSurgeon3.surgeon$dispatch("1", new Object[]{targetUrl})).booleanValue();
                } else {
                    String[] scanList2 = ConfigUtil.getConfigCenterStringArray("urlWhiteList");
                    if (scanList2 == null || scanList2.length <= 0) {
                        scanList2 = CommonConstants.DEFAULT_SCAN_WHITE_LIST;
                    }
                    int length = scanList2.length;
                    boolean matched = false;
                    int index = 0;
                    while (true) {
                        if (index >= length) {
                            break;
                        } else if (Pattern.compile(scanList2[index], Pattern.CASE_INSENSITIVE).matcher(targetUrl.trim()).find()) {
                            matched = true;
                            break;
                        } else {
                            index++;
                        }
                    }
                    if (matched) {
                        valid = true;
                    } else {
                        Logger3.report("h5", "security", "白名单拦截：" + targetUrl);
                        // matched is false here, so the target is rejected after being reported.
                        valid = matched;
                    }
                }
            }
        }
        if (!valid) {
            return false;
        }
        return true;
    }
    
    /**
     * Returns the "codes" query parameter, or "" when it is absent or empty, so the result is
     * never null.
     */
    public static String getCodes(String url) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return (String) iSurgeon.surgeon$dispatch("5", new Object[]{url});
        }
        Uri uri = Uri.parse(url);
        String codes = "";
        if (!(url == null || uri == null)) {
            String tmp = uri.getQueryParameter("codes");
            if (!TextUtils.isEmpty(tmp)) {
                codes = tmp;
            }
        }
        return codes;
    }
    
    public static String extractTargetUrl(@NonNull String url) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "11")) {
            return (String) iSurgeon.surgeon$dispatch("11", new Object[]{url});
        }
        // Only the four wrapper prefixes are unwrapped; any other URL is returned as given.
        String target = url;
        if (isH5JumpUrl(target)) {
            try {
                // The decoded "url" parameter replaces the wrapper, so "h5jump?url=<inner>" yields
                // <inner>; with no such parameter the result is null, and if parsing throws,
                // target keeps the original URL.
                target = Uri.parse(target).getQueryParameter("url");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return target;
    }
    
    /**
     * True only when some bypass pattern is found in the URL and the URL also has a non-empty
     * "codes" parameter; null gives false.
     */
    public static boolean isBypassed(String url) {
        ISurgeon iSurgeon = $surgeonFlag;
        boolean res = false;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("4", new Object[]{url})).booleanValue();
        }
        if (url == null) {
            return false;
        }
        String[] scanList = ConfigUtil.getConfigCenterStringArray("urlBypassList");
        if (scanList == null || scanList.length <= 0) {
            scanList = CommonConstants.DEFAULT_BYPASS_LIST;
        }
        int length = scanList.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                break;
            } else if (Pattern.compile(scanList[index]).matcher(url).find()) {
                String tmp = Uri.parse(url).getQueryParameter("codes");
                if (!TextUtils.isEmpty(tmp)) {
                    res = true;
                    break;
                }
                index++;
            } else {
                index++;
            }
        }
        return res;
    }
    
    public static boolean isGaiaxPreview(String url) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("7", new Object[]{url})).booleanValue();
        }
        // Case-sensitive prefix test; url must be non-null.
        return url.startsWith("gaiax://gaiax/preview");
    }
    
    /**
     * Accepts a patch only when its JSON has a dynamicdeploy object whose targetversion string
     * equals the app's version name exactly. Malformed JSON or a non-object dynamicdeploy gives
     * false via the catch; a missing dynamicdeploy fails silently, while a missing or different
     * targetversion also shows a toast.
     */
    public static boolean isPatchApplicable(String patch) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("6", new Object[]{patch})).booleanValue();
        }
        try {
            JSONObject patchObj = new JSONObject(patch);
            if (!patchObj.has("dynamicdeploy")) {
                return false;
            }
            JSONObject deployObj = patchObj.getJSONObject("dynamicdeploy");
            if (!deployObj.has("targetversion")) {
                ToastHelper2.showToast(0, "没有target version", false);
                return false;
            } else if (deployObj.getString("targetversion").equals(AppStoreRemindHelper.getVersionName2(ApplicationHolder.getApplication().getApplicationContext()))) {
                return true;
            } else {
                ToastHelper2.showToast(0, "patch版本和apk版本不一致", false);
                return false;
            }
        } catch (JSONException e) {
            return false;
        }
    }
    
    public static boolean isH5JumpUrl(String url) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "12")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("12", new Object[]{url})).booleanValue();
        }
        // True only for a non-null URL starting with one of these four prefixes, compared
        // case-sensitively.
        if (!(url == null || (!url.startsWith("tbmovie://taobao.com/h5jump") && !url.startsWith("tbmovie://taobao.com/h5container") && !url.startsWith("damai://V1/WebPage") && !url.startsWith("tbmovie://V1/WebPage")))) {
            return true;
        }
        return false;
    }
    
    public static boolean isBlocked(String url) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "10")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("10", new Object[]{url})).booleanValue();
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Matches the unwrapped target; a wrapper with no url parameter gives null and is never
        // blocked.
        String test = extractTargetUrl(url);
        if (test == null) {
            return false;
        }
        ISurgeon iSurgeon2 = $surgeonFlag;
        // This hook is given the extracted target, not the original URL.
        if (InstrumentAPI.support(iSurgeon2, "2")) {
            return ((Boolean) iSurgeon2.surgeon$dispatch("2", new Object[]{test})).booleanValue();
        }
        String[] scanList = ConfigUtil.getConfigCenterStringArray("urlBlockList");
        if (scanList == null || scanList.length <= 0) {
            scanList = CommonConstants.DEFAULT_SCAN_BLOCK_LIST;
        }
        boolean blocked = false;
        int length = scanList.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                break;
            } else if (Pattern.compile(scanList[index]).matcher(test.trim()).find()) {
                blocked = true;
                Logger4.log("Ravel", "黑名单拦截：" + test);
                break;
            } else {
                index++;
            }
        }
        if (blocked) {
            // A block is both logged locally and reported, whereas an allow-list rejection in
            // isSafeUrl is only reported.
            Logger3.report("h5", "security", "黑名单拦截：" + test);
        }
        return blocked;
    }
}
