/*
 * Static helpers for URIs and query strings, sharing no state. buildUri assembles a java.net.URI
 * from parts, and toQueryString URL-encodes a map into ampersand-joined pairs. parseQuery splits
 * the raw query of a string into a map without decoding it. getQueryParameters copies an Android
 * Uri's parameters in their order. parseUri prefixes "//" when the first colon is not followed by
 * two slashes, then hands the string to Uri.parse.
 */
package com.alibaba.ut.abtest.track;

import android.net.Uri;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import unnamed.BulletTextAppender;
import unnamed.ErrorLogger6;

public class UriUtils {
    public static URI buildUri(String scheme, String host, int port, String path, String query, String fragment) throws URISyntaxException {
        String uriStr;
        StringBuilder sb = new StringBuilder();
        // Without a host, neither scheme nor authority is written, so a given scheme is ignored.
        if (host != null) {
            if (scheme != null) {
                sb.append(scheme);
                sb.append("://");
            } else {
                // A host without a scheme gives a network-path reference such as //a.com/x.
                sb.append("//");
            }
            sb.append(host);
            // A port of zero or less is left out.
            if (port > 0) {
                sb.append(':');
                sb.append(port);
            }
        }
        if (path == null || !path.startsWith("/")) {
            sb.append('/');
        }
        if (path != null) {
            sb.append(path);
        }
        if (query != null) {
            sb.append('?');
            sb.append(query);
        }
        if (fragment != null) {
            sb.append('#');
            sb.append(fragment);
        }
        uriStr = sb.toString();
        // The URI constructor throws URISyntaxException for characters that need escaping, such as
        // a raw space.
        return new URI(uriStr);
    }

    public static String toQueryString(Map<String, String> parameters, String encoding) {
        StringBuilder queryString = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = parameters.entrySet().iterator();
        while (iterator.hasNext()) {
            String value;
            Map.Entry<String, String> entry = iterator.next();
            String key = entry.getKey();
            try {
                // An unsupported encoding name is rethrown as an unchecked
                // IllegalArgumentException.
                key = URLEncoder.encode(key, encoding);
            } catch (UnsupportedEncodingException e) {
                throw new IllegalArgumentException(e);
            }
            String value2 = entry.getValue();
            if (value2 != null) {
                try {
                    value = URLEncoder.encode(value2, encoding);
                } catch (UnsupportedEncodingException e2) {
                    throw new IllegalArgumentException(e2);
                }
            } else {
                // A null value is written as an empty string after the key.
                value = "";
            }
            if (queryString.length() > 0) {
                queryString.append("&");
            }
            BulletTextAppender.append(queryString, key, "=", value);
        }
        return queryString.toString();
    }

    public static Map<String, String> parseQuery(String uriStr) {
        HashMap<String, String> queryMap = new HashMap<String, String>();
        if (TextUtils.isEmpty(uriStr)) {
            return queryMap;
        }
        try {
            // 63 is '?'; only text after the first '?' is treated as the query.
            int startIndex = uriStr.indexOf(63);
            // without '?' the query is empty
            startIndex = startIndex == -1 ? uriStr.length() : startIndex + 1;
            String query = uriStr.substring(startIndex);
            if (TextUtils.isEmpty(query)) {
                return queryMap;
            }
            // Values are not URL-decoded, and a repeated key keeps its last value.
            String[] queryArray = query.split("&");
            if (queryArray.length == 0) {
                return queryMap;
            }
            for (String keyAndValue : queryArray) {
                if (TextUtils.isEmpty(keyAndValue)) continue;
                // Anything other than exactly one '=' gives an empty value. Example:
                // "x?a=1&b&&c=2=3" gives {a=1, b="", c=""}, and the empty pair is skipped.
                String[] query4One = keyAndValue.split("=");
                String key = query4One[0];
                String value = query4One.length == 2 ? query4One[1] : "";
                queryMap.put(key, value);
            }
        } catch (Throwable e) {
            // On any failure, the pairs parsed so far are still returned.
            ErrorLogger6.logException("UriUtils", e.getMessage(), e);
        }
        return queryMap;
    }

    public static LinkedHashMap<String, String> getQueryParameters(Uri uri) {
        // The LinkedHashMap keeps the order of these names. Uri.getQueryParameter decodes the
        // value and returns only the first one for a repeated name.
        Set<String> paramNames = uri.getQueryParameterNames();
        LinkedHashMap<String, String> paramMap = new LinkedHashMap<String, String>();
        for (String key : paramNames) {
            String value = uri.getQueryParameter(key);
            paramMap.put(key, value);
        }
        return paramMap;
    }

    public static Uri parseUri(String uriStr) {
        Uri uri = null;
        try {
            if (uriStr != null) {
                int index = uriStr.indexOf(":");
                // A string too short for these checks throws, which the catch turns into a null
                // result.
                if (uriStr.charAt(index + 1) != '/' || uriStr.charAt(index + 2) != '/') {
                    uriStr = "//" + uriStr;
                }
            }
            uri = Uri.parse(uriStr);
        } catch (Exception e) {
        }
        // Null is returned whenever parsing threw.
        return uri;
    }
}
