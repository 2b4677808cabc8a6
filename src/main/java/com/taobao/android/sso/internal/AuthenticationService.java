package com.taobao.android.sso.internal;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base of the single-sign-on account services. This build shares no account with other apps
 * (SsoLogin reports none), so binding gives no authenticator.
 */
public class AuthenticationService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
