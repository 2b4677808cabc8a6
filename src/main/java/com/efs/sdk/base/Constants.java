/*
 * Shared constants for the SDK: a log type, compression names, an empty string, numbered DE_
 * codes, callback codes, a log tag and two log key names.
 */
package com.efs.sdk.base;

/**
 * 常量定义
 *
 */
public interface Constants {

    String LOG_TYPE_WA = "wa";

    String CP_NONE = "none";
    String CP_GZIP = "gzip";

    String EMPTY_STRING = "";

    int DE_NONE = 1;
    int DE_AES = 2;
    int DE_WSG = 3;
    int DE_URL_ENCODE = 4;
    int DE_TEA = 5;

    int CALLBACK_CONFIG_CHANGE = 1;
    int CALLBACK_LOG_GENERATOR = 9;

    String TAG = "efs.base";

    String LOG_KEY_LINK_ID="w_frmid";

    String LOG_KEY_LINK_KEY="w_linkKey";
}
