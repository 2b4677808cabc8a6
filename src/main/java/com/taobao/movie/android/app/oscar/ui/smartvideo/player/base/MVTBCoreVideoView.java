/*
 * Plays a smart video through a TaoLiveVideoViewAdapter, with an optional authorisation step
 * before playback. The constructors install that adapter and a default check that asks the video
 * whether it needs auth. When a video, handler, checker and progress listener are all set and auth
 * is needed, authPlay asks the handler to authenticate. A success swaps in the authorised URL and
 * then plays, while a failure plays the current source. Setting a TPP_URL source pushes it to the
 * adapter and tells each path-change listener the old and new path.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.taobaoavsdk.widget.media.TaoLiveVideoView;
import com.taobao.taobaoavsdk.widget.media.TaoLiveVideoViewConfig;

import unnamed.AppContextProvider;
import unnamed.DeviceChecker;
import unnamed.RemoteConfigManager;
import unnamed.TaoLiveVideoViewAdapter;

public class MVTBCoreVideoView extends MVTPPBaseVideoView<TaoLiveVideoViewConfig, TaoLiveVideoView> {
    /**
     * The video this view now belongs to. authPlay takes the auth path only when this is set, and
     * a late auth success is matched against it by id.
     */
    private SmartVideoMo videoMo;

    /**
     * Authorises a video and answers through AuthCallback. Both callbacks check state again before
     * playing, so the result can arrive after the view has moved on.
     */
    public interface AuthHandler {
        void authenticate(SmartVideoMo videoMo, AuthCallback callback);
    }

    public interface AuthCallback {
        void onAuthSuccess(SmartVideoMo videoMo);

        void onAuthFailure(String error);
    }

    public interface AuthRequirementChecker {
        boolean checkNeedsAuth(SmartVideoMo videoMo);
    }

    private AuthHandler authAdapter;
    private AuthRequirementChecker authCheckListener;
    private AuthProgressListener authProgressListener;

    /**
     * isAuthReady decides whether authenticate is called at all. isAuthActive is checked again
     * inside both callbacks, so returning false there drops the result.
     */
    public interface AuthProgressListener {

        boolean isAuthReady();

        boolean isAuthActive();

    }

    public void setVideoMo(SmartVideoMo videoMo) {
        this.videoMo = videoMo;
    }

    public MVTBCoreVideoView(Context context) {
        super(context);
        refreshChildViews();
    }

    public MVTBCoreVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshChildViews();
    }

    public MVTBCoreVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshChildViews();
    }

    public String getVideoPath() {
        return mSource;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public void setAuthCheckListener(AuthRequirementChecker listener) {
        this.authCheckListener = listener;
    }

    public void setAuthProgressListener(AuthProgressListener authProgressListener) {
        this.authProgressListener = authProgressListener;
    }

    public void setAuthAdapter(final AuthHandler adapter) {
        this.authAdapter = adapter;
    }

    /**
     * Runs from every constructor. It installs the adapter, which makes the base class register
     * its playback listeners, and a default checker that asks the video itself;
     * setAuthCheckListener can replace that checker later.
     */
    private void refreshChildViews() {
        setVideoViewAdapter(new TaoLiveVideoViewAdapter(getContext()));
        authCheckListener = new AuthRequirementChecker() {
            @Override
            public boolean checkNeedsAuth(SmartVideoMo smartVideoMo) {
                return  smartVideoMo.needAuth();
            }
        };
    }

    /**
     * The auth path needs all four collaborators to be non-null and the checker to return true;
     * otherwise this goes straight to the base play. If auth is needed but isAuthReady is false,
     * nothing plays and the callback is never called.
     */
    @Override
    protected void authPlay(final PlayCallback callback) {
        if (authCheckListener != null && authAdapter != null && videoMo != null && authProgressListener != null && authCheckListener.checkNeedsAuth(videoMo)) {
            if (authProgressListener.isAuthReady()) {
                authAdapter.authenticate(videoMo, new AuthCallback() {
                    @Override
                    public void onAuthSuccess(SmartVideoMo videoMo) {
                        // Comparing ids drops a result for a video the view no longer holds. On a
                        // match, the URL from the authorised video replaces the source before
                        // playing.
                        if (authProgressListener != null && authProgressListener.isAuthActive() && isSameVideo(videoMo, MVTBCoreVideoView.this.videoMo)) {
                            // The flag passed to getVideoUrl is true only when the remote setting
                            // reads exactly "true" and the device check passes. A missing setting
                            // falls back to "false".
                            setVideoSource(videoMo.getVideoUrl(AppContextProvider.getAppContext(), RemoteConfigManager.getString("huawei_green_app", "false").equals("true") && DeviceChecker.isGreenDeviceSupported()), MVSrcType.TPP_URL);
                            MVTBCoreVideoView.super.authPlay(callback);

                        }
                    }

                    @Override
                    public void onAuthFailure(String error) {
                        // On failure the base play still runs with whatever source is already set,
                        // as long as the flow is still active.
                        if (authProgressListener != null && authProgressListener.isAuthActive()) {
                            MVTBCoreVideoView.super.authPlay(callback);
                        }
                    }
                });
            }
        } else {
            super.authPlay(callback);
        }

    }

    /**
     * Returns false when either side is null. Otherwise the ids must match, and two null ids count
     * as equal under TextUtils.equals.
     */
    private boolean isSameVideo(SmartVideoMo videoMo, SmartVideoMo videoMo2) {
        boolean idEquals = videoMo != null && videoMo2 != null && TextUtils.equals(videoMo.id, videoMo2.id);
        return idEquals;
    }

    /**
     * Pushes the URL into the adapter, then tells each non-null path listener the old and new
     * path, even when both are the same string.
     */
    private void applyVideoSource(String oldUrl, String url, boolean continuePlaying) {
        mVideoViewAdapter.setVideoSource(url, MVSrcType.TPP_URL, continuePlaying);
        if (mOnVideoPathChangeListeners != null) {
            for (VideoPathChangeListener pathChangeListener : mOnVideoPathChangeListeners) {
                if (pathChangeListener != null) {
                    pathChangeListener.onVideoPathChanged(oldUrl, url);
                }
            }
        }
    }

    @Override
    public void setVideoSource(String url, MVSrcType type) {
        // Only TPP_URL sources get through here. Any other type is ignored and touches neither
        // mSource nor the adapter.
        if (type == MVSrcType.TPP_URL) {
            setVideoSource(url, type, false);
        }
    }

    @Override
    public void setVideoSource(String url, MVSrcType type, boolean continuePlaying) {
        // Read before super.setVideoSource overwrites mSource, so the listeners receive the
        // previous path.
        String oldUrl = mSource;
        super.setVideoSource(url, type, continuePlaying);
        if (type == MVSrcType.TPP_URL) {
            applyVideoSource(oldUrl, url, continuePlaying);
        }
    }

    @Override
    public void release(boolean clearTarget) {
        super.release(clearTarget);
    }

    /**
     * The casts here and below rely on the adapter being the TaoLiveVideoViewAdapter that
     * refreshChildViews installs.
     */
    @Override
    public void initConfig(TaoLiveVideoViewConfig config) {
        ((TaoLiveVideoViewAdapter) mVideoViewAdapter).applyConfig(config);
    }

    @Override
    public TaoLiveVideoViewConfig getConfig() {
        return ((TaoLiveVideoViewAdapter) mVideoViewAdapter).getConfig();
    }

    @Override
    public TaoLiveVideoView getVideoView() {
        return (TaoLiveVideoView) ((TaoLiveVideoViewAdapter) mVideoViewAdapter).getVideoView();
    }

    @Override
    public Bitmap capture() {
        return mVideoViewAdapter.capture();
    }

    public IMVMediaPlayer.GeneralPlayerState getCurPlayerState() {
        return ((TaoLiveVideoViewAdapter) mVideoViewAdapter).getPlayerState();
    }

    /**
     * Returns the adapter's raw int state, unlike getCurPlayerState, which returns the general
     * state type.
     */
    public int getOriginalCurrentPlayerState() {
        return ((TaoLiveVideoViewAdapter) mVideoViewAdapter).getOriginalPlayerState();
    }
}
