package com.ali.user.mobile.account.bind;

import android.net.Uri;

/**
 * Stand-in for the sign-in SDK's account-bind parameters (the SDK's class is not in this build):
 * the fields the callers set, and toString as the query string of the bind page
 * ("key=value&...", values URL-encoded, unset fields left out).
 */
public class BindParam {
    public String bizSence;
    public String signData;
    public String appKey;
    public String appId;
    public String apdid;
    public String imei;
    public String imsi;

    @Override
    public String toString() {
        Uri.Builder builder = new Uri.Builder();
        append(builder, "bizSence", bizSence);
        append(builder, "signData", signData);
        append(builder, "appKey", appKey);
        append(builder, "appId", appId);
        append(builder, "apdid", apdid);
        append(builder, "imei", imei);
        append(builder, "imsi", imsi);
        String query = builder.build().getEncodedQuery();
        return query == null ? "" : query;
    }

    private static void append(Uri.Builder builder, String key, String value) {
        if (value != null) {
            builder.appendQueryParameter(key, value);
        }
    }
}
