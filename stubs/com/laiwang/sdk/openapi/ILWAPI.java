// Stand-in for the Laiwang share SDK (no package registry serves it): Laiwang is reported as not installed; nothing is sent.
package com.laiwang.sdk.openapi;

import android.content.Context;
import com.laiwang.sdk.message.IILWMessage;

public interface ILWAPI {
    void registCallback(IILaiwangApiCallback callback);

    boolean isLWAppInstalled();

    boolean transactData(Context context, IILWMessage message, int requestCode);

    interface IILaiwangApiCallback {
        int onDisplay(String code);
    }
}
