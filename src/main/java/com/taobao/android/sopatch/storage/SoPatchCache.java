/*
 * Keeps the string form of the last configure it saw, and acts only when a new configure
 * serializes to a different string.
 */
package com.taobao.android.sopatch.storage;

import android.text.TextUtils;

import com.taobao.android.sopatch.model.SoPatchConfigure;
import com.taobao.android.sopatch.transfer.StringConfigureTransfer;

public class SoPatchCache {

    private static final StringConfigureTransfer transfer = new StringConfigureTransfer();

    private static String lastConfig = null;

    public static void updateConfigure(SoPatchConfigure configure) {
        String newConfig = transfer.antiTransfer(configure);
        // TextUtils.equals treats two nulls as equal, so a configure that serializes to null on
        // the first call does nothing.
        if (!TextUtils.equals(newConfig, lastConfig)) {
            lastConfig = newConfig;
            // reading the code initializes the file storage
            int code = FileStorageProxy.DEFAULT_CODE;
            throw null;
        }
    }

}
