/*
 * Static helpers for an engine that uses Orange configuration and TLog. They turn config JSON into
 * UTDBConfigEntity records, read Orange values through reflection, and convert loose objects to
 * string, boolean, float or long with defaults. Others delete trees, create parent directories,
 * hash with MD5, normalize version strings, build a header map and count varint bytes. Most of
 * them catch failures and return a default value instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.analytics.core.config.UTDBConfigEntity;
import com.taobao.orange.OrangeConfig;
import com.taobao.tlog.adapter.AdapterForTLog;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class XcdnUtils {
    /**
     * Serializes the map as key'value pairs joined by ^ in iteration order, e.g. {a=1, b=null}
     * gives "a'1^b'". A null value becomes empty, while a null key throws at toString.
     */
    public static UTDBConfigEntity buildConfigEntity(String groupName, Map<String, String> map, long timestamp) {
        UTDBConfigEntity uTDBConfigEntity = new UTDBConfigEntity();
        StringBuffer stringBuffer = new StringBuffer();
        Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            stringBuffer.append(entry.getKey().toString());
            stringBuffer.append("'");
            stringBuffer.append(entry.getValue() == null ? "" : entry.getValue().toString());
            stringBuffer.append(iterator.hasNext() ? "^" : "");
        }
        uTDBConfigEntity.setConfContent(stringBuffer.toString());
        uTDBConfigEntity.setGroupname(groupName);
        uTDBConfigEntity.setConfTimestamp(timestamp);
        return uTDBConfigEntity;
    }

    /**
     * For each top-level key, reads that key's object and its "content" object, copies the content
     * pairs into a map, and builds an entity with timestamp 1. Keys whose value is not an object,
     * or has no content object, are skipped. If reading content fails partway, the pairs copied so
     * far are still added.
     */
    public static List<UTDBConfigEntity> parseConfigEntities(JSONObject json) {
        LinkedList<UTDBConfigEntity> linkedList = new LinkedList<UTDBConfigEntity>();
        Iterator<String> iterator = json.keys();
        while (iterator.hasNext()) {
            JSONObject group;
            String groupName = iterator.next();
            try {
                group = json.getJSONObject(groupName);
            }
            catch (JSONException jSONException) {
                jSONException.printStackTrace();
                group = null;
            }
            if (group == null) continue;
            JSONObject content = null;
            try {
                content = group.getJSONObject("content");
            }
            catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }
            if (content == null) continue;
            HashMap<String, String> hashMap = new HashMap<String, String>();
            try {
                Iterator<String> contentKeys = content.keys();
                while (contentKeys.hasNext()) {
                    String key = contentKeys.next();
                    String value = content.getString(key);
                    if (key == null || value == null) continue;
                    hashMap.put(key, value);
                }
            }
            catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }
            linkedList.add(XcdnUtils.buildConfigEntity(groupName, hashMap, 1L));
        }
        return linkedList;
    }

    /**
     * Deletes depth-first so each directory is empty before its own delete. listFiles returns null
     * for a plain file, which ends the recursion, and the delete results are ignored.
     */
    public static void deleteRecursively(File file) {
        File[] fileArray = file.listFiles();
        if (fileArray != null) {
            for (File child : fileArray) {
                XcdnUtils.deleteRecursively(child);
            }
        }
        file.delete();
    }

    public static String getOrangeConfig(String namespace, String key, String defaultValue) {
        try {
            // getInstance is static, so the receiver argument passed to invoke is ignored. A
            // missing class or method, or an exception thrown inside the call, logs the problem
            // and returns defaultValue.
            Method getInstance = OrangeConfig.class.getMethod("getInstance");
            return (String)OrangeConfig.class.getMethod("getConfig", String.class, String.class, String.class).invoke(getInstance.invoke(new Class[0]), namespace, key, defaultValue);
        }
        catch (Exception exception) {
            AdapterForTLog.loge("XcdnEngine", "getConfis exception:" + exception);
            return defaultValue;
        }
    }

    public static String getUrlHost(String url) {
        // "-1" stays as the result when the URL is null or cannot be parsed.
        String host = "-1";
        try {
            host = new URL(url).getHost();
        }
        catch (Throwable throwable) {
        }
        return host;
    }

    public static String toStringOr(Object object, String defaultValue) {
        if (object instanceof String) {
            return (String)object;
        }
        if (object != null) {
            return object.toString();
        }
        return defaultValue;
    }

    public static String validateVersion(String version) {
        try {
            int dashIndex = version.lastIndexOf("-");
            if (dashIndex > -1) {
                version = version.substring(0, dashIndex);
            }
            String[] parts = version.split("\\.");
            if (parts.length == 4) {
                for (String part : parts) {
                    if (TextUtils.isDigitsOnly(part)) continue;
                    return "1.1.20210101.1";
                }
                return version;
            }
        }
        catch (Exception exception) {
        }
        return "1.1.20210101.1";
    }

    public static boolean ensureParentDir(String path) {
        try {
            if (TextUtils.isEmpty(path)) return false;
            // 47 is the character code of '/', so "/a/b/c.txt" gives the directory "/a/b". A path
            // without '/' makes substring throw, which is caught and returns false.
            File dir = new File(path.substring(0, path.lastIndexOf(47)));
            if (dir.exists()) {
                return true;
            }
            boolean created = dir.mkdirs();
            AdapterForTLog.loge("XcdnEngine", "dir: " + dir.getAbsolutePath() + " no exist, make dir: " + created);
            return created;
        }
        catch (Exception exception) {
            AdapterForTLog.loge("XcdnEngine", "check download path exception:" + exception);
            return false;
        }
    }

    public static String md5(String string) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset.
            messageDigest.update(string.getBytes());
            byte[] byArray = messageDigest.digest();
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < byArray.length; ++i) {
                String hex = Integer.toHexString(byArray[i] & 0xFF);
                while (hex.length() < 2) {
                    // Pads each byte to two hex digits, e.g. 0x0A becomes "0a", so the digest
                    // always yields 32 characters. Any failure returns "".
                    hex = "0" + hex;
                }
                stringBuilder.append(hex);
            }
            return stringBuilder.toString();
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        catch (Error error) {
            error.printStackTrace();
        }
        return "";
    }

    public static boolean toBoolean(Object object, boolean defaultValue) {
        if (object == null) {
            return defaultValue;
        }
        try {
            if (object instanceof Boolean) {
                return (Boolean)object;
            }
            // A non-empty String is parsed directly. Anything else uses its toString, and only the
            // text "true", ignoring case, gives true.
            if (object instanceof String && !TextUtils.isEmpty((String)object)) {
                return Boolean.parseBoolean((String)object);
            }
            String text = object.toString();
            if (TextUtils.isEmpty(text)) return defaultValue;
            return Boolean.parseBoolean(text);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return defaultValue;
        }
    }

    public static float toFloat(Object object, float defaultValue) {
        if (object instanceof Float) {
            return (Float)object;
        }
        try {
            // Non-Float values go through their text, e.g. Integer 3 becomes "3" and then 3.0f.
            // Null, empty or unparsable text returns the default.
            String text = XcdnUtils.toStringOr(object, null);
            if (TextUtils.isEmpty(text)) return defaultValue;
            return Float.parseFloat(text);
        }
        catch (NumberFormatException numberFormatException) {
            numberFormatException.printStackTrace();
            return defaultValue;
        }
    }

    public static long toLong(Object object, long defaultValue) {
        if (object instanceof Long) {
            return (Long)object;
        }
        try {
            // Non-Long values go through their text, e.g. Integer 7 becomes 7L, while "3.5" fails
            // to parse and returns the default.
            String text = XcdnUtils.toStringOr(object, null);
            if (TextUtils.isEmpty(text)) return defaultValue;
            return Long.parseLong(text);
        }
        catch (NumberFormatException numberFormatException) {
            numberFormatException.printStackTrace();
            return defaultValue;
        }
    }

    /**
     * Synchronized on the class. The channel comes from the "appchannel" entry and defaults to "".
     * The result is a new map, so the caller may modify it.
     */
    public static synchronized Map<String, String> buildAuthHeaders(Context context, Map<String, String> map) {
        String channel = StringUtil2.getStringOrDefault(map, "appchannel", "");
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("AA1", context.getPackageName());
        headers.put("AA2", AppInfoUtil.getAppInfo(context));
        headers.put("AA3", "APPSecuritySDK-TAOBAO");
        headers.put("AA4", "3.5.0.20260623");
        headers.put("AA6", channel);
        return headers;
    }

    /**
     * Counts 7-bit groups for non-negative values: 0 and 127 need 1, 128 and 300 need 2, and 16384
     * needs 3.
     */
    public static int varintSize(long value) {
        int n = 0;
        do {
            ++n;
        } while ((value >>= 7) != 0L);
        return n;
    }
}
