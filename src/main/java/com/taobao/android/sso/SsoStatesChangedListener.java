package com.taobao.android.sso;

/**
 * sso states change listener.
 *
 */
public interface SsoStatesChangedListener {
    /**
     * called when a user is logged in.
     *
     * @param accountType accountType
     * @param userNick nick name
     */
    void onSsoLogin(String accountType, String userNick);

    /**
     * called when a user is logged out.
     *
     * @param accountType accountType
     * @param userNick userNick
     */
    void onSsoLogout(String accountType, String userNick);
}
