/*
 * Callback for the three outcomes of a login attempt: success, failure and cancellation.
 */
package com.taobao.movie.android.sdk.infrastructure.login;

public interface LoginResultListener {
  void onLoginSuccess();

  void onLoginFailed();

  void onLoginCancel();
}
