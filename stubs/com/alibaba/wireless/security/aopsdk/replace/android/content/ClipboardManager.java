/*
 * Stand-in for the security SDK's API-call wrappers (com.alibaba.wireless.security.aopsdk), which no
 * registry serves: each wrapper makes the platform call that it wraps.
 */
package com.alibaba.wireless.security.aopsdk.replace.android.content;

import android.content.ClipData;

public class ClipboardManager {
    public static ClipData getPrimaryClip(android.content.ClipboardManager clipboardManager) {
        return clipboardManager.getPrimaryClip();
    }
}
