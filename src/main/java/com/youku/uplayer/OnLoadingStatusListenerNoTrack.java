/*
 * Loading start and end callbacks like OnLoadingStatusListener, minus the payload on end.
 */
package com.youku.uplayer;

public interface OnLoadingStatusListenerNoTrack {
    void onStartLoading();
    void onEndLoading();
}
