/*
 * Wraps an MFLivePlayer in a FrameLayout whose inflated container provides the rendering surface.
 * setConfigure must run first. It creates the player if needed, passes the video id and registers
 * engine callbacks; each callback moves to the main thread through runOnUIThread before forwarding
 * to the listener fields set by the setOn methods. startPlay asks the container to create its
 * texture view and passes this view as the IYKSurfaceListener; setPlayerSurface is where a surface
 * is handed to the player. release drops the player, so a later setConfigure builds a new one.
 */
package com.alipay.mobile.beehive.video.base.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

import com.alipay.mediaflow.MFLivePlayer;
import com.alipay.mobile.beehive.utils.LogUtils;
import com.alipay.mobile.beehive.video.base.VideoConfig;
import com.alipay.mobile.beehive.video.utils.BundleUtil;
import com.alipay.mobile.beevideo.R;

public class MFLivePlayerView extends FrameLayout implements YoukuContainerView.IYKSurfaceListener {

    /**
     * The hash code in the tag tells instances apart in the logs.
     */
    final String TAG = "MFLivePlayerView[" + hashCode() + "]";

    /**
     * Bound to the main looper so that runOnUIThread can move player callbacks arriving on other
     * threads onto the UI thread.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    // base params
    private Context mContext;
    /**
     * Null until setConfigure and again after release. Every method except setPlayerSurface checks
     * it for null.
     */
    MFLivePlayer mPlayer;
    private VideoConfig mConfig;
    private String mPlayUrl;

    /**
     * Last size reported by onPrepared, stored so the posted runnable can read it on the main
     * thread.
     */
    int mVideoWidth;
    int mVideoHeight;

    // views
    YoukuContainerView viewContainer;

    // object callbacks
    OnPlayErrorListener mPlayErrorListener;
    OnPreparedListener mPreparedListener;
    OnCompletionListener mCompletionListener;
    OnVideoSizeChangedListener mVideoSizeChangedListener;
    OnProgressUpdateListener mProgressUpdateListener;
    OnInfoListener mInfoListener;


    // methods
    public MFLivePlayerView(Context context) {
        super(context);
        initViews(context);
    }

