/*
 * A TextureView that sizes itself from the video dimensions through MeasureHelper and hands a
 * Surface built on its SurfaceTexture to a player listener. The texture listener picks one of two
 * strategies by the config flag beevideo_use_new_texture_method (default "true"): keep the first
 * SurfaceTexture and reattach it whenever the system supplies another, or wrap each new texture in
 * a new Surface and release the previous pair. Release goes through realRelease, triggered by
 * either releaseSurface or detaching from the window depending on the API level, and may be
 * deferred on a main-thread handler by a configured delay.
 */
package com.alipay.mobile.beehive.video.base.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.alipay.mobile.beehive.urltransform.ConfigUtils;
import com.alipay.mobile.beehive.utils.LogUtils;

public class YoukuTextureView extends TextureView {
    /**
     * Includes the instance hash code so log lines from several views can be told apart.
     */
    final String TAG = "[YoukuContainerView]YoukuTextureView[" + hashCode() + "]";

    private MeasureHelper mMeasureHelper = new MeasureHelper();
    /**
     * Receives the Surface built on this view's texture; it may be set before or after the texture
     * becomes available.
     */
    YoukuContainerView.IYKSurfaceListener mPlayer;

    /**
     * The texture and Surface currently handed to the player; internalRelease releases both and
     * resets them to null.
     */
    SurfaceTexture mSurfaceTexture = null;
    // Youku player's surface
    Surface mPlayerSurface;

    /**
     * When true, the available callback does not hand the Surface to the player; the size-changed
     * callback does not check this flag.
     */
    boolean isUsingExternalSurface;

    public YoukuTextureView(Context context) {
        super(context);
        setSurfaceTextureListener(mSurfaceListener);
    }

