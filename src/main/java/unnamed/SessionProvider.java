/*
 * Reports the signed-in user to MovieSdk. Each call returns a new UserInfo, never null, holding
 * Login's user id when the session is valid and an empty string otherwise.
 */
package unnamed;

import com.taobao.login4android.Login;

final class SessionProvider implements MovieSdk.UserInfoProvider {
    @Override
    public UserInfo getUserInfo() {
        if (Login.checkSessionValid()) {
            UserInfo localUserInfo = new UserInfo();
            localUserInfo.userId = Login.getUserId();
            return localUserInfo;
        } else {
            UserInfo localUserInfo = new UserInfo();
            localUserInfo.userId = "";
            return localUserInfo;
        }
    }
}
