/*
 * A frame layout that plays a video with an alpha channel: MediaPlayer decodes into a Surface
 * supplied by VideoRenderer, and a non-opaque GL texture view draws it over whatever lies beneath,
 * with an optional close button on top. setLayoutType must run first, because it builds the
 * texture view, renderer, player and main-thread handler that every other method uses. Playback
 * needs three things in any order: the GL surface, a data source from setPlayUrl, and a call to
 * start. Whichever of the surface or the source arrives last calls prepareAsync, and whichever of
 * onPrepared or start comes last begins playback and the render loop.
 */
package com.taobao.movie.android.video.alphavideo;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.video.R;
import com.taobao.movie.android.video.opengl.render.VideoRenderer;
import com.taobao.movie.android.video.opengl.textureview.MovieTextureView;
import com.taobao.movie.android.video.player.base.INewMVMediaPlayer;

import java.io.IOException;
import java.nio.IntBuffer;

import unnamed.DensityUtil;
import unnamed.DisplayHelper;

public class AlphaMovieVideoView extends FrameLayout implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener, View.OnTouchListener, VideoRenderer.OnDataRecieveListener {
    private static final int GL_CONTEXT_VERSION = 2;
    private MIconfontTextView mCloseIcon;
    private BannerMo.AlphaVideoExtension mExtension;
    public INewMVMediaPlayer.GeneralPlayerState mPlayerState = INewMVMediaPlayer.GeneralPlayerState.STATE_IDLE;
    private FrameLayout mCloseLayout;
    private INewMVMediaPlayer.OnCompletionListener mOnCompletionListener;
    private boolean isUserStart = false;
    private boolean isPrepared = false;
    private boolean isSurfaceCreated;
    private boolean isDataSourceSet;
    private MediaPlayer ijkMediaPlayer;
    private VideoRenderer renderer;
    private MovieTextureView textureView;
    private ItemClickListener mItemClickListener;
    private String mPlayUrl;
    private IntBuffer mPixelBuffer;
    private int mTextureViewWidth;
    private int mTextureViewHeight;
    private Handler mHandler;
    /**
     * Requests one frame and then re-posts itself every 17 ms, about 60 frames per second. The
     * loop runs until pause or release removes it, or until the view or handler is null.
     */
    private Runnable mRequestRenderRunnable = new Runnable() {
        @Override
        public void run() {
            if (textureView != null && mHandler != null) {
                textureView.requestRender();
                mHandler.postDelayed(mRequestRenderRunnable, 17);
            }
        }
    };

    public AlphaMovieVideoView(@NonNull Context context, BannerMo.AlphaVideoExtension extension) {
        super(context);
        mExtension = extension;
    }

