/*
 * Shows a video on a non-opaque GL texture view layered over other content, with an optional close
 * button in the top-right corner. bindData must run before any other call: it stores the config,
 * builds the views and creates the MediaPlayer. Preparation needs both a data source and the
 * renderer's surface, so whichever arrives second calls prepareAsync. Playback begins only once
 * start() has been called and onPrepared has fired, and a main-thread runnable then requests a
 * render about every 17 ms until pause or release. Touches are claimed only over non-transparent
 * pixels of the current frame, and clicks go to ItemClickListener.
 */
package com.taobao.movie.android.video.tvideo;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.video.R;
import com.taobao.movie.android.video.opengl.textureview.MovieTextureView;
import com.taobao.movie.android.video.player.base.INewMVMediaPlayer;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.io.IOException;

import unnamed.AlphaConfigData;
import unnamed.DensityUtil4;
import unnamed.DisplayHelper;
import unnamed.Logger4;
import unnamed.UtTracker;

/**
 * 描述：透明视频View
 */
public class TppTransparentVideoView extends FrameLayout implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnVideoSizeChangedListener, View.OnTouchListener {

    private static final String TAG = "TppTransparentVideoView";

    /**
     * OpenGL ES version handed to setEGLContextClientVersion when the texture view is built.
     */
    private static final int GL_CONTEXT_VERSION = 2;

    private MediaPlayer.OnErrorListener onErrorListener;

    /**
     * Moves to PREPARING in onPrepared, to PLAYING when playback starts, to PAUSED in pause and to
     * COMPLETED in onCompletion.
     */
    public INewMVMediaPlayer.GeneralPlayerState mPlayerState = INewMVMediaPlayer.GeneralPlayerState.STATE_IDLE;

    private MovieTextureView mTextureView;
    private VideoRenderer mRenderer;

    /**
     * Cached view size from onVideoSizeChanged; while either is 0, onTouch ignores every event.
     */
    private int mTextureViewWidth;
    private int mTextureViewHeight;
    /**
     * Width last computed by getVideoLayoutParams, used to line the close button up with the
     * video's right edge.
     */
    private int mVideoWidth;

    private MediaPlayer mMediaPlayer;
    private Handler mHandler;

    private String mPlayUrl;

    private FrameLayout mCloseLayout;
    private MIconfontTextView mCloseIcon;

    private AlphaConfigData mAlphaConfigData;

    /**
     * isDataSourceSet and isSurfaceCreated together decide when prepareAsync may run; isUserStart
     * and isPrepared together decide when playback starts.
     */
    private boolean isDataSourceSet;
    private boolean isUserStart = false;
    private boolean isPrepared = false;
    private boolean isSurfaceCreated;
    private boolean isMute = false;

    private INewMVMediaPlayer.OnCompletionListener mOnCompletionListener;
    private BannerMo.AlphaVideoExtension mExtension;
    private ItemClickListener mItemClickListener;

    /**
     * Reposts itself, so one post keeps frames coming while the view is in when-dirty render mode;
     * the loop ends only through removeCallbacks or a null view or handler.
     */
    private Runnable mRequestRenderRunnable = new Runnable() {
        @Override
        public void run() {
            if (mTextureView != null && mHandler != null) {
                mTextureView.requestRender();
                // 约每帧请求一次渲染
                mHandler.postDelayed(mRequestRenderRunnable, 17);
            }
        }
    };

    /**
     * Only stores the extension; the player, handler and views stay null until bindData.
     */
    public TppTransparentVideoView(@NonNull Context context, BannerMo.AlphaVideoExtension extension) {
        super(context);
        mExtension = extension;
    }

