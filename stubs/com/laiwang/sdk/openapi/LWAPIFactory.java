// Stand-in for the Laiwang share SDK (no package registry serves it): Laiwang is reported as not installed; nothing is sent.
package com.laiwang.sdk.openapi;

import android.content.Context;
import com.laiwang.sdk.message.IILWMessage;

public class LWAPIFactory {
    public static ILWAPI createLWAPI(Context context, String token, String secret, int source, Object auth, String appName) {
        return new ILWAPI() {
            @Override
            public void registCallback(IILaiwangApiCallback callback) {
            }

            @Override
            public boolean isLWAppInstalled() {
                return false;
            }

            @Override
            public boolean transactData(Context ctx, IILWMessage message, int requestCode) {
                return false;
            }
        };
    }

    public static IILWMessage createComMessage(String title, String content, String webUrl, String image,
                                               String imageUrl, String source, String messageType) {
        return new IILWMessage() {
            private String appKey;
            private String activity;

            @Override
            public void setAppkey(String appKey) {
                this.appKey = appKey;
            }

            @Override
            public void setMessageActiviy(String activity) {
                this.activity = activity;
            }
        };
    }
}
