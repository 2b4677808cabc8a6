/*
 * Runs session setup for a LoginSessionManager on its own thread. It hands a callback to the
 * manager and registers the manager's receiver for the clear-session and session-valid actions. It
 * then runs one more manager step. If the session is valid at that point, it broadcasts
 * NOTIFY_SESSION_VALID within this app's package, with the current process name attached.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentFilter;

import com.taobao.login4android.thread.LoginThreadHelper;
import com.taobao.movie.android.sdk.infrastructure.login.LoginSessionManager$1$1;

public class LoginSessionReceiver extends Thread {
    public final LoginSessionManager manager;

    LoginSessionReceiver(LoginSessionManager localLoginSessionManager) {
        manager = localLoginSessionManager;
    }

    @Override
    public void run() {
        LoginSessionManager.access$4100(new LoginSessionManager$1$1(this));
        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction("NOTIFY_CLEAR_SESSION");
        localIntentFilter.addAction("NOTIFY_SESSION_VALID");
        LoginSessionManager.getContext(manager).registerReceiver(LoginSessionManager.access$5500(), localIntentFilter);
        LoginSessionManager.access$4700(manager);
        // Checked only after the receiver is registered, so this process's receiver is already
        // listening when the broadcast goes out.
        if (manager.checkSessionValid()) {
            Intent localIntent = new Intent("NOTIFY_SESSION_VALID");
            localIntent.putExtra("PROCESS_NAME",
                    LoginThreadHelper.getCurProcessName(LoginSessionManager.getContext(manager)));
            // setPackage limits delivery to this app's own receivers.
            localIntent.setPackage(LoginSessionManager.getContext(manager).getPackageName());
            LoginSessionManager.getContext(manager).sendBroadcast(localIntent);
            LogUtils.logVerbose("LoginSessionManager", "sendBroadcast: NOTIFY_SESSION_VALID");
        }
    }
}
