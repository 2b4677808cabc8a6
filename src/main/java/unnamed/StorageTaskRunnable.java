/*
 * Runnable that hands a key and a WindVane callback context to one of three static TMStoragePlugin
 * methods chosen by action: 0 calls a, 1 calls c, and any other value calls b.
 */
package unnamed;

import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.galvemex.android.h5container.api.TMStoragePlugin;

public final class StorageTaskRunnable implements Runnable {

    public final int action;
    public final WVCallBackContext callback;
    public final String key;

    /**
     * The int argument becomes action; both branches assign key and callback in the same way.
     */
    public StorageTaskRunnable(String str, WVCallBackContext wVCallBackContext, int i) {
        this.action = i;
        if (i != 1) {
            this.key = str;
            this.callback = wVCallBackContext;
            return;
        }
        this.key = str;
        this.callback = wVCallBackContext;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                TMStoragePlugin.a(this.key, this.callback);
                return;
            case 1:
                TMStoragePlugin.c(this.key, this.callback);
                return;
            default:
                TMStoragePlugin.b(this.key, this.callback);
                return;
        }
    }
}
