package com.alipay.mobile.nebula.util;

import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.nebula.provider.H5ConfigProvider;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * URL helpers of the web container. Nothing here throws: a bad or empty input gives null (or the
 * input itself for encode/decode).
 */
public class H5UrlHelper {

    public static Uri parseUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            return Uri.parse(url);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String getHost(String url) {
        Uri uri = parseUrl(url);
        return uri == null ? null : uri.getHost();
    }

    /** UTF-8 form encoding; the input itself when it cannot be encoded. */
    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException | RuntimeException e) {
            return text;
        }
    }

    /** UTF-8 form decoding; the input itself when it cannot be decoded. */
    public static String decode(String text) {
        if (text == null) {
            return null;
        }
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | RuntimeException e) {
            return text;
        }
    }

    /** True when the config provider counts the url's domain as one of the company's own. */
    public static boolean isAli(Uri uri) {
        if (uri == null) {
            return false;
        }
        H5ConfigProvider provider = H5Utils.getProvider(H5ConfigProvider.class.getName());
        return provider != null && provider.isAliDomains(uri.toString());
    }
}
