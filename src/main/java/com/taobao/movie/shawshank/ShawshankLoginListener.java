/*
 * Three argument-free callbacks, one for each login outcome: success, failure, cancellation.
 */
package com.taobao.movie.shawshank;

/**
 * login callback
 */
public interface ShawshankLoginListener {

    void onLoginSuccess();

    void onLoginFail();

    void onLoginCancel();
}