    private void addOnSurfacePrepareListener() {
        if (mRenderer != null) {
            // Runs once the renderer's surface exists and passes it to the player; if setPlayUrl
            // already set a source, preparation starts here, otherwise setPlayUrl starts it later.
            // Any exception is printed and swallowed.
            mRenderer.setOnSurfacePrepareListener(new VideoRenderer.OnSurfacePrepareListener() {
                @Override
                public void surfacePrepared(Surface surface) {
                    try {
                        isSurfaceCreated = true;
                        mMediaPlayer.setSurface(surface);
                        surface.release();
                        if (isDataSourceSet) {
                            mMediaPlayer.prepareAsync();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Half-screen mode uses full screen width with height 500/750 of it, e.g. 1080 wide gives 720
     * high. Otherwise the height is the full screen and the width is the screen width, or
     * height*750/1334 when the screen is wide (e.g. 2000 high gives 1124). The result is also
     * stored in mVideoWidth.
     */
    @NonNull
    private FrameLayout.LayoutParams getVideoLayoutParams() {
        int w;
        int h;
        if (mAlphaConfigData.isHalfScreen) {
            w = DensityUtil4.getScreenWidth();
            h = (w * 500) / 750;
        } else {
            w = isInExpandState() ? (DensityUtil4.getScreenHeight() * 750) / 1334 : DensityUtil4.getScreenWidth();
            h = DensityUtil4.getScreenHeight();
        }
        mVideoWidth = w;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h);
        params.gravity = Gravity.CENTER;
        return params;
    }

    private void initMediaPlay() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnErrorListener(this);
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnInfoListener(this);
            mMediaPlayer.setOnVideoSizeChangedListener(this);
            mMediaPlayer.setOnCompletionListener(this);
        }
    }

    /**
     * Only the first call builds the view; later calls just reconfigure the existing renderer with
     * the new config.
     */
    private void initTextureView() {
        if (mTextureView == null) {
            mTextureView = new MovieTextureView(getContext());
            mTextureView.setLayoutParams(getVideoLayoutParams());
            addView(mTextureView);
            // A 1 ms fade to alpha 0 hides the view until onInfo reports the first rendered frame
            // and fades it back in.
            ObjectAnimator animator = ObjectAnimator.ofFloat(mTextureView, "alpha", 1f, 0f);
            animator.setDuration(1);
            animator.start();
            mTextureView.setEGLContextClientVersion(GL_CONTEXT_VERSION);
            mTextureView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
            mRenderer = new VideoRenderer(getContext(), mAlphaConfigData);
            mTextureView.setOnTouchListener(this);
            // Needs mRenderer, so it has to follow the renderer's construction.
            addOnSurfacePrepareListener();
            mTextureView.setRenderer(mRenderer);
            mTextureView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
            mTextureView.requestRender();
            bringToFront();
            mTextureView.setPreserveEGLContextOnPause(true);
            // Non-opaque, so areas the renderer leaves transparent show the content behind.
            mTextureView.setOpaque(false);
        } else {
            mRenderer.configure(mAlphaConfigData);
        }
    }

    /**
     * Builds the texture view first, because updateCloseIconLayoutParams reads the mVideoWidth it
     * sets.
     */
    private void initUI() {
        initTextureView();
        mCloseLayout = new FrameLayout(getContext());
        mCloseLayout.setPadding(DensityUtil4.dp2px(11), DensityUtil4.dp2px(4), DensityUtil4.dp2px(11), DensityUtil4.dp2px(4));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.RIGHT | Gravity.TOP;
        params.topMargin = DensityUtil4.getStatusBarHeight();
        updateCloseIconLayoutParams(params);
        addView(mCloseLayout);
        mCloseIcon = new MIconfontTextView(getContext());
        mCloseIcon.setText(getContext().getText(R.string.iconf_off_single_close));
        mCloseIcon.setTextColor(getResources().getColor(R.color.common_text_color46));
        mCloseIcon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        mCloseIcon.setBackgroundResource(R.drawable.alpha_video_close_bg);
        mCloseIcon.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams iconLayoutParams = new FrameLayout.LayoutParams(DensityUtil4.dp2px(40), DensityUtil4.dp2px(40));
        iconLayoutParams.gravity = Gravity.CENTER;
        mCloseIcon.setLayoutParams(iconLayoutParams);
        mCloseLayout.addView(mCloseIcon);
        // The close button shows only when the extension exists and its displayMode is "1".
        if ((mExtension == null || !("1".equals(mExtension.displayMode)))) {
            mCloseLayout.setVisibility(GONE);
        } else {
            mCloseLayout.setVisibility(VISIBLE);
        }
        mCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.clickClose();
                }
            }
        });
    }

