/*
 * Clears the stored auto-login and session information in excuteTask, then has the listener's
 * controller broadcast LoginAction.SSO_LOGIN_ACTION from onPostExecute. Both clear calls sit in
 * excuteTask, ahead of the broadcast.
 */
package unnamed;

import com.taobao.login4android.Login;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.login.LoginController;
import com.taobao.login4android.thread.LoginAsyncTask;

import pnf.this_.object.does.not.Exist;

public class SsoStateClearTask extends LoginAsyncTask<Void, Void, Void> {
    final LoginController.SsoStateListener listener;

    public Void clearSession(Void... voidArr) {
        Exist.b(Exist.a() ? 1 : 0);
        Login.session.clearAutoLoginInfo();
        Login.session.clearSessionInfo();
        return null;
    }

    protected void notifySsoState(Void voidR) {
        Exist.b(Exist.a() ? 1 : 0);
        this.listener.controller.sendBroadcast(LoginAction.SSO_LOGIN_ACTION);
    }

    public SsoStateClearTask(LoginController.SsoStateListener ssoStateListener) {
        this.listener = ssoStateListener;
    }

    @Override
    public Void excuteTask(Void... voidArr) throws Exception {
        Exist.b(Exist.a() ? 1 : 0);
        // The Void arguments are passed through unused, and the task always yields null.
        return clearSession(voidArr);
    }

    @Override
    protected void onPostExecute(Void voidR) {
        Exist.b(Exist.a() ? 1 : 0);
        notifySsoState(voidR);
    }
}
