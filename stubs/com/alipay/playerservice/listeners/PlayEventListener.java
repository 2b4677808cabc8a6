package com.alipay.playerservice.listeners;

import android.media.MediaPlayer;

import com.alipay.playerservice.data.SdkVideoInfo;
import com.alipay.playerservice.error.VideoRequestError;
import com.alipay.uplayer.OnQualityChangeListener;
import com.alipay.uplayer.OnRealVideoCompletionListener;
import com.alipay.uplayer.OnRealVideoStartListener;
import com.alipay.uplayer.OnScreenShotFinishListener;
import com.alipay.uplayer.OnSliceUpdateListener;
import com.alipay.uplayer.OnSubtitleListener;
import com.alipay.uplayer.OnTimeoutListener;
import com.youku.uplayer.OnADCountListener;
import com.youku.uplayer.OnADPlayListener;
import com.youku.uplayer.OnCombineVideoListener;
import com.youku.uplayer.OnCurrentPositionUpdateListener;
import com.youku.uplayer.OnLoadingStatusListener;
import com.youku.uplayer.OnMidADPlayListener;
import com.youku.uplayer.OnNetworkSpeedListener;
import com.youku.uplayer.OnPostADPlayListener;

/* Stand-in for the wallet video SDK's player event listener (see stubs/com/alipay/uplayer/MediaPlayerProxy). */
public interface PlayEventListener extends MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnVideoSizeChangedListener, OnRealVideoCompletionListener, OnCurrentPositionUpdateListener,
        OnScreenShotFinishListener, OnCombineVideoListener, OnADPlayListener, OnPostADPlayListener, OnADCountListener,
        OnMidADPlayListener, OnRealVideoStartListener, OnLoadingStatusListener, OnTimeoutListener, OnNetworkSpeedListener,
        OnQualityChangeListener, OnSliceUpdateListener, OnSubtitleListener {
    void onGetVideoInfoSuccess(SdkVideoInfo videoInfo);

    void onGetVideoInfoFailed(VideoRequestError error);

    void onPreparing();

    void onResume();

    void onPause();

    void onRelease();

    void onSeeking();

    void onDestroy();

    void onPlayerInfo(int what, int arg1, int arg2, Object obj);

    void onNoTrackStartLoading();

    void onNoTrackEndLoading();

    void onPlayHeartbeat();

    void onPlayHeartbeatSecondary();
}
