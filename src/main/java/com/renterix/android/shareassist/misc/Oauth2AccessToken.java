package com.renterix.android.shareassist.misc;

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

    /** A session is valid while it has a token that has not expired. */
    public boolean isSessionValid() {
        return !TextUtils.isEmpty(token) && System.currentTimeMillis() < expiresTime;
    }

    public String getUserId() {
        return userId;
    }
}
