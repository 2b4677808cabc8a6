package com.taobao.android.sso;

import android.content.Context;
import android.content.pm.Signature;

import java.util.ArrayList;
import java.util.List;

/**
 * Reader of the sign-in accounts that other apps share on the device. This build has no shared
 * account store: no account is found, nothing is shared or logged out.
 */
public class SsoLogin {
    private final Context context;
    private SsoStatesChangedListener listener;

    public SsoLogin(Context context) {
        this.context = context;
    }

    /** The shared accounts: none (not logged in through another app). */
    public List<UserInfo> peekSsoInfo() throws SsoManager.UnauthorizedAccessException {
        return new ArrayList<UserInfo>();
    }

    /** No shared account to remove. */
    public boolean logout(String nick, String accountType) throws SsoManager.UnauthorizedAccessException {
        return false;
    }

    /** No shared account store to share a token into. */
    public boolean shareSsoToken(String ssoToken, String nick, String photoUrl, String accountType)
            throws SsoManager.UnauthorizedAccessException {
        return false;
    }

    /** The white list of signing apps only matters to a shared store; none here. */
    public void updateWhiteList(Signature[] signatures, long timestamp) {
    }

    public void regSsoStateListener(SsoStatesChangedListener listener) {
        this.listener = listener;
    }

    public void unRegSsoStateListener() {
        this.listener = null;
    }

    public String alipayAccountType() {
        return "com.alipay";
    }

    public String taobaoAccountType() {
        return "com.taobao";
    }
}
