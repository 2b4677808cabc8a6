/*
 * Session hooks: check whether the session is valid, register a token, report a failed
 * registration, and start a login, automatic or not, whose outcome goes to a listener.
 */
package com.taobao.movie.shawshank.sdk;

import androidx.annotation.NonNull;

import com.taobao.movie.shawshank.ShawshankLoginListener;

public interface ShawshankSDKLoginCallback {

    boolean isSessionValid();

    void registerSession(String token);

    void doRegisterSessionFailedUt(String token);

    void login(boolean auto, @NonNull ShawshankLoginListener listener);
}
