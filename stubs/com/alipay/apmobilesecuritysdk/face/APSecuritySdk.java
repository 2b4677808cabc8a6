// Stand-in for the device-risk SDK (no package registry serves it): gives no device token; the init listener is told that no token was made.
package com.alipay.apmobilesecuritysdk.face;

import android.content.Context;
import java.util.Map;

public class APSecuritySdk {
    private static final APSecuritySdk INSTANCE = new APSecuritySdk();

    public static APSecuritySdk getInstance(Context context) {
        return INSTANCE;
    }

    /** No token is made: the listener gets null. */
    public void initToken(int envType, Map<String, String> args, InitResultListener listener) {
        if (listener != null) {
            listener.onResult(null);
        }
    }

    public interface InitResultListener {
        void onResult(TokenResult result);
    }

    public static class TokenResult {
        public String apdid;
        public String apdidToken;
        public String umidToken;
        public String clientKey;
    }
}
