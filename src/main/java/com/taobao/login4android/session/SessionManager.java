/*
 * Holds the sign-in fields of one process-wide instance. onLoginSuccess writes all of them at
 * once, the clear methods empty parts of them, and the getters read them. Every method is
 * synchronized on the instance, so a reader never sees a login half written. The event trace is a
 * separate text buffer, appended to and reset on its own, untouched by the session clears.
 */
package com.taobao.login4android.session;

import android.content.Context;

/**
 * The login session held in memory: empty, so "not logged in", until a login succeeds through
 * {@link #onLoginSuccess}.
 */
public class SessionManager {
    /**
     * Made on the first getInstance call; later calls return it whatever context they pass.
     */
    private static SessionManager instance;

    private String sid;
    private String ecode;
    private String nick;
    private String userId;
    private String headPicLink;
    private String autoLoginToken;
    private String ssoToken;
    private String[] cookies;
    private String[] ssoDomains;
    /**
     * Seconds since the epoch, as checkSessionValid compares it with the current time in seconds.
     */
    private long sessionExpiredTime;
    private long loginTime;
    private String sessionDisastergrd;
    private final StringBuilder eventTrace = new StringBuilder();

    protected SessionManager(Context context) {
    }

    public static synchronized SessionManager getInstance(Context context) {
        if (instance == null) {
            instance = new SessionManager(context);
        }
        return instance;
    }

    public synchronized void onLoginSuccess(String sid, String ecode, String nick, String userId,
                                            String headPicLink, String autoLoginToken, String ssoToken,
                                            String[] cookies, String[] ssoDomains, long expires,
                                            long loginTime) {
        this.sid = sid;
        this.ecode = ecode;
        this.nick = nick;
        this.userId = userId;
        this.headPicLink = headPicLink;
        this.autoLoginToken = autoLoginToken;
        this.ssoToken = ssoToken;
        // The caller's arrays are kept by reference, so later changes to them show up here.
        this.cookies = cookies;
        this.ssoDomains = ssoDomains;
        this.sessionExpiredTime = expires;
        this.loginTime = loginTime;
    }

    public synchronized void injectCookie(String[] cookies, String[] domains) {
        this.cookies = cookies;
        // Null domains keep the previous ones, while null cookies do replace the stored cookies.
        if (domains != null) {
            this.ssoDomains = domains;
        }
    }

    /** A session is valid while it has a sid and its expiry (seconds) has not passed. */
    public synchronized boolean checkSessionValid() {
        // Example: with an expiry of now plus 3600 seconds the session is valid for an hour; after
        // clearSessionInfo the expiry is 0 and the sid null, so it is invalid.
        return sid != null && !sid.isEmpty() && System.currentTimeMillis() / 1000 < sessionExpiredTime;
    }

    /**
     * Leaves the auto-login token, the SSO token and the SSO domains; Login.logout pairs this with
     * clearAutoLoginInfo.
     */
    public synchronized void clearSessionInfo() {
        sid = null;
        ecode = null;
        nick = null;
        userId = null;
        headPicLink = null;
        cookies = null;
        sessionExpiredTime = 0;
        loginTime = 0;
    }

    public synchronized void clearAutoLoginInfo() {
        autoLoginToken = null;
    }

    public synchronized void clearSessionOnlyCookie() {
        cookies = null;
    }

    public synchronized String getSid() {
        return sid;
    }

    public synchronized String getEcode() {
        return ecode;
    }

    public synchronized String getNick() {
        return nick;
    }

    public synchronized String getUserId() {
        return userId;
    }

    /**
     * Answers the auto-login token stored by onLoginSuccess.
     */
    public synchronized String getLoginToken() {
        return autoLoginToken;
    }

    public synchronized void setSsoToken(String ssoToken) {
        this.ssoToken = ssoToken;
    }

    public synchronized long getSessionExpiredTime() {
        return sessionExpiredTime;
    }

    public synchronized String getSessionDisastergrd() {
        return sessionDisastergrd;
    }

    /**
     * Events are joined with no separator, so a caller who wants them apart must add one.
     */
    public synchronized void appendEventTrace(String event) {
        eventTrace.append(event);
    }

    public synchronized String getEventTrace() {
        return eventTrace.toString();
    }

    public synchronized void removeEventTrace() {
        eventTrace.setLength(0);
    }
}
