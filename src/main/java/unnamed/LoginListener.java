package unnamed;

/**
 * Told how a login that it asked for ended.
 */
public interface LoginListener {

    void onLoginSuccess();

    void onLoginFail();

    void onLoginCancel();
}
