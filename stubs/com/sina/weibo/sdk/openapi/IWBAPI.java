// Stand-in for the Weibo share/sign-in SDK (no package registry serves it): the Weibo app is reported as not installed, sign-in never completes, nothing is sent.
package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.Intent;
import com.sina.weibo.sdk.auth.WbAuthListener;

public interface IWBAPI {
    void authorize(Activity activity, WbAuthListener listener);

    void authorizeCallback(Activity activity, int requestCode, int resultCode, Intent data);
}
