/*
 * Bridges the container's clipboard JS API to the framework ClipboardService. Each call looks up
 * the service, asks it asynchronously for a clipboard manager scoped to the business id, and
 * finishes inside that callback. There the manager's read or write permission is checked first,
 * then the text is read or written, and the caller's callback is completed once with the outcome.
 * Results arrive only through the callback, since both methods return void.
 */
package com.alipay.mobile.nebulax.integration.mpaas.proxy.impl;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.ariver.commonability.device.jsapi.clipboard.RVClipboardProxy;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alipay.android.phone.mobilesdk.clipboard.AClipboardManager;
import com.alipay.android.phone.mobilesdk.clipboard.ClipboardService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

public class NebulaClipboardProxy implements RVClipboardProxy {

    @Override
    public void setText(@Nullable final String bizId, @NonNull final String text, @NonNull final Callback<Boolean> callback) {
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        ClipboardService clipboard = (ClipboardService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ClipboardService.class.getName());
        // Everything below runs only when the service delivers the manager; the caller's callback
        // is completed from inside this one.
        clipboard.getClipboardManagerAsync(microApplicationContext.getApplicationContext(), bizId, new ClipboardService.OnGetClipboardCallback() {
            @Override
            public void onGetClipboard(@NonNull AClipboardManager clipboardManager) {
                // A denied write completes with false without touching the clipboard.
                if (!clipboardManager.allowWrite()) {
                    callback.onCompleted(false);
                    RVLogger.d("NebulaClipboardProxy", "biz：" + bizId + "has none permission to write");
                    return;
                }
                // Stays false if setText throws, so a failed write reports false instead of
                // propagating the exception.
                boolean result = false;
                try {
                    result = clipboardManager.setText(text);
                } catch (Exception e) {
                    RVLogger.e("NebulaClipboardProxy", "setText", e);
                }
                callback.onCompleted(result);
            }
        });
    }

    @Override
    public void getText(@Nullable final String bizId, @NonNull final Callback<String> callback) {
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        ClipboardService clipboard = (ClipboardService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ClipboardService.class.getName());
        // Same asynchronous lookup as setText, scoped to the same business id.
        clipboard.getClipboardManagerAsync(microApplicationContext.getApplicationContext(), bizId, new ClipboardService.OnGetClipboardCallback() {
            @Override
            public void onGetClipboard(@NonNull AClipboardManager clipboardManager) {
                // A denied read completes with null, which sets it apart from an empty clipboard,
                // which completes with an empty string.
                if (!clipboardManager.allowRead()) {
                    callback.onCompleted(null);
                    RVLogger.d("NebulaClipboardProxy", "biz：" + bizId + "has none permission to read");
                    return;
                }
                // An empty string is the result both for an empty clipboard and for a read that
                // throws.
                String result = "";
                try {
                    CharSequence clipboardText = clipboardManager.getText();
                    if (!TextUtils.isEmpty(clipboardText)) {
                        result = clipboardText.toString();
                    }
                } catch (Exception e) {
                    RVLogger.e("NebulaClipboardProxy", "getText", e);
                }
                callback.onCompleted(result);
            }
        });
    }
}
