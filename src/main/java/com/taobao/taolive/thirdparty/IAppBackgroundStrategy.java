/*
 * Lets callers ask whether the app is currently running in the background.
 */
package com.taobao.taolive.thirdparty;

public interface IAppBackgroundStrategy {
    boolean isBackground();
}
