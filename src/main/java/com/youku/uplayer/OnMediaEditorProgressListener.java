/*
 * Progress, error and end callbacks; only progress carries a value, an int.
 */
package com.youku.uplayer;

public interface OnMediaEditorProgressListener {
    public void onMediaEditorProgressListener(int progress);
    public void onError();
    public void onEnd();
}