    /**
     * The renderer calls this once its GL surface exists. The player is handed the surface, and
     * the local Surface wrapper is then released. Preparation starts here only if setPlayUrl has
     * already set a source; otherwise setPlayUrl starts it later because isSurfaceCreated is now
     * true.
     */
    private void addOnSurfacePrepareListener() {
        if (renderer != null) {
            renderer.setOnSurfacePrepareListener(new VideoRenderer.OnSurfacePrepareListener() {
                @Override
                public void surfacePrepared(Surface surface) {
                    try {
                        isSurfaceCreated = true;
                        ijkMediaPlayer.setSurface(surface);
                        surface.release();
                        if (isDataSourceSet) {
                            ijkMediaPlayer.prepareAsync();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * In the non-single layout the video band is screen width × 500 / 750 high; for example, a
     * width of 1080 px gives 720 px. The close button sits 48 dp above that centred band. With a
     * screen height of 2340 px, the top margin is (2340 − 720) / 2 = 810 px minus 48 dp.
     */
    private void init(boolean singleLayout) {
        textureView = new MovieTextureView(getContext());
        if (singleLayout) {
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            textureView.setLayoutParams(layoutParams);
        } else {
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, DisplayHelper.instance.screenWidth() * 500 / 750);
            layoutParams.gravity = Gravity.CENTER;
            textureView.setLayoutParams(layoutParams);
        }
        addView(textureView);

        mCloseLayout = new FrameLayout(getContext());
        mCloseLayout.setPadding(DensityUtil.dpToPxInt(11.0f), DensityUtil.dpToPxInt(4.0f), DensityUtil.dpToPxInt(11.0f), DensityUtil.dpToPxInt(4.0f));
        LayoutParams closeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        closeParams.gravity = Gravity.RIGHT | Gravity.TOP;
        if (singleLayout) {
            int statusBarHeight = DensityUtil.statusBarHeight();
            closeParams.topMargin = DensityUtil.dpToPxInt(40.0f) + statusBarHeight;
        } else {
            closeParams.topMargin = (DensityUtil.screenHeight() - DisplayHelper.instance.screenWidth() * 500 / 750) / 2 - DensityUtil.dpToPxInt(48.0f);
        }
        mCloseLayout.setLayoutParams(closeParams);
        addView(mCloseLayout);
        // A 1 ms fade to alpha 0 hides the texture view until onInfo fades it back in once video
        // frames start.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(textureView, "alpha", 1.0f, 0.0f);
        objectAnimator.setDuration(1);
        objectAnimator.start();
        mCloseIcon = new MIconfontTextView(getContext());
        mCloseIcon.setText(getContext().getText(R.string.iconf_off_single_close));
        mCloseIcon.setTextColor(getResources().getColor(R.color.common_text_color46));
        mCloseIcon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        mCloseIcon.setBackgroundResource(R.drawable.alpha_video_close_bg);
        mCloseIcon.setGravity(Gravity.CENTER);
        LayoutParams closeIconParams = new LayoutParams(DensityUtil.dpToPxInt(40.0f), DensityUtil.dpToPxInt(40.0f));
        closeIconParams.gravity = Gravity.CENTER;
        mCloseIcon.setLayoutParams(closeIconParams);
        mCloseLayout.addView(mCloseIcon);
        // The close button shows only when the extension's displayMode is "1"; a null extension
        // hides it.
        if (mExtension != null && "1".equals(mExtension.displayMode)) {
            mCloseLayout.setVisibility(View.VISIBLE);
        } else {
            mCloseLayout.setVisibility(View.GONE);
        }
        mCloseLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.clickClose();
                }
            }
        });
        initTextureView();
        initMediaPlay();
        // The handler is bound to the main looper, so the render loop and pixel-buffer updates run
        // on the UI thread.
        mHandler = new Handler(Looper.getMainLooper());
    }

    private void initMediaPlay() {
        // Only the first call creates the player and wires this view as its prepared, info, size
        // and completion listener; later calls keep the existing player.
        if (ijkMediaPlayer == null) {
            ijkMediaPlayer = new MediaPlayer();
            ijkMediaPlayer.setOnPreparedListener(this);
            ijkMediaPlayer.setOnInfoListener(this);
            ijkMediaPlayer.setOnVideoSizeChangedListener(this);
            ijkMediaPlayer.setOnCompletionListener(this);
            ijkMediaPlayer.setVolume(1.0f, 1.0f);
        }
    }

    private void initTextureView() {
        textureView.setEGLContextClientVersion(GL_CONTEXT_VERSION);
        // Red, green, blue and alpha get 8 bits each, with a 16-bit depth buffer and no stencil.
        // The alpha bits, together with setOpaque(false), let transparent video pixels show the
        // content behind.
        textureView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        renderer = new VideoRenderer(getContext(), mExtension);
        textureView.setOnTouchListener(this);
        addOnSurfacePrepareListener();
        textureView.setRenderer(renderer);
        // render only on request; frames are driven by mRequestRenderRunnable
        textureView.setRenderMode(0);
        textureView.requestRender();
        bringToFront();
        // The EGL context is kept across pauses so the renderer's GL resources survive.
        textureView.setPreserveEGLContextOnPause(true);
        textureView.setOpaque(false);
    }

    @Override
    public int getViewHeight() {
        return mTextureViewHeight;
    }

    @Override
    public int getViewWidth() {
        return mTextureViewWidth;
    }

    @Override
    public void onCompletion(MediaPlayer iMediaPlayer) {
        mPlayerState = INewMVMediaPlayer.GeneralPlayerState.STATE_COMPLETED;
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion(null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onError(MediaPlayer iMediaPlayer, int i, int i1) {
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer iMediaPlayer, int what, int i1) {
        if (what == 3) {
            renderer.setOnDataReceiveListener(this);
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(textureView, "alpha", 0.0f, 1.0f);
            objectAnimator.setDuration(100);
            objectAnimator.start();
        }
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer iMediaPlayer) {
        mPlayerState = INewMVMediaPlayer.GeneralPlayerState.STATE_PREPARING;
        isPrepared = true;
        if (isUserStart) {
            mHandler.postDelayed(mRequestRenderRunnable, 0);
            ijkMediaPlayer.start();
            mPlayerState = INewMVMediaPlayer.GeneralPlayerState.STATE_PLAYING;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        if (mTextureViewHeight > 0 && mTextureViewWidth > 0) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                Bitmap bitmap = textureView.getBitmap(mTextureViewWidth, mTextureViewHeight);
                if (bitmap == null) {
                    return false;
                }
                // consume the touch only on non-transparent pixels
                int pixel = 0;
                if (ev.getX() > 0 && ev.getX() < mTextureViewWidth && ev.getY() > 0 && ev.getY() < mTextureViewHeight) {
                    pixel = bitmap.getPixel((int) ev.getX(), (int) ev.getY());
                }
                return pixel != 0;
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                if (mItemClickListener != null) {
                    mItemClickListener.clickVideo();
                }
            }
        }
        return false;
    }

    @Override
    public void onVideoData(final IntBuffer pixelBuffer) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mPixelBuffer = pixelBuffer;
            }
        });
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer iMediaPlayer, int width, int height) {
        if (width > 0 && height > 0) {
            textureView.setVideoSize(width, height);
            float videoSizeRatio = width / (float) height;
            if (videoSizeRatio > 0.6f) {
                textureView.setAspectRatio(0);
            } else {
                textureView.setAspectRatio(1);
            }
            mTextureViewWidth = textureView.getWidth();
            mTextureViewHeight = textureView.getHeight();
        }
    }

    /**
     * The render loop is stopped even when the player was not playing.
     */
    public void pause() {
        if (ijkMediaPlayer.isPlaying()) {
            ijkMediaPlayer.pause();
            mPlayerState = INewMVMediaPlayer.GeneralPlayerState.STATE_PAUSED;
        }
        mHandler.removeCallbacks(mRequestRenderRunnable);
    }

    public void release() {
        // Releases the player and then stops the render loop; the player reference and the
        // prepared and source flags are left as they are.
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.release();
        }
        mHandler.removeCallbacks(mRequestRenderRunnable);
    }

    public void setLayoutType(boolean singleLayout) {
        init(singleLayout);
    }

    public void setOnCompletionListener(INewMVMediaPlayer.OnCompletionListener onCompletionListener) {
        mOnCompletionListener = onCompletionListener;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * Empty URLs are ignored, and repeating the current URL does nothing. A new URL resets the
     * player and clears isPrepared and isDataSourceSet. If setDataSource throws, the player is
     * reset and isDataSourceSet stays false, so a later call with any URL retries. Preparation
     * starts here only once the GL surface exists; otherwise surfacePrepared starts it.
     */
    public void setPlayUrl(String playUrl) {
        if (TextUtils.isEmpty(playUrl)) {
            return;
        }
        if (!isDataSourceSet) {
            try {
                mPlayUrl = playUrl;
                ijkMediaPlayer.setDataSource(playUrl);
                isDataSourceSet = true;
            } catch (IOException e) {
                e.printStackTrace();
                ijkMediaPlayer.reset();
                return;
            }
            if (isSurfaceCreated) {
                try {
                    ijkMediaPlayer.prepareAsync();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (!TextUtils.isEmpty(playUrl) && !playUrl.equals(mPlayUrl)) {
            ijkMediaPlayer.reset();
            isPrepared = false;
            isDataSourceSet = false;
            try {
                mPlayUrl = playUrl;
                ijkMediaPlayer.setDataSource(playUrl);
                isDataSourceSet = true;
            } catch (IOException e) {
                e.printStackTrace();
                ijkMediaPlayer.reset();
                return;
            }
            if (isSurfaceCreated) {
                try {
                    ijkMediaPlayer.prepareAsync();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void start() {
        // The start request is remembered so that onPrepared can begin playback if preparation has
        // not finished yet.
        isUserStart = true;
        if (isPrepared) {
            mHandler.postDelayed(mRequestRenderRunnable, 0);
            ijkMediaPlayer.start();
            mPlayerState = INewMVMediaPlayer.GeneralPlayerState.STATE_PLAYING;
        }
    }

    /**
     * clickClose fires from the close button area, and clickVideo fires on the release of a touch
     * that began on a visible pixel.
     */
    public interface ItemClickListener {
        void clickClose();

        void clickVideo();
    }
}
