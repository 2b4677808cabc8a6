/*
 * Gets and sets a flag allowing the web view to launch external apps.
 */
package com.youku.insightvision.sdk.openadsdk;

public interface IAdWebView {
    boolean isAllowedToCallExternalApp();
    void setAllowedToCallExternalApp(boolean allowedToCallExternalApp);
}
