/*
 * Callback pair used by SpringAnimationIterator; both methods receive a step index and the total
 * step count.
 */
package com.taobao.movie.android.integration.utils;

public interface SpringAnimationsProgressListener {
    void onAnimationFinish(int i, int i2);

    void onAnimationProgressUpdate(int i, int i2);
}
