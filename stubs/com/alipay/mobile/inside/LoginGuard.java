// Stand-in for the mini-app container's "inside" host: watches the host's sign-in; does nothing here.
package com.alipay.mobile.inside;

import android.app.Activity;

public class LoginGuard {
    public void start(Activity activity) {
    }

    public void stop() {
    }
}
