/*
 * On its own thread, stores and registers the session manager's broadcast receiver for the
 * clear-session and session-valid actions, then calls SessionManager.access$300. If the session
 * then checks valid, it broadcasts NOTIFY_SESSION_VALID within the app's package, tagged with the
 * current process name.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentFilter;

import com.taobao.login4android.log.LoginTLogAdapter;
import com.taobao.login4android.session.SessionManager;
import com.taobao.login4android.session.SessionManager$1$1;
import com.taobao.login4android.thread.LoginThreadHelper;

import pnf.this_.object.does.not.Exist;

public class SessionReceiverThread extends Thread {
    public final SessionManager manager;

    public SessionReceiverThread(SessionManager sessionManager){
        manager = sessionManager;
    }

    @Override
    public void run(){
        Exist.b(Exist.a() ? 1 : 0);
        // The receiver must be stored before the registration below, which reads it back through
        // access$000.
        SessionManager.access$002(new SessionManager$1$1(this));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("NOTIFY_CLEAR_SESSION");
        intentFilter.addAction("NOTIFY_SESSION_VALID");
        SessionManager.access$100(manager).registerReceiver(SessionManager.access$000(), intentFilter);
        SessionManager.access$300(manager);
        if (this.manager.checkSessionValid())
        {
            Intent intent = new Intent("NOTIFY_SESSION_VALID");
            intent.putExtra("PROCESS_NAME", LoginThreadHelper.getCurProcessName(SessionManager.access$100(manager)));
            // setPackage limits delivery to receivers in this app's own package.
            intent.setPackage(SessionManager.access$100(manager).getPackageName());
            SessionManager.access$100(manager).sendBroadcast(intent);
            LoginTLogAdapter.i("login.LoginSessionManager", "sendBroadcast: NOTIFY_SESSION_VALID");
        }
    }
}
