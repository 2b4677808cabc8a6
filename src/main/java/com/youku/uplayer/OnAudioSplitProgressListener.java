/*
 * Callbacks for an audio split: integer percent progress, then completion or failure.
 */
package com.youku.uplayer;

public interface OnAudioSplitProgressListener {
    void onAudioSplitProgressUpdate(int percent);
    void onEnd();
    void onError();
}
