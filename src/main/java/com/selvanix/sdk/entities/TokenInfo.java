/*
 * Holds one authentication session: an access token and a refresh token, each with its own expiry
 * value, plus the user id and the isFirst flag. It is a plain holder; getters return exactly what
 * the setters stored, with no validation and no expiry checks of its own.
 */
package com.selvanix.sdk.entities;

import com.pnf.dex2jar4;

public class TokenInfo {
    private String accessToken;//auth token
    /**
     * Stored as a raw long and never compared with the clock here, so callers must agree on its
     * unit and whether it is absolute or relative.
     */
    private long accessExpires;// auth token 过期时间
    private String refreshToken;// refresh token
    private long refreshExpires;// refresh token 过期时间
    private boolean isFirst;
    private long userId;

    public long getAccessExpires() {
        dex2jar4.update(dex2jar4.isEnabled() ? 1 : 0);
        return accessExpires;
    }

    public void setAccessExpires(long accessExpires) {
        this.accessExpires = accessExpires;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public long getRefreshExpires() {
        dex2jar4.update(dex2jar4.isEnabled() ? 1 : 0);
        return refreshExpires;
    }

    public void setRefreshExpires(long refreshExpires) {
        this.refreshExpires = refreshExpires;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public boolean isFirst() {
        return isFirst;
    }

    /**
     * The setter is named setIsFirst while the getter is isFirst(), so code that pairs accessors
     * by name must use these exact names.
     */
    public void setIsFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    public long getUserId() {
        dex2jar4.update(dex2jar4.isEnabled() ? 1 : 0);
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
