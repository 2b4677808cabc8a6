/*
 * Receives a code found by AutoReadSmsCheckCode and is called on its background poll thread.
 */
package com.ali.user.mobile.app.util;

public interface AutoReadSmsCheckCodeCallBack {
    void OnAutoReadSms(String checkCode);
}
