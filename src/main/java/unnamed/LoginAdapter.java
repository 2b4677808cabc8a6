/*
 * Bridges a logger-manager interface to the login library. The connected check reports whether the
 * current login session is valid. A change request registers a listener that forwards start, stop
 * and release to the given lifecycle, then starts a login.
 */
package unnamed;

import com.taobao.login4android.Login;
import com.taobao.movie.android.sdk.infrastructure.login.MovieLoginBroadcastReceiver;

class LoginAdapter implements NetworkStateListener {
    final LoggerManager manager;
    LoginAdapter(LoggerManager loggerManager) {
        manager = loggerManager;
    } // END OF INITCTOR

    @Override
    public boolean isConnected() {
        return Login.checkSessionValid();
    } // END OF METHOD

    @Override
    public void onNetworkChanged(boolean callback, Lifecycle lifecycle) {
        // The listener is added before Login.login so that broadcasts produced by that login can
        // reach the lifecycle.
        MovieLoginBroadcastReceiver.getInstance().addListener(new LoginListenerAdapter(this, lifecycle));
        Login.login(callback);
    } // END OF METHOD
}
