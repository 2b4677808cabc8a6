/*
 * Plays a video from a URL with an IjkMediaPlayer onto a MovieTextureView that AlphaVideoRenderer
 * draws with OpenGL, and overlays a close button. Playback needs a data source from setPlayUrl and
 * a surface from the renderer's onSurfaceReady; whichever arrives second calls prepareAsync. start
 * only records the request until onPrepared runs, and then renderTick asks for a redraw on the
 * main looper about every 17 ms. The view stays invisible until the player reports info code 3,
 * then fades in. Touches are hit-tested against the rendered bitmap, so only non-zero pixels take
 * a press.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.opengl.alphavideo;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

import com.taobao.movie.android.app.oscar.ui.smartvideo.player.base.IMVMediaPlayer;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.BannerMo;

import java.io.IOException;
import java.nio.IntBuffer;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import unnamed.AlphaVideoRenderer;
import unnamed.DensityUtils;
import unnamed.StatusBarUtils;

public class AlphaMovieVideoView extends FrameLayout implements View.OnTouchListener ,AlphaVideoRenderer.VideoDataListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener , IMediaPlayer.OnInfoListener ,IMediaPlayer.OnPreparedListener,IMediaPlayer.OnVideoSizeChangedListener  {
    /**
     * Written by start, pause, onPrepared and onCompletion, and read by isInPlayState; player
     * reset or release does not change it.
     */
    public IMVMediaPlayer.GeneralPlayerState mPlayerState = IMVMediaPlayer.GeneralPlayerState.STATE_IDLE;
    private MovieTextureView textureView;
    private AlphaVideoRenderer renderer;
    private MIconfontTextView closeButton;
    private FrameLayout closeContainer;
    private IMediaPlayer.OnCompletionListener completionListener;
    private OnVideoClickListener itemClickListener;
    private IntBuffer videoFrame;

    private IjkMediaPlayer mediaPlayer;
    /**
     * Set in onSurfaceReady and never cleared, so once the surface exists every later setPlayUrl
     * prepares at once.
     */
    private boolean surfaceReady;
    private boolean sourceSet;

    /**
     * startRequested is never cleared, not even by pause, so a start made before preparation is
     * carried out by whichever onPrepared comes next; prepared is cleared when the URL changes.
     */
    private boolean startRequested = false;
    private boolean prepared = false;

    private String playUrl;
    /**
     * Bound to the main looper, so renderTick and the onVideoData assignment run on the UI thread;
     * it is created last in initViews, so start, pause and release depend on the constructor
     * having finished.
     */
    private Handler handler;
    // Requests a new frame roughly every 17 ms while playing
    private Runnable renderTick = new Runnable() {
        @Override
        public void run() {
            if(textureView != null && handler != null) {
                textureView.requestRender();
                // Re-posting itself keeps the loop alive until pause or release removes it with
                // removeCallbacks.
                handler.postDelayed(renderTick, 17);
            }
        }
    };

    private  BannerMo.AlphaVideoExtension alphaExtension;

    /**
     * onVideoTapped comes from ACTION_UP in onTouch, and onCloseClicked from a click on the close
     * container.
     */
    public interface OnVideoClickListener{
        void onVideoTapped();
        void onCloseClicked();
    }

    public AlphaMovieVideoView(@NonNull Context context , BannerMo.AlphaVideoExtension extension) {
        super(context);
        alphaExtension = extension;
        initViews();
    }

    private void initViews() {
        textureView = new MovieTextureView(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT ,
                LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        textureView.setLayoutParams(params);
        addView(textureView);

        closeContainer = new FrameLayout(getContext());
        // The 15 dp padding on each side of the 60 dp box leaves 30 dp, the icon's size, so the
        // tappable area is larger than the icon.
        closeContainer.setPadding(DensityUtils.dip2px(15),DensityUtils.dip2px(15),DensityUtils.dip2px(15),DensityUtils.dip2px(15));
        LayoutParams closeParams = new LayoutParams(DensityUtils.dip2px(60),DensityUtils.dip2px(60));
        closeParams.gravity = Gravity.RIGHT|Gravity.TOP;
        // The top margin equals the status bar height, which keeps the button below the status
        // bar.
        closeParams.topMargin = StatusBarUtils.getStatusBarHeight(getResources());
        closeContainer.setLayoutParams(closeParams);
        addView(closeContainer);

        // Hide the video surface until the first frame is rendered
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(textureView, "alpha", 1f,0f);
        // A 1 ms duration makes the alpha drop to 0 almost at once; onInfo animates it back to 1.
        fadeIn.setDuration(1l);
        fadeIn.start();
        closeButton = new MIconfontTextView(getContext());
        closeButton.setText(getContext().getText(R.string.iconf_off_single_close));
        closeButton.setTextColor(getResources().getColor(R.color.common_text_color46));
        closeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f);
        closeButton.setBackgroundResource(R.drawable.alpha_video_close_bg);
        closeButton.setGravity(Gravity.CENTER);
        LayoutParams iconParams = new LayoutParams(DensityUtils.dip2px(30), DensityUtils.dip2px(30));
        iconParams.gravity = Gravity.CENTER;
        closeButton.setLayoutParams(iconParams);
        closeContainer.addView(closeButton);
        // The close button shows only when the extension is present and displayMode is exactly
        // "1"; a null extension hides it.
        if(alphaExtension!=null && "1".equals(alphaExtension.displayMode)){
            closeContainer.setVisibility(VISIBLE);
        }else{
            closeContainer.setVisibility(GONE);
        }
        closeContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemClickListener != null){
                    itemClickListener.onCloseClicked();
                }
            }
        });
        initRenderer();
        initPlayer();
        handler = new Handler(Looper.getMainLooper());
    }

    private void initPlayer() {
        // The null guard stops a second call from creating another player and registering
        // listeners twice.
        if(mediaPlayer == null){
            mediaPlayer = new IjkMediaPlayer(getContext());
            mediaPlayer._setPropertyLong(21007 , 2);
            mediaPlayer.registerOnPreparedListener(this);
            mediaPlayer.registerOnInfoListener(this);
            mediaPlayer.registerOnVideoSizeChangedListener(this);
            mediaPlayer.registerOnCompletionListener(this);
            mediaPlayer.setMuted(false);
        }
    }

    private void initRenderer() {
        // A GLES 2 context with 8-bit red, green, blue and alpha, 16-bit depth and no stencil; the
        // alpha bits plus setOpaque(false) let transparent pixels show the views behind.
        textureView.setEGLContextClientVersion(2);
        textureView.setEGLConfigChooser(8,8,8,8,16,0);
        renderer = new AlphaVideoRenderer(getContext(), alphaExtension);
        textureView.setOnTouchListener(this);
        // The surface listener is attached before setRenderer so it is already in place when the
        // renderer creates its surface.
        bindSurfaceCallback();
        textureView.setRenderer(renderer);
        // In when-dirty mode a frame is drawn only on requestRender, which is why renderTick must
        // run while playing.
        textureView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        textureView.requestRender();
        bringToFront();
        textureView.setPreserveEGLContextOnPause(true);
        textureView.setOpaque(false);
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener){
        this.completionListener = listener;
    }

    public void setOnItemClickListener(OnVideoClickListener listener){
        this.itemClickListener = listener;
    }

    /**
     * Null or empty URLs are ignored, and so is a repeat of the current URL. A new URL resets the
     * player first. prepareAsync runs here only if the surface already exists; otherwise
     * onSurfaceReady starts it. If setDataSource throws, sourceSet stays false, so a retry works.
     */
    public void setPlayUrl(String url){
        if(!TextUtils.isEmpty(url)){
            if(!sourceSet){
                try {
                    playUrl = url;
                    mediaPlayer.setDataSource(playUrl);
                    sourceSet = true;
                } catch (IOException e) {
                    e.printStackTrace();
                    mediaPlayer.reset();
                    return;
                }
                if(surfaceReady) {
                    try {
                        mediaPlayer.prepareAsync();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }else if(!TextUtils.isEmpty(url) && !url.equals(playUrl)) {
                mediaPlayer.reset();
                prepared = false;
                sourceSet = false;
                try {
                    playUrl = url;
                    mediaPlayer.setDataSource(url);
                    sourceSet = true;
                } catch (IOException e) {
                    e.printStackTrace();
                    // reset returns the player to idle and sourceSet stays false, so the next call
                    // with any URL takes the first branch again.
                    mediaPlayer.reset();
                    return;
                }
                if(surfaceReady) {
                    try {
                        mediaPlayer.prepareAsync();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * STATE_PREPARING is set in onPrepared when start has not been requested yet, so a prepared
     * but unstarted player also counts; idle and completed return false.
     */
    public boolean isInPlayState(){
        return mPlayerState == IMVMediaPlayer.GeneralPlayerState.STATE_PLAYING || mPlayerState == IMVMediaPlayer.GeneralPlayerState.STATE_PAUSED || mPlayerState == IMVMediaPlayer.GeneralPlayerState.STATE_PREPARING;
    }

    /**
     * Before preparation this only records the request; onPrepared then runs the same three steps.
     */
    public void start(){
        startRequested = true;
        if(prepared){
            handler.postDelayed(renderTick,0);
            mediaPlayer.start();
            mPlayerState = IMVMediaPlayer.GeneralPlayerState.STATE_PLAYING;
        }
    }

    /**
     * The render loop is always stopped, but the state changes to paused only if the player was
     * actually playing.
     */
    public void pause(){
        if(mediaPlayer.isPlaying()){
            mediaPlayer.pause();
            mPlayerState = IMVMediaPlayer.GeneralPlayerState.STATE_PAUSED;
        }
        handler.removeCallbacks(renderTick);
    }
    private void bindSurfaceCallback() {
        if(renderer != null) {
            renderer.setSurfaceListener(new AlphaVideoRenderer.SurfaceListener() {
                @Override
                public void onSurfaceReady(Surface surface) {
                    // surfaceReady is set before the source check, so if no URL has been given yet
                    // the later setPlayUrl does the prepare.
                    surfaceReady = true;
                    mediaPlayer.setSurface(surface);
                    surface.release();
                    if(sourceSet){
                        try {
                            mediaPlayer.prepareAsync();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        mPlayerState = IMVMediaPlayer.GeneralPlayerState.STATE_COMPLETED;
        if(completionListener != null){
            completionListener.onCompletion(iMediaPlayer);
        }
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        return false;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, long l, long l1, long l2, Object o) {
        // 3: first video frame rendered
        if(l == 3){
            // The frame-data listener is attached only after the first frame, and the 100 ms fade
            // brings alpha from 0 to 1.
            renderer.setVideoDataListener(this);
            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(textureView, "alpha", 0f,1f);
            fadeIn.setDuration(100l);
            fadeIn.start();
        }
        return false;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // Marks the player as prepared but idle while it waits for start.
        mPlayerState = IMVMediaPlayer.GeneralPlayerState.STATE_PREPARING;
        prepared = true;
        if(startRequested){
            handler.postDelayed(renderTick,0);
            mediaPlayer.start();
            mPlayerState = IMVMediaPlayer.GeneralPlayerState.STATE_PLAYING;
        }

    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int i, int i1, int i2, int i3) {
        // i and i1 are the video width and height, and i2 and i3 the sample aspect numerator and
        // denominator. A ratio above 0.6 picks mode 0, otherwise mode 1: 720x1280 gives 0.5625 and
        // mode 1, 1080x1080 gives 1.0 and mode 0.
        if (i > 0 && i1 > 0) {
            textureView.setVideoSize(i, i1);
            if (i2 > 0 && i3 > 0)
                textureView.setVideoSampleAspectRatio(i2, i3);
            if((float)i/i1 > 0.6f){
                textureView.setAspectRatio(0);
            }else{
                textureView.setAspectRatio(1);
            }
            // These hold the view's current laid-out size, not the video size, because onTouch
            // samples the bitmap in view coordinates. The layout just requested may not have
            // happened yet.
            videoWidth = textureView.getWidth();
            videoHeight = textureView.getHeight();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void release(){
        if(mediaPlayer != null){
            mediaPlayer.release();
        }
        handler.removeCallbacks(renderTick);
    }
    /**
     * Both are in pixels and stay 0 until the first valid size callback; onTouch ignores every
     * touch while either is 0.
     */
    private int videoWidth;
    private int videoHeight;
    // Only consumes the touch when it lands on a non-transparent pixel
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false lets the event reach views underneath. Under standard touch dispatch,
        // ACTION_UP reaches this listener only if its ACTION_DOWN was consumed, so a tap counts
        // only when the press started on a drawn pixel.
        boolean ret = false;
            if(videoHeight > 0 && videoWidth > 0) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Bitmap bitmap = textureView.getBitmap(videoWidth, videoHeight);
                    int pixelColor = 0;
                    if(bitmap != null) {
                        // A touch on or outside an edge leaves pixelColor at 0 and is not
                        // consumed; only an all-zero ARGB value counts as empty.
                        if (event.getX() > 0 && event.getX() < videoWidth && event.getY() > 0 && event.getY() < videoHeight) {
                            pixelColor = bitmap.getPixel((int) event.getX(), (int) event.getY());
                        }
                        ret = pixelColor != 0;
                    }
                } else if(event.getAction() == MotionEvent.ACTION_UP){
                    if(itemClickListener != null){
                        itemClickListener.onVideoTapped();
                    }
                }
        }
        return ret;
    }

    /**
     * The buffer is not copied here; the assignment is posted to the main handler so videoFrame is
     * written on the UI thread.
     */
    public void onVideoData(final IntBuffer pixelBuffer){
        handler.post(new Runnable() {
            @Override
            public void run() {
                AlphaMovieVideoView.this.videoFrame = pixelBuffer;
            }
        });
    }

    /**
     * Returns the view size captured in onVideoSizeChanged, not the decoded video dimensions.
     */
    public int getViewWidth(){
        return videoWidth;
    }

    public int getViewHeight(){
        return videoHeight;
    }
}
