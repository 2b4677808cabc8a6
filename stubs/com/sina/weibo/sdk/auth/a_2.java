// Stand-in for the Weibo share/sign-in SDK (no package registry serves it): the Weibo app is reported as not installed, sign-in never completes, nothing is sent.
package com.sina.weibo.sdk.auth;

import android.content.Context;

/** The older SDK form of AuthInfo, as the app names it. */
public class a_2 extends AuthInfo {
    public a_2(Context context, String appKey, String redirectUrl, String scope) {
        super(context, appKey, redirectUrl, scope);
    }
}
