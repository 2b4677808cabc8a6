/*
 * Contract to check session validity and request a login that reports to a listener.
 */
package com.velnotor.oneservice.userinfo;

import android.content.Context;

public interface LoginProvider {
    boolean checkSessionValid();

    void notifyLogin(Context context, YYLoginListener loginListener);
}
