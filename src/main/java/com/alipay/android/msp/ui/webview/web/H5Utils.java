/*
 * Reads call parameters out of fastjson objects with lenient typing, giving a default when the
 * json, the key or the value is missing or of the wrong kind. It also builds the error answer a
 * page gets for a failed call, converts a Bundle to JSON, opens a url's scheme and reads the app's
 * version name, catching failures instead of throwing.
 */
package com.alipay.android.msp.ui.webview.web;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.msp.ui.webview.jsbridge.H5Event;
import com.alipay.android.msp.utils.LogUtil;

/**
 * Helpers of the cashier's web view: typed reads of call parameters, answers to the page, schemes
 * and the client version.
 */
public class H5Utils {

    public static String getString(JSONObject json, String key) {
        return getString(json, key, "");
    }

    public static String getString(JSONObject json, String key, String defaultValue) {
        if (json == null || key == null || !json.containsKey(key)) {
            return defaultValue;
        }
        Object value = json.get(key);
        // A non-string value is turned into text, so the number 5 gives "5"; a key that is present
        // but holds null gives the default.
        return value instanceof String ? (String) value : (value == null ? defaultValue : String.valueOf(value));
    }

    public static boolean getBoolean(JSONObject json, String key, boolean defaultValue) {
        if (json == null || key == null || !json.containsKey(key)) {
            return defaultValue;
        }
        Object value = json.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            // Only the text "true" in any case counts as true, so "yes" or "1" give false and not
            // the default; numbers fall through to the default.
            return "true".equalsIgnoreCase((String) value);
        }
        return defaultValue;
    }

    public static int getInt(JSONObject json, String key) {
        if (json == null || key == null) {
            return 0;
        }
        // Unlike getString, there is no containsKey check; an absent key gives null and ends at 0.
        // Numbers are truncated, so 3.9 gives 3.
        Object value = json.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                // A non-numeric or out-of-range string such as "12a" gives 0 instead of throwing.
                return Integer.parseInt((String) value);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    public static JSONObject getJSONObject(JSONObject json, String key, JSONObject defaultValue) {
        if (json == null || key == null) {
            return defaultValue;
        }
        Object value = json.get(key);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        if (value instanceof String) {
            try {
                // A string value is parsed as JSON text; malformed text lands in the catch and
                // gives the default.
                return JSONObject.parseObject((String) value);
            } catch (Throwable e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    /** The value under the key, or defaultValue when there is none. */
    public static Object getValue(JSONObject json, String key, Object defaultValue) {
        if (json == null || key == null) {
            return defaultValue;
        }
        Object value = json.get(key);
        // A stored false or 0 is still returned; only null falls back to the default.
        return value == null ? defaultValue : value;
    }

    /** The bundle's entries as a JSON object (values as they are). */
    public static JSONObject toJSONObject(Bundle bundle) {
        JSONObject json = new JSONObject();
        // A null bundle still yields an empty object, never null.
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                json.put(key, bundle.get(key));
            }
        }
        return json;
    }

    /** Answers a call of the page with an error: {"error": ordinal, "errorMessage": name}. */
    public static void sendError(IH5WebView webView, H5Event event, H5Event.Error error) {
        if (webView == null || event == null || error == null) {
            return;
        }
        JSONObject result = new JSONObject();
        // The code is the enum's position, so NONE is 0, INVALID_PARAM 1 and FORBIDDEN 3;
        // reordering the enum changes what pages receive.
        result.put("error", error.ordinal());
        result.put("errorMessage", error.name());
        // The answer goes under the event's id, which is how the page matches it to its waiting
        // callback.
        webView.callJsBack(result, event.id);
    }

    /** Opens the url with the app that handles its scheme; false when none could be started. */
    public static boolean gotoScheme(Context context, String url) {
        if (context == null || url == null) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Needed so that startActivity also works from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Throwable e) {
            // When no app handles the scheme, startActivity throws and the call ends here with
            // false.
            LogUtil.printExceptionStackTrace(e);
            return false;
        }
    }

    /** The app's version name, "" when it cannot be read. */
    public static String getClientVersion(Context context) {
        try {
            // The context is not null-checked; a null context throws inside the try and also gives
            // "".
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Throwable e) {
            return "";
        }
    }
}