    public YoukuTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(mSurfaceListener);
    }

    public YoukuTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(mSurfaceListener);
    }

    public void setRendMode(String rendMode) {
        mMeasureHelper.setRendMode(rendMode);
    }

    public void setPlayerView(YoukuContainerView.IYKSurfaceListener player) {
        LogUtils.info(TAG, "setPlayerView, player=" + player);
        mPlayer = player;
        // If the texture already exists, the system callback has already fired, so it is replayed
        // here to give the new player the surface.
        if (this.isAvailable()) {
            LogUtils.info(TAG, "setPlayerView, is already available, call onSurfaceTextureAvailable myself");
            mSurfaceListener.onSurfaceTextureAvailable(this.getSurfaceTexture(), this.getWidth(), this.getHeight());
        } else {
            setSurfaceTextureListener(mSurfaceListener);
        }
    }

    // this method called when get and set video resolution
    public void setVideoSize(int videoWidth, int videoHeight) {
        mMeasureHelper.setVideoSize(videoWidth, videoHeight);

        // Triggers onMeasure so MeasureHelper recomputes the size from the new video dimensions.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LogUtils.e(TAG, "onMeasure, size=" + View.MeasureSpec.getSize(widthMeasureSpec) + "x" + View.MeasureSpec.getSize(heightMeasureSpec));

        mMeasureHelper.doMeasure(widthMeasureSpec, heightMeasureSpec);
        // Before a positive video size is set, this applies whatever MeasureHelper last stored,
        // initially 0x0.
        setMeasuredDimension(mMeasureHelper.getMeasuredWidth(), mMeasureHelper.getMeasuredHeight());
    }

    private SurfaceTextureListener mSurfaceListener = new SurfaceTextureListener() {
        private final YoukuTextureView view = YoukuTextureView.this;

        @Override
        public void onSurfaceTextureAvailable(final SurfaceTexture surface, int width, int height) {
            LogUtils.e(view.TAG, "onSurfaceTextureAvailable, surfaceTexture=" + surface + ", dimension=" + width + "x" + height);

            // The new method keeps the first SurfaceTexture for the life of this view; when the
            // system supplies a different one later, setSurfaceTexture puts the kept one back so
            // the player's existing Surface stays valid and is not re-sent. If the same texture
            // comes back, the existing Surface is re-sent with the new size.
            if ("true".equals(ConfigUtils.getConfigWithDefaultValue("beevideo_use_new_texture_method", "true"))) {
                LogUtils.info(view.TAG, "onSurfaceTextureAvailable, use new method, mSurfaceTexture=" + mSurfaceTexture);
                if (mSurfaceTexture != null && mSurfaceTexture != surface) {
                    YoukuTextureView.this.setSurfaceTexture(mSurfaceTexture);
                } else if (mSurfaceTexture != null && mPlayer != null && !isUsingExternalSurface) {
                    mPlayer.setPlayerSurface(mPlayerSurface, width, height);
                }
                if (mSurfaceTexture == null) {
                    // 只有在第一次onSurfaceTextureAvailable的时候,mSurfaceTexture会为空
                    mSurfaceTexture = surface;
                    // mSurfaceTexture is also null again after internalRelease, so the next
                    // callback starts over here.
                    mPlayerSurface = new Surface(surface);

                    if (mPlayer != null) {
                        if (!isUsingExternalSurface) {
                            mPlayer.setPlayerSurface(mPlayerSurface, width, height);
                        } else {
                            LogUtils.info(view.TAG, "Using external surface, ignore onSurfaceTextureAvailable callback");
                        }
                    }
                }
            } else {
                LogUtils.info(view.TAG, "onSurfaceTextureAvailable, use old method");

                // The old method wraps each new texture in a new Surface and gives it to the
                // player before the previous pair is released, so the player switches first. The
                // fields are assigned after releaseSurface so it frees the previous pair, not the
                // new one, and it frees anything only when the API level reaches the configured
                // minimum.
                Surface temp = new Surface(surface);
                if (mPlayer != null) {
                    if (!isUsingExternalSurface) {
                        mPlayer.setPlayerSurface(temp, width, height);
                    } else {
                        LogUtils.info(view.TAG, "Using external surface, ignore onSurfaceTextureAvailable callback");
                    }
                }

                // release old first
                releaseSurface();
                mSurfaceTexture = surface;
                mPlayerSurface = temp;
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            LogUtils.e(view.TAG, "onSurfaceTextureSizeChanged, surfaceTexture=" + surface + ", dimension=" + width + "x" + height);

            // 最开始的onSurfaceTextureAvailable里面会将surface和当前的this.SurfaceTexture绑定
            // 所以这里SurfaceTexture发生变化的时候就不需要再次setPlayerSurface了。
            if (mPlayer != null) {
                // Only MFLivePlayerView players are re-sent the surface with the new size.
                if (mPlayer instanceof MFLivePlayerView) {
                    mPlayer.setPlayerSurface(mPlayerSurface, width, height);
                }
            }
        }

        @Override
        public boolean onSurfaceTextureDestroyed(final SurfaceTexture surface) {
            LogUtils.e(view.TAG, "onSurfaceTextureDestroyed, surfaceTexture=" + surface);
            // Under the new method nothing is released here, which keeps the texture for later
            // reattachment.
            if ("true".equals(ConfigUtils.getConfigWithDefaultValue("beevideo_use_new_texture_method", "true"))) {
                LogUtils.info(view.TAG, "onSurfaceTextureDestroyed, use new method");
            } else {
                LogUtils.info(view.TAG, "onSurfaceTextureDestroyed, use old method");

                // 延迟release
                String levelStr = ConfigUtils.getConfigWithDefaultValue("beevideo_delay_release_level", "28");

                String myApiLevel = String.valueOf(Build.VERSION.SDK_INT);
                // The API level is matched as a substring of the configured string, so with the
                // default "28" only API 28 schedules a release of the destroyed texture 500 ms
                // later; other levels release nothing here.
                if (!TextUtils.isEmpty(levelStr) && !TextUtils.isEmpty(myApiLevel) && levelStr.contains(myApiLevel)) {
                    YoukuTextureView.this.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if (surface != null) {
                                try {
                                    LogUtils.info(view.TAG, "onSurfaceTextureDestroyed, delayed task, do release surface=" + surface);
                                    surface.release();
                                } catch (Throwable e) {
                                    LogUtils.d(view.TAG, "onSurfaceTextureDestroyed, delayed task, do release Exception occurs!!!");
                                    LogUtils.exception(view.TAG, e);
                                }
                            }
                        }
                    }, 500);
                }
            }
            // Returning false tells TextureView not to release the SurfaceTexture itself, leaving
            // its release to this class.
            return false;
        }

        private int frameCount = 0;

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            // Logs only every tenth frame to keep per-frame logging light.
            frameCount++;
            if (frameCount % 10 == 0) {
                LogUtils.info(view.TAG, "onSurfaceTextureUpdated, surface=" + surface);
            }
        }
    };

    /**
     * Shares its API-level threshold key with onDetachedFromWindow but uses the opposite
     * comparison, so on a given device only one of the two calls realRelease; with the default 21,
     * API 21 and above release here. A value that does not parse throws, is caught and logged, and
     * nothing is released.
     */
    public synchronized void releaseSurface() {
        try {
            String minApiLevelStr = ConfigUtils.getConfigWithDefaultValue("beevideo_delay_release_on_detached_api_level", "21");
            int minApiLevel = Integer.valueOf(minApiLevelStr);
            LogUtils.info(TAG, "releaseSurface called, minApiLevel=" + minApiLevel);
            if (Build.VERSION.SDK_INT >= minApiLevel) {
                LogUtils.info(TAG, "releaseSurface，"
                        + " call realRelease");
                realRelease();
            }
        } catch (Throwable e) {
            LogUtils.exception(TAG, e);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtils.d(TAG, "onAttachedToWindow");
    }

    @Override
    protected void onDetachedFromWindow() {
        LogUtils.d(TAG, "onDetachedFromWindow");
        super.onDetachedFromWindow();
        try {
            String minApiLevelStr = ConfigUtils.getConfigWithDefaultValue("beevideo_delay_release_on_detached_api_level", "21");
            int minApiLevel = Integer.valueOf(minApiLevelStr);
            LogUtils.info(TAG, "onDetachedFromWindow called, minApiLevel=" + minApiLevel);
            // Below the threshold, detaching from the window is what triggers the release.
            if (Build.VERSION.SDK_INT < minApiLevel) {
                LogUtils.info(TAG, "onDetachedFromWindow，" 
                        + " call realRelease");
                realRelease();
            }
        } catch (Throwable e) {
            LogUtils.exception(TAG, e);
        }

    }

    /**
     * Bound to the main looper, so delayed releases run on the UI thread whatever thread called
     * realRelease.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private void realRelease() {
        // 延迟surface release
        int releaseTime = 0;
        try {
            // A missing or unparsable delay leaves 0, meaning immediate release.
            String delayStr = ConfigUtils.getConfigWithDefaultValue("beevideo_delay_release_surfacetexture_time", "0");
            if (!TextUtils.isEmpty(delayStr)) {
                releaseTime = Integer.valueOf(delayStr);
            }
        } catch (Throwable e) {
        }

        LogUtils.info(TAG, "realRelease, delayTime=" + releaseTime);

        if(releaseTime > 0){
            // The current pair is captured so the delayed task can tell whether new objects were
            // stored meanwhile.
            final Surface oldSurface = mPlayerSurface;
            final SurfaceTexture oldTexture = mSurfaceTexture;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If nothing changed, the normal release also clears the fields; otherwise
                    // only captured objects that have since been replaced are released, leaving
                    // the newer ones in use.
                    if (mPlayerSurface == oldSurface && mSurfaceTexture == oldTexture) {
                        internalRelease();
                    } else {
                        if (oldSurface != null && oldSurface != mPlayerSurface) {
                            oldSurface.release();
                        }
                        if (oldTexture != null && oldTexture != mSurfaceTexture) {
                            oldTexture.release();
                        }
                    }
                }
            }, releaseTime);
        }else{
            internalRelease();
        }
    }

    public void setUsingExternalSurface(boolean b) {
        isUsingExternalSurface = b;
    }

    /**
     * The Surface is released before the SurfaceTexture it wraps; nulling both makes a repeated
     * call a logged no-op.
     */
    final void internalRelease(){
        if (mPlayerSurface != null) {
            LogUtils.info(TAG, "realRelease called, call Surface.release()" + ", mPlayerSurface=" + mPlayerSurface);
            mPlayerSurface.release();
            mPlayerSurface = null;
        } else {
            LogUtils.info(TAG, "realRelease called, mPlayerSurface is null!!");
        }

        if (mSurfaceTexture != null) {
            LogUtils.info(TAG, "realRelease called, call SurfaceTexture.release(), mSurfaceTexture=" + mSurfaceTexture);
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        } else {
            LogUtils.info(TAG, "realRelease called, mSurfaceTexture is null!!");
        }
    }
}
