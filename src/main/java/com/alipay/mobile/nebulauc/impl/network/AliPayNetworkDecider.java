/*
 * Answers UC's network-choice query with the constant 1 for any URL, and also holds a compiled
 * host pattern for a fixed set of domains and a URI parser that returns null on bad input.
 */
package com.alipay.mobile.nebulauc.impl.network;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.uc.webview.export.internal.interfaces.INetworkDecider;

import java.util.regex.Pattern;

public class AliPayNetworkDecider implements INetworkDecider {
    public static final String TAG = "AliPayNetworkDecider";
    /**
     * Anchored to the whole host: optional leading labels ending in a dot, one listed name, then
     * .com, .cn, .net or .hk; "m.taobao.com" matches, "taobao.org" does not.
     */
    private static final String DEFAULT_ALI_WHITE_LIST = "^(.*\\.)?(taobao|tmall|juhuasuan|xiami|taohua|amap|hitao|taobaocdn|alipay|etao|alibaba|aliyun|alimama|alicdn|tbcdn|laiwang|yunos|alipay|alipayobjects|alipay-inc|weibo|1688|alitrip|mybank|antfortune)\\.(com|cn|net|hk)$";
    private Pattern pattern = Pattern.compile(DEFAULT_ALI_WHITE_LIST);

    @Override
    public int chooseNetwork(String url) {
        // Same answer for every url, null included.
        return 1;
    }

    /**
     * Returns null for a null or empty url or when parsing throws.
     */
    private Uri parseUrl(String url) {
        Uri target = null;
        if(!TextUtils.isEmpty(url) && target == null) {
            try {
                target = Uri.parse(url);
            } catch (Exception e) {
                Log.e(TAG, "parse url exception.", e);
                return target;
            }
        }
        return target;
    }

}
