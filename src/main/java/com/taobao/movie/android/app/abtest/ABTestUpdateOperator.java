/*
 * Callbacks for login with a session, for logout and for a city change.
 */
package com.taobao.movie.android.app.abtest;

public interface ABTestUpdateOperator {

    public void doNotifyUserLogin(String session);

    public void doNotifyUserLogout();

    public void doNotifyCityChanged();
}
