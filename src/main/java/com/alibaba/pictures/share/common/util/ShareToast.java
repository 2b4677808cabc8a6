package com.alibaba.pictures.share.common.util;

import com.alibaba.pictures.share.ShareManager;

/**
 * Toasts of the share module, shown through the host app's {@link ShareManager.IToast}.
 */
public final class ShareToast {

    private ShareToast() {
    }

    public static void show(String message) {
        ShareManager.IToast toast = ShareManager.getInstance().getConfig().getToast();
        if (toast != null) {
            toast.showToast(message, false);
        }
    }
}
