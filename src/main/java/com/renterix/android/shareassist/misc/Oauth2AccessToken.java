package com.renterix.android.shareassist.misc;

import android.os.Bundle;
import android.text.TextUtils;

import java.io.Serializable;

/**
 * A Weibo access token as the share screens pass it between them (the "weibo_token" extra): the
 * user's id, the token and the time at which it expires.
 */
public class Oauth2AccessToken implements Serializable {

    private static final long serialVersionUID = 1L;

    private String userId = "";
    private String token = "";
    private long expiresTime;

    /**
     * The token of a sign-in result's extras ("uid", "access_token" and "expires_in" in seconds);
     * null for no extras.
     */
    public static Oauth2AccessToken parseAccessToken(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        Oauth2AccessToken accessToken = new Oauth2AccessToken();
        accessToken.userId = bundle.getString("uid", "");
        accessToken.token = bundle.getString("access_token", "");
        String expiresIn = bundle.getString("expires_in");
        if (!TextUtils.isEmpty(expiresIn)) {
            accessToken.expiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L;
        }
        return accessToken;
    }

    /** A session is valid while it has a token that has not expired. */
    public boolean isSessionValid() {
        return !TextUtils.isEmpty(token) && System.currentTimeMillis() < expiresTime;
    }

    public String getUserId() {
        return userId;
    }
}
