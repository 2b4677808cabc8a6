/*
 * Poster overlay shown over a video before and between plays, made of an image layer, a centre
 * play button and a buffering spinner inflated from one layout. Three load paths (remote frame,
 * cached frame, local path) deliver decoded bitmaps to showBitmap, which posts the scale type and
 * image change through the view's handler. The placeholder path instead hands posterView straight
 * to the image loader. setConfig sets two flags that start, show and the play-button click read to
 * decide whether the button and spinner may appear.
 */
package com.alipay.mobile.beehive.video.h5;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alipay.mobile.antui.basic.AUProgressBar;
import com.alipay.mobile.beehive.utils.LogUtils;
import com.alipay.mobile.beehive.video.base.UIConfig;
import com.alipay.mobile.beehive.video.utils.BeeImageLoader;
import com.alipay.mobile.beevideo.R;

public class PlayerPosterView extends RelativeLayout {
    ImageView posterView;

    ImageView playButton;

    AUProgressBar bufferingBar;


    private Context context;
    /**
     * One loader with a fixed business name, shared by every load method of this view.
     */
    private BeeImageLoader imageLoader = new BeeImageLoader("beehive");

    /**
     * A Handler built with no arguments binds to the Looper of the thread that constructs this
     * view, so everything posted in showBitmap runs on that thread.
     */
    private Handler handler = new Handler();


    /**
     * Starts true and only setConfig changes it; show reads it before making the play button
     * visible.
     */
    private boolean centerPlayEnabled = true;// 是否显示中心播放按钮

    /**
     * Whether display buffering view
     */
    boolean bufferingEnabled = true;


    public PlayerPosterView(Context context) {
        super(context);
        initView(context);
    }

