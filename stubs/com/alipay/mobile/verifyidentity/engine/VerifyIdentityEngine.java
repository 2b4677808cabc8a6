// Stand-in for the identity-check SDK (com.alipay.mobile.verifyidentity, not part of this build): it collects no device environment, so getEnvData answers an empty string.
package com.alipay.mobile.verifyidentity.engine;

import android.content.Context;
import android.os.Bundle;

public class VerifyIdentityEngine {
    private static VerifyIdentityEngine instance;

    /** Callback of an asynchronous environment query: the data and whether it was collected. */
    public interface VerifyGetEnvDataCallBack {
        void onResult(String envData, boolean success);
    }

    public static synchronized VerifyIdentityEngine getInstance(Context context) {
        if (instance == null) {
            instance = new VerifyIdentityEngine();
        }
        return instance;
    }

    /** No identity-check engine here: no environment data is collected. */
    public String getEnvData(Bundle param) {
        return "";
    }
}
