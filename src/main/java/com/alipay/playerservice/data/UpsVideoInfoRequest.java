/*
 * Resolves playback info for a video, first from UpsCacheManager by vid and otherwise through a
 * fresh OnlineVideoRequest, and hands the outcome to the caller's Callback. A network success is
 * also written back to the cache. When the request enables fallback, a main-thread timer races the
 * network call, and a per-call flag lets only the first of success, failure or timer reach the
 * callback. cancel() sets a flag that deliverResult and deliverError both check, so after it no
 * outcome reaches the callback, though the network call and the timer still run.
 */
package com.alipay.playerservice.data;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.player.util.Logger;
import com.alipay.playerservice.PlayVideoInfo;
import com.alipay.playerservice.PlayerConfig;
import com.alipay.playerservice.data.request.OnVideoRequestListener;
import com.alipay.playerservice.data.request.OnlineVideoRequest;
import com.alipay.playerservice.error.VideoRequestError;
import com.alipay.playerservice.statistics.PlayTimeTrack;
import com.alipay.playerservice.util.UpsSwitch;

import java.util.Map;

public class UpsVideoInfoRequest implements IVideoInfoRequest {
    private PlayerConfig playerConfig;
    private PlayTimeTrack playTimeTrack;
    private Context context;
    /**
     * Set by cancel() and never reset, so one cancel silences every later delivery from this
     * object, including requests started after it.
     */
    private boolean canceled;
    /**
     * Bound to the main looper, so the fallback timer runs on the main thread whichever thread
     * called requestVideoInfo.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Never changed in this class, so every OnlineVideoRequest built here asks for media types
     * without subtitles.
     */
    private boolean includeSubtitle = false;
    private PlayVideoInfo playVideoInfo;

    public UpsVideoInfoRequest(Context context, PlayerConfig playerConfig, PlayTimeTrack playTimeTrack) {
        this.context = context;
        this.playTimeTrack = playTimeTrack;
        this.playerConfig = playerConfig;
    }

    private boolean isCanceled() {
        return this.canceled;
    }

    @Override
    public final void requestVideoInfo(final PlayVideoInfo playVideoInfo, final Callback callback) {
        this.playVideoInfo = playVideoInfo;
        if (playVideoInfo != null) {
            // A cache hit returns at once with the caller's current play params set on the cached
            // object; no network request or fallback timer is started for it.
            SdkVideoInfo sdkVideoInfo = UpsCacheManager.get(playVideoInfo.vid);
            if (sdkVideoInfo != null) {
                sdkVideoInfo.setPlayParams(playVideoInfo.getPlayParams());
                Logger.d("UpsVideoInfoRequest", "request, queryCache success, return from cache!");
                deliverResult(sdkVideoInfo, callback);
                return;
            }

        }

        OnlineVideoRequest onlineVideoRequest = new OnlineVideoRequest(this.context, this.playerConfig, this.playTimeTrack);
        onlineVideoRequest.setIncludeSubtitle(this.includeSubtitle);
        final SdkVideoInfo sdkVideoInfo1 = new SdkVideoInfo(playVideoInfo);
        // The v2 settings need a context because the v2 config is read from it.
        if (context != null && UpsSwitch.isV2Enabled()) {
            Logger.d("UpsVideoInfoRequest", "use ups v2");
            sdkVideoInfo1.setUpsV2();
            sdkVideoInfo1.setV2Config(UpsSwitch.getV2Config(context));
        }

        // prepare runs only after the optional v2 settings have been set on the same object.
        sdkVideoInfo1.prepare();
        // Each request keeps its own flag so that answers of earlier calls on this object cannot
        // mark this one as answered.
        final boolean[] requestResponded = {false};
        Map<String, String> adMap = playVideoInfo.extraParams;
        // When skipExtraParams is set the field stays null, and OnlineVideoRequest substitutes its
        // own default map of needad=0 and needbf=1.
        if(!playVideoInfo.skipExtraParams) {
            onlineVideoRequest.setExtraParams(adMap);
        }
        onlineVideoRequest.requestVideoUrl(sdkVideoInfo1, "normal_load", new OnVideoRequestListener() {
            @Override
            public final void onSuccess(SdkVideoInfo info) {
                if (!requestResponded[0]) {
                    requestResponded[0] = true;
                    deliverResult(info, callback);
                }

                // Caching happens on every success, even when the fallback timer already answered
                // and this result is not delivered.
                UpsCacheManager.put(playVideoInfo.vid, info);
            }

            @Override
            public final void onFailed(VideoRequestError error) {
                if (!requestResponded[0]) {
                    requestResponded[0] = true;
                    deliverError(error, callback);
                }

            }
        });
        // fall back to a locally built result if the request has not answered within 2 seconds
        if (playVideoInfo.isFallbackEnabled()) {
            // The result built here is a fresh SdkVideoInfo that has not been prepared and carries
            // the fallback source.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    if (!requestResponded[0]) {
                        requestResponded[0] = true;
                        SdkVideoInfo sdkVideoInfo = new SdkVideoInfo(playVideoInfo);
                        sdkVideoInfo.setFallbackSource(playVideoInfo.getFallbackSource());
                        deliverResult(sdkVideoInfo, callback);
                    }

                }
            }, 2000L);
        }

    }

    @Override
    public final void cancel() {
        // Only delivery is affected: the request in flight, its cache write and any pending
        // fallback timer still run.
        canceled = true;
    }

    /**
     * Shared by the cache path, the network success path and the fallback timer, so this check is
     * where cancellation hides a result.
     */
    public final void deliverResult(SdkVideoInfo sdkVideoInfo, Callback callback) {
        if (!isCanceled()) {
            callback.onSuccess(sdkVideoInfo);
        }
    }

    /**
     * The failure is logged before the cancel check, so it appears in logs even when the callback
     * is skipped.
     */
    protected final void deliverError(VideoRequestError error, Callback callback) {
        Logger.e("UpsVideoInfoRequest", "OnlineVideoRequest 播放信息获取失败");
        if (this.isCanceled()) {
            Logger.d("UpsVideoInfoRequest", "playRequest isCanceled, return ");
        } else {
            callback.onFailed(error);
        }

    }
}