    public PlayerPosterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PlayerPosterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor ends here. Inflating with this view as root attaches the layout's children
     * directly to this RelativeLayout, and the three lookups cache those children, which the other
     * methods use without null checks.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_player_poster, this);
        posterView = (ImageView)this.findViewById(R.id.iv_cover_poster);
        playButton = (ImageView)this.findViewById(R.id.iv_cover_play);
        bufferingBar = (AUProgressBar) this.findViewById(R.id.pb_buffering);
    }


    /**
     * thumb goes straight to loadFrame. On success the bitmap passes through showBitmap with
     * posterSize; on error the failure is only logged and the poster keeps its current image.
     */
    public void loadFrameFromUrl(String thumb, final String posterSize) {
        LogUtils.debug("PlayerPosterView", "loadFrameFromUrl, url=" + thumb + ", posterSize=" + posterSize);

        imageLoader.loadFrame(thumb, new BeeImageLoader.ILoadListener() {
            @Override
            public final void onSuccess(String url, Bitmap bitmap) {
                LogUtils.debug("PlayerPosterView", "loadFrameFromVideo, onSuccess, url=" + url);
                showBitmap(bitmap, posterSize);
            }

            @Override
            public final void onError(int code, Exception e) {
                LogUtils.error("PlayerPosterView", "loadFrameFromVideo, code=" + code + ", e=" + e);
            }
        });
    }

    public void loadFrameFromVideo(final String src, final String thumb, final boolean loadCache, final boolean placeHolder,
                                   final String posterSize) {
        LogUtils.debug("PlayerPosterView", "loadFrameFromVideo, path=" + src);
        // loadCache is checked before placeHolder, so when both are true the cached load runs and
        // the placeholder branch is skipped.
        if (loadCache) {
            imageLoader.loadBitmap(src, thumb, new BeeImageLoader.ILoadListener() {
                @Override
                public final void onSuccess(String url, Bitmap bitmap) {
                    LogUtils.debug("PlayerPosterView", "loadFrameFromVideo, onSuccess, url=" + url);
                    showBitmap(bitmap, posterSize);
                }

                @Override
                public final void onError(int code, Exception e) {
                    LogUtils.error("PlayerPosterView", "loadFrameFromVideo, code=" + code + ", e=" + e);
                }
            });
        } else if(placeHolder) {
            // Use only the part of the path after '|'
            String realPath = src;
            // Cuts at the first '|', so "a|b|c" becomes "b|c"; an empty path or one without '|' is
            // used unchanged.
            if (!TextUtils.isEmpty(realPath) && realPath.contains("|")) {
                realPath = realPath.substring(realPath.indexOf("|") + 1);
            }
            // The listener is null, so this result never reaches showBitmap and posterSize has no
            // effect on this branch.
            imageLoader.loadPlaceHolderOnLayout(posterView, realPath, null);
        }else {
            imageLoader.loadBitmapFromPath(src, new BeeImageLoader.ILoadListener() {
                @Override
                public final void onSuccess(String url, Bitmap bitmap) {
                    LogUtils.debug("PlayerPosterView", "loadFrameFromVideo, onSuccess, url=" + url);
                    showBitmap(bitmap, posterSize);
                }

                @Override
                public final void onError(int code, Exception e) {
                    LogUtils.error("PlayerPosterView", "loadFrameFromVideo, code=" + code + ", e=" + e);
                }
            });
        }
    }

    /**
     * Set UI config
     */
    public void setConfig(UIConfig config) {
        // A null config keeps the current flags, but the hiding steps below still run against
        // them.
        if(config != null) {
            this.centerPlayEnabled = config.needCenterPlayBtn;
            this.bufferingEnabled = config.needBufferingView;
        }

        // setConfig only ever hides; nothing here sets VISIBLE, and show later restores the button
        // only while centerPlayEnabled is true.
        if(!centerPlayEnabled) {
            playButton.setVisibility(GONE);
        }

        if(!bufferingEnabled) {
            bufferingBar.setVisibility(GONE);
        }
    }


    final void showBitmap(final Bitmap bitmap, final String posterSize) {
        // A null or recycled bitmap is dropped without posting anything, leaving the previous
        // poster in place.
        if (bitmap != null && !bitmap.isRecycled()) {
            LogUtils.debug("PlayerPosterView", "showBitmap, bitmap size=" + bitmap.getWidth() + "x" + bitmap.getHeight());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The scale type is only adjusted on API level 16 and above; older devices
                    // keep the scale type set by the layout.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // Set scale type directly
                        if (!TextUtils.isEmpty(posterSize)) {
                            // "auto" in any case gives FIT_CENTER, which keeps the aspect ratio;
                            // any other non-empty value, such as "fill", gives FIT_XY, which
                            // stretches to the view's bounds.
                            ImageView.ScaleType scaleType = "auto".equalsIgnoreCase(posterSize) ? ImageView.ScaleType.FIT_CENTER :
                                    ImageView.ScaleType.FIT_XY;
                            posterView.setScaleType(scaleType);
                        }
                    }

                    posterView.setImageBitmap(bitmap);
                }
            });
        }
    }


    /**
     * Hide start play view
     */
    public void start(){
        // The spinner appears only when enabled, but the play button is hidden regardless of
        // centerPlayEnabled.
        if (bufferingEnabled) {
            bufferingBar.setVisibility(VISIBLE);
        }
        playButton.setVisibility(GONE);
    }

    /**
     * Hide play view entirely
     */
    public void hide(){
        setVisibility(GONE);
    }

    /**
     * Show play view entirely, including play button
     * Hide bufering view usually
     */
    public void show(){
        // The spinner is always hidden here, whatever bufferingEnabled holds.
        bufferingBar.setVisibility(GONE);
        if (centerPlayEnabled) {
            playButton.setVisibility(VISIBLE);
        }
        setVisibility(VISIBLE);
    }

    @Override
    public void setOnClickListener(final OnClickListener listener) {
        // The listener is attached to the play button, not to this view, so taps elsewhere on the
        // poster do not reach it.
        if (playButton != null) {
            playButton.setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // The same view changes as start(), made before the caller's listener runs so
                    // the poster already shows the pending play.
                    if (bufferingEnabled) {
                        bufferingBar.setVisibility(VISIBLE);
                    }
                    playButton.setVisibility(GONE);
                    listener.onClick(v);
                }
            });
        }
    }
}
