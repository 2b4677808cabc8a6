/*
 * Player callbacks for size changes, start and pause, loading, completion, release, position in
 * seconds, quality switches, data ready or failed, errors, seek completion, real video start and
 * new requests.
 */
package com.alibaba.pictures.videobase.player;

import org.jetbrains.annotations.Nullable;

public interface IMediaPlayerListener {
    void onVideoSizeChanged(int width, int height);

    void onPause();

    void onStart();

    void onStartLoading();

    void onEndLoading();

    void onComplete();

    void onRelease();

    void onPositionChange(int seconds);

    void onQualityChangeFinish(boolean isSuccess, @Nullable Object reason);

    void onDataReady();

    void onDataFail(int errorCode, @Nullable String errFormat, @Nullable Object reason);

    void onError(int errorCode);

    void onSeekComplete();

    void onRealVideoStart();

    void onNewRequest();
}
