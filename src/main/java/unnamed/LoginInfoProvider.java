/*
 * Answers ACCS's requests for the signed-in user by reading the user id and session id from Login
 * on every call.
 */
package unnamed;

import com.taobao.login4android.Login;

public class LoginInfoProvider implements AccsLoginInfo {
    @Override
    public String getUserId() {
        return Login.getUserId();
    }

    @Override
    public String getSessionId() {
        return Login.getSid();
    }
}