    public MFLivePlayerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews(context);
    }

    public MFLivePlayerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initViews(context);
    }

    private void initViews(Context context) {
        mContext = context;
        // init views
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this view as root attaches the layout directly to this FrameLayout, and
        // fl_container is kept as the surface container.
        View rootView = inflater.inflate(R.layout.layout_mf_live_player_view, this);
        viewContainer = rootView.findViewById(R.id.fl_container);

        // check bundle, download it if not exist
        if (!BundleUtil.isBundleExist2(mContext, "android-phone-wallet-beedynamicso")) {
            BundleUtil.downloadBundleSilently(mContext, "android-phone-wallet-beedynamicso");
        }
    }

    public void setConfigure(VideoConfig videoConfig) {
        LogUtils.info(TAG, "setConfigure, videoId=" + videoConfig.videoId);
        mConfig = videoConfig;

        if (videoConfig.needCenterCrop) {
            viewContainer.setCenterCropped();
        } else {
            viewContainer.setAutoFitCenter();
        }

        //create mediaflow when it is empty
        if (mPlayer == null) {
            mPlayer = new MFLivePlayer();
        }
        // An existing player is reused, so calling setConfigure again only resets its params and
        // registers the listeners below again.
        mPlayer.setParams(mConfig.videoId, false);

        //set listener
        mPlayer.setOnPreparedListener(new MFLivePlayer.OnPreparedListener() {
            @Override
            public void onPrepared(int videoWidth, int videoHeight) {
                LogUtils.info(TAG, "onPrepared, video dimension=" + videoWidth + "x" + videoHeight);
                // update video size
                mVideoWidth = videoWidth;
                mVideoHeight = videoHeight;
                runOnUIThread(new Runnable() {

                    @Override
                    public void run() {
                        viewContainer.setVideoSize(mVideoWidth, mVideoHeight);
                        // mPlayer is checked again because release may set it to null before the
                        // posted runnable runs. The prepared bundle takes its size from the
                        // player. The size-changed and progress callbacks fire only inside this
                        // branch, so they also need a prepared listener to be set.
                        if (mPreparedListener != null && mPlayer != null) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("videoWidth", mPlayer.getVideoWidth());
                            bundle.putInt("videoHeight", mPlayer.getVideoHeight());
                            mPreparedListener.onPrepared(bundle);
                            if (mVideoSizeChangedListener != null) {
                                mVideoSizeChangedListener.onVideoSizeChanged(mVideoWidth, mVideoHeight, null);
                            }
                            if (mProgressUpdateListener != null) {
                                mProgressUpdateListener.onProgressUpdate(10, 0);
                            }
                        }
                    }
                });
            }
        });

        mPlayer.setErrorListener(new MFLivePlayer.OnErrorListener() {

            @Override
            public void onError(final int what, final int arg1, final int arg2, final String msg) {
                LogUtils.warn(TAG, "onError, what=" + what + ", arg1=" + arg1 + ", arg2=" + arg2
                        + ", desc=" + msg);

                runOnUIThread(new Runnable() {

                    @Override
                    public void run() {
                        if (mPlayErrorListener != null) {
                            // Only what and msg reach the listener. arg1 and arg2 are only logged,
                            // extra is null and fatal is always false.
                            mPlayErrorListener.onError(what, msg, null, false);
                        }
                    }
                });
            }
        });

        mPlayer.setEofListener(new MFLivePlayer.OnEofListener() {
            @Override
            public void onEofReached() {
                LogUtils.warn(TAG, "onEofReached");

                runOnUIThread(new Runnable() {

                    @Override
                    public void run() {
                        if (mCompletionListener != null) {
                            // End of stream is reported as a completion with no extra bundle.
                            mCompletionListener.onCompletion(null);
                        }
                    }
                });
            }
        });

        mPlayer.setInfoListener(new MFLivePlayer.OnInfoListener() {

            @Override
            public void onInfo(final int what, final int arg1, final int arg2, final Bundle bundle) {
                LogUtils.debug(TAG, "onInfo, what=" + what + ", arg1=" + arg1 + ", arg2=" + arg2 + ", bundle=" + bundle);

                runOnUIThread(new Runnable() {

                    @Override
                    public void run() {
                        if (mInfoListener != null) {
                            // Forwards all arguments; the listener's boolean result is ignored.
                            mInfoListener.onInfo(what, arg1, arg2, bundle);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void setPlayerSurface(final Surface surface, final int surfWidth, final int surfHeight) {
        LogUtils.info(TAG, "setPlayerSurface, surface=" + surface
                + ", surfWidth=" + surfWidth + ", surfHeight=" + surfHeight);

        // mPlayer must already exist here, so setConfigure has to run before a surface arrives. A
        // surface with a zero or negative dimension is logged and not passed on.
        if (surfWidth > 0 && surfHeight > 0) {
            mPlayer.setSurface(surface, surfWidth, surfHeight);
        } else {
            LogUtils.warn(TAG, "setPlayerSurface, surfWidth or surfHeight invalid!!");
        }
    }

    // interface methods
    public void startPlay() {
        LogUtils.info(TAG, "startPlay called");

        // The texture view is created even when no player exists; only the start call depends on
        // the player.
        viewContainer.createTextureView(this);

        if (mPlayer != null) {
            mPlayer.startPlay();
        }
    }

    public void pause() {
        LogUtils.info(TAG, "pause called");

        if (mPlayer != null) {
            mPlayer.pausePlay();
        }
    }

    public void resume() {
        LogUtils.info(TAG, "resume called");

        if (mPlayer != null) {
            mPlayer.resumePlay();
        }
    }

    public void stop() {
        LogUtils.info(TAG, "stop called");

        if (mPlayer != null) {
            mPlayer.stopPlay();
        }
    }

    public void release() {
        LogUtils.info(TAG, "release called");

        if (mPlayer != null) {
            mPlayer.release();
            // After this, pause, resume, stop and the start call in startPlay do nothing until
            // setConfigure creates a new player.
            mPlayer = null;
        }
    }

    public long getCurrentPosition() {
        LogUtils.info(TAG, "getCurrentPosition called");

        long curPos = 0;

        return curPos;
    }

    // listener set methods
    public void setOnErrorListener(OnPlayErrorListener listener) {
        mPlayErrorListener = listener;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mCompletionListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        mInfoListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        mVideoSizeChangedListener = listener;
    }

    public void setOnProgressUpateListener(OnProgressUpdateListener listener) {
        mProgressUpdateListener = listener;
    }

    protected void runOnUIThread(Runnable runnable) {
        if (runnable != null) {
            // Runs the runnable inline when already on the main thread, so callbacks made there
            // stay synchronous. Otherwise it posts to the main handler, and the runnable runs
            // later in queue order. A null runnable is ignored.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                runnable.run();
            } else {
                mMainHandler.post(runnable);
            }
        }
    }

    /**
     * Callers implement these interfaces, and setConfigure translates the engine's own callbacks
     * into them.
     */
    public interface OnPreparedListener {
        void onPrepared(Bundle extra);
    }

    public interface OnPlayErrorListener {
        void onError(int errorCode, String msg, Bundle extra, boolean fatal);
    }

    public interface OnCompletionListener {
        void onCompletion(Bundle extra);
    }

    public interface OnInfoListener {
        boolean onInfo(int what, int arg1, int arg2, Bundle extra);
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(int width, int height, Bundle extra);
    }

    public interface OnProgressUpdateListener {
        void onProgressUpdate(final long currentPosition, final long duration);
    }
}
