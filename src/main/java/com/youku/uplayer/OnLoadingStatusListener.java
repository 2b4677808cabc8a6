/*
 * Loading start and end callbacks; only the end callback receives an Object payload.
 */
package com.youku.uplayer;

public interface OnLoadingStatusListener {
    void onStartLoading();
    void onEndLoading(Object obj);
}
