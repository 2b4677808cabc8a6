package unnamed;

/**
 * What the request layer needs from the login module: start a login, ask whether a session is
 * valid, and read the account.
 */
public interface LoginHandler {

    /**
     * Starts a login and reports how it ended to listener.
     */
    void login(LoginListener listener, boolean force);

    boolean isLoggedIn();

    LoginUserInfo getAccount();
}
