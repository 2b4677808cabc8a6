/*
 * Loading and error callbacks; onError gets a platform MediaPlayer, codes, buffer time and an
 * object.
 */
package com.youku.uplayer;

import android.media.MediaPlayer;

public interface OnNetworkErrorListener {
    void onStartLoading(Object obj);

    void onError(MediaPlayer mp, int what, int extra, int buffertime, Object obj);
}