    /**
     * True when width/height exceeds 2/3, e.g. 1080x1920 gives 0.5625 (false) and 1800x2400 gives
     * 0.75 (true); the 1f factor forces float division.
     */
    private boolean isInExpandState() {
        float wRatio = 1f * DensityUtil4.getScreenWidth() / DensityUtil4.getScreenHeight();
        if (wRatio > 0.6666667F) {
            return true;
        }
        return false;
    }

    /**
     * Empty URLs are ignored. A first URL is set as the data source; a different URL resets the
     * player and clears both flags before setting it; the same URL again does nothing.
     * prepareAsync runs here only if the surface already exists.
     */
    private void setPlayUrl(String mUrl) {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        if (!isDataSourceSet) {
            try {
                // Stored before setDataSource, so after an IOException mPlayUrl still holds the
                // URL while isDataSourceSet stays false, and a later call retries it.
                mPlayUrl = mUrl;
                mMediaPlayer.setDataSource(mUrl);
                isDataSourceSet = true;
            } catch (IOException e) {
                e.printStackTrace();
                mMediaPlayer.reset();
                return;
            }
            if (isSurfaceCreated) {
                try {
                    mMediaPlayer.prepareAsync();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (!TextUtils.isEmpty(mUrl) && !mUrl.equals(mPlayUrl)) { //视频地址已经录入
                mMediaPlayer.reset();
                isPrepared = false;
                isDataSourceSet = false;
                try {
                    mPlayUrl = mUrl;
                    mMediaPlayer.setDataSource(mUrl);
                    isDataSourceSet = true;
                } catch (IOException e) {
                    e.printStackTrace();
                    mMediaPlayer.reset();
                    return;
                }
                if (isSurfaceCreated) {
                    try {
                        mMediaPlayer.prepareAsync();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * In full-screen mode the button sits 40 dp below the status bar. In half-screen mode it sits
     * 48 dp above the centered video band, e.g. screen 2340x1080 gives a 720 band and (2340-720)/2
     * = 810 px minus 48 dp.
     */
    private void updateCloseIconLayoutParams(FrameLayout.LayoutParams params) {
        if (!mAlphaConfigData.isHalfScreen) {
            int topInset = DensityUtil4.getStatusBarHeight();
            params.topMargin = topInset + DensityUtil4.dp2px(40);
        } else {
            params.topMargin = (DensityUtil4.getScreenHeight() - (DisplayHelper.instance.screenWidth() * 500) / 750) / 2 - DensityUtil4.dp2px(48);
        }
        // Half the space left beside the centered video, so the button ends at the video's right
        // edge.
        params.rightMargin = (DensityUtil4.getScreenWidth() - mVideoWidth) / 2;
        mCloseLayout.setLayoutParams(params);
    }


    /**
     * alphaConfigData must not be null: initUI reads its isHalfScreen before the null check below.
     */
    public void bindData(AlphaConfigData alphaConfigData) {
        this.mAlphaConfigData = alphaConfigData;
        initUI();
        initMediaPlay();

        mHandler = new Handler(Looper.getMainLooper());
        if (mAlphaConfigData != null) {
            isMute = false;
            if (mAlphaConfigData.aspectRatioFlag) {
                // aspectRatioFlag picks mode 1 or 0 on the texture view.
                mTextureView.setAspectRatio(1);
            } else {
                mTextureView.setAspectRatio(0);
            }
            setPlayUrl(mAlphaConfigData.videoUrl);
        }
        // Retries the stored URL when the earlier setDataSource failed; when the source is already
        // set to that URL it does nothing.
        setPlayUrl(mPlayUrl);
        // isMute was reset above, so a new bind always plays at full volume.
        setMuted(isMute);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mPlayerState = INewMVMediaPlayer.GeneralPlayerState.STATE_COMPLETED;
        if (mOnCompletionListener != null) {
            // No INewMVMediaPlayer wraps this player, so null is passed in its place.
            mOnCompletionListener.onCompletion(null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Forwards to the outside listener, then logs and reports what, extra, device model, OS
     * version and SDK level as an AlphaVideoError event. Returning false lets MediaPlayer go on to
     * call onCompletion.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (onErrorListener != null) {
            onErrorListener.onError(mp, what, extra);
        }
        Logger4.e(TAG, "has error,what:" + what + ",extra:" + extra);
        String model = MovieAppInfo.getInstance().getOsModel();
        String version = MovieAppInfo.getInstance().getOsVersion();
        int osVersion = Build.VERSION.SDK_INT;
        UtTracker.instance.obtainBuilder().setEventName("AlphaVideoError").addParam("what", what + "").addParam("extra", extra + "").addParam("mv", model + "-" + version).addParam("sdk", osVersion + "").send();
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // The first rendered frame fades the view from 0 to 1 over 100 ms, undoing the hide set up
        // in initTextureView.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(mTextureView, "alpha", 0f, 1f);
            animator.setDuration(100);
            animator.start();

        }
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mPlayerState = INewMVMediaPlayer.GeneralPlayerState.STATE_PREPARING;
        isPrepared = true;
        // If start() came first, playback and the render loop begin now; otherwise start() begins
        // them later.
        if (isUserStart) {
            mHandler.postDelayed(mRequestRenderRunnable, 0);
            mMediaPlayer.start();
            mPlayerState = INewMVMediaPlayer.GeneralPlayerState.STATE_PLAYING;
        }
    }

    public void onResponsiveLayout(int state) {
        // Recomputes the video size and the close button margins from the current screen size,
        // then relays out.
        mTextureView.setLayoutParams(getVideoLayoutParams());
        updateCloseIconLayoutParams((FrameLayout.LayoutParams) mCloseLayout.getLayoutParams());
        requestLayout();
    }

    //点击视频判断逻辑
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // On ACTION_DOWN the current frame is read back and the touch is claimed only if the pixel
        // under it is nonzero, so fully transparent pixels pass through to views behind. Only a
        // claimed DOWN gets the following ACTION_UP delivered here, and that UP reports
        // clickVideo.
        if (mTextureViewHeight > 0 && mTextureViewWidth > 0) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Bitmap bitmap = mTextureView.getBitmap(mTextureViewWidth, mTextureViewHeight);
                if (bitmap != null) {
                    // The strict bounds also reject x or y of exactly 0; out-of-bounds touches
                    // count as transparent.
                    return (event.getX() > 0 && event.getX() < mTextureViewWidth && event.getY() > 0 && event.getY() < mTextureViewHeight
                            ? bitmap.getPixel((int) event.getX(), (int) event.getY()) : 0) != 0;
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (mItemClickListener != null) {
                    mItemClickListener.clickVideo();
                }
            }
        }
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (width > 0 && height > 0) {
            // The renderer is given half the decoded width; the view's current size is cached for
            // hit testing and stays 0 if the view is not laid out yet.
            mTextureView.setVideoSize(width / 2, height);
            mTextureViewWidth = mTextureView.getWidth();
            mTextureViewHeight = mTextureView.getHeight();
        }
    }

    public void pause() {
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mPlayerState = INewMVMediaPlayer.GeneralPlayerState.STATE_PAUSED;
        }
        // The render loop stops even when the player was not playing.
        mHandler.removeCallbacks(mRequestRenderRunnable);
    }

    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        // Stops the render loop so it no longer touches the released player.
        mHandler.removeCallbacks(mRequestRenderRunnable);
    }

    public void setMuted(boolean isMute) {
        if (mMediaPlayer == null) {
            return;
        }
        // Any exception from setVolume is swallowed; before bindData the call does nothing.
        try {
            if (isMute) {
                mMediaPlayer.setVolume(0f, 0f);
            } else {

                mMediaPlayer.setVolume(1f, 1f);
            }
        } catch (Exception e) {
        }
    }

    public void setOnCompletionListener(INewMVMediaPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    //点击事件回调
    public void setOnItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void start() {
        // Recorded first so that, if preparation is still running, onPrepared starts playback when
        // it finishes.
        isUserStart = true;
        if (isPrepared) {
            mHandler.postDelayed(mRequestRenderRunnable, 0);
            mMediaPlayer.start();
            mPlayerState = INewMVMediaPlayer.GeneralPlayerState.STATE_PLAYING;
        }
    }

    //关闭按钮点击和视频内容点击回调
    public interface ItemClickListener {
        void clickClose();

        void clickVideo();
    }

}
