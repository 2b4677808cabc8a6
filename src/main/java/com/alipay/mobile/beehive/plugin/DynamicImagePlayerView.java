package com.alipay.mobile.beehive.plugin;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APGifLoadRequest;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.BaseOptions;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.drawable.APMGifDrawable;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.APGifController;
import com.alipay.mobile.beehive.photo.util.CommonUtils;
import com.alipay.mobile.beehive.photo.util.PhotoLogger;
import com.alipay.mobile.beehive.util.MicroServiceUtil;

/**
 * Dynamic Image Player View.<br/>
 */
public class DynamicImagePlayerView extends ImageView implements IDynamicImagePlayer {
    /**
     * Tag
     */
    private static final String TAG = "BeeDynamicImage";
    /**
     * Empty path.
     */
    private static final String EMPTY_PATH = "";
    /**
     * Multimedia image service.
     */
    MultimediaImageService mImageService;
    /**
     * Biz Name.
     */
    String mBizName = "BDI_NONE_APP_ID";
    /**
     * Holder Path.
     */
    private String mHolderPath;
    /**
     * GIF Path[Main body]
     */
    String mGifPath;
    /**
     * Failed Path.
     */
    String mFailedPath;
    /**
     * Loop mode.<br/>
     */
    private boolean mIsLoop = true;

    /**
     * Instantiates a new Dynamic Image Player View.
     *
     * @param context      the context
     * @param attrs        the attrs
     * @param defStyleAttr the default style attribute
     */
    public DynamicImagePlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // All constructors end here. FIT_XY is the starting scale, the same one the H5 view uses
        // for scaleToFill and for an unknown mode.
        super(context, attrs, defStyleAttr);
        mImageService = MicroServiceUtil.getMicroService(MultimediaImageService.class);
        setScaleType(ScaleType.FIT_XY);
    }

    /**
     * Instantiates a new Dynamic Image Player View.
     *
     * @param context the context
     */
    public DynamicImagePlayerView(Context context) {
        this(context, null);
    }

    /**
     * Instantiates a new Dynamic Image Player View.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public DynamicImagePlayerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Set LOOP mode.
     *
     * @param loop loop or not.
     */
    public void setLoop(boolean loop) {
        // Read only when a GIF request is built in doLoadGif. A change applies to the next load,
        // not to a GIF already playing.
        mIsLoop = loop;
    }

    /**
     * Set Biz Name.<br/>
     *
     * @param bizName biz name used for image loading.
     */
    void setBizName(String bizName) {
        // Passed with every load request. It stays BDI_NONE_APP_ID when never set.
        this.mBizName = bizName;
    }

    /**
     * Listener that sense the loading state of GIF.
     */
    LoadStateListener mLoadStateListener;

    void setDynamicImageLoadListener(LoadStateListener listener) {
        mLoadStateListener = listener;
    }

    /**
     * Load dynamic image(from paths,null allowed.).<br/>
     *
     * @param holderPath PlaceHolder path. e.g. Thumbnail path,default image,etc.
     * @param gifPath    Gif image path.
     * @param errorPath  Error path to show.
     * @param extraInfo  Extra info, only logged.
     */
    @Override
    public void loadDynamicImage(String holderPath, final String gifPath, String errorPath,
                                 Bundle extraInfo) {
        // Resets the view, then stores all three paths before any load starts. Posted steps
        // compare against mGifPath, so a newer call makes callbacks from an older one drop out.
        logWithPath(String
                .format("loadDynamicImage### holderPath = %s,gifPath = %s,failedPath = %s,extra = %s",
                        holderPath, gifPath, errorPath, extraInfo));
        cleanInner();
        mHolderPath = holderPath;
        mGifPath = gifPath;
        mFailedPath = errorPath;
        // The GIF load waits for the holder, but success and error both go on to the GIF. A broken
        // placeholder never blocks the main image.
        if (!TextUtils.isEmpty(holderPath)) {
            APImageLoadRequest holderLoadRequest = new APImageLoadRequest();
            holderLoadRequest.callback = new APImageDownLoadCallback() {
                @Override
                public void onProcess(String s, int i) {

                }

                @Override
                public void onSucc(APImageDownloadRsp arg0) {
                    logWithPath("onHolderPic load success.");
                    // Load gif
                    postDownloadGif(gifPath, "On holder load success.");
                }

                @Override
                public void onError(APImageDownloadRsp arg0, Exception e) {
                    logWithPath("onHolderPic load error = " + (arg0 == null ? "Error unknown" : arg0
                            .getRetmsg()));
                    // Load gif
                    postDownloadGif(gifPath, "On holder load failed.");
                }
            };
            holderLoadRequest.path = mHolderPath;
            // The holder is drawn into this view, so a later getDrawable() hands it to the GIF
            // request as its default drawable.
            holderLoadRequest.imageView = this;

            mImageService.loadImage(holderLoadRequest, mBizName);
        } else {
            logWithPath("No holder pic ,load gif directly.");
            // Load gif
            postDownloadGif(mGifPath, "On no holder.");
        }
    }

    /**
     * Runs on the UI thread and only if mGifPath still equals path, so a holder callback arriving
     * after another loadDynamicImage call does nothing. getDrawable() is read at run time and
     * passes whatever the view shows then.
     */
    final void postDownloadGif(final String path, final String caller) {
        post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.equals(mGifPath, path)) {
                    doLoadGif(path, getDrawable(), caller);
                }
            }
        });
    }

    /**
     * Called before new paths are stored and on release. The current drawable is dropped first so
     * nothing from the previous image stays visible.
     */
    private void cleanInner() {
        //Clear source drawable
        setImageDrawable(null);
        //Clear cache
        mImageService.loadImage(EMPTY_PATH, this, null);
    }

    /**
     * Pause.
     */
    @Override
    public void pause() {
        logWithPath("pause####");
        // Animation calls act only on a loaded GIF drawable. While only the holder shows, or
        // before the GIF arrives, they are logged and ignored.
        Drawable d = getDrawable();
        if (d instanceof APMGifDrawable) {
            ((APMGifDrawable) d).pauseAnimation();
        } else {
            logWithPath("No gif drawable when pause called.");
        }
    }

    /**
     * Play.
     */
    @Override
    public void play() {
        logWithPath("play####");
        Drawable d = getDrawable();
        if (d instanceof APMGifDrawable) {
            ((APMGifDrawable) d).startAnimation();
        } else {
            logWithPath("No gif drawable when play called");
        }
    }

    /**
     * Resume.
     */
    @Override
    public void resume() {
        logWithPath("resume####");
        // Same as play(); no separate resume state is kept.
        play();
    }

    /**
     * Stop.
     */
    @Override
    public void stop() {
        logWithPath("stop####");
        Drawable d = getDrawable();
        if (d instanceof APMGifDrawable) {
            ((APMGifDrawable) d).stopAnimation();
        } else {
            logWithPath("No gif drawable when stop called");
        }
    }

    /**
     * Release.
     */
    @Override
    public void release() {
        // Only the image is cleared. The listener and loop flag are kept, so the view can load
        // again.
        cleanInner();
    }

    /**
     * Do load gif.
     *
     * @param imagePath the image path
     * @param holder    the holder
     * @param caller    the caller
     */
    final void doLoadGif(String imagePath, Drawable holder, String caller) {
        CommonUtils.GifDebugger("doLoadGif : ### caller = " + caller);
        GifLoadRequest request = new GifLoadRequest(imagePath);
        // -1 loops without end; 1 plays once.
        request.setLoopCount(mIsLoop ? -1 : 1);
        BaseOptions options = new BaseOptions();
        // Auto start is turned off, so the animation is expected to start through play() or
        // resume().
        options.ignoreGifAutoStart = true;
        options.showAnimationThumb = true;
        request.baseOptions = options;
        request.path = imagePath;
        request.defaultDrawable = holder;
        request.imageView = this;
        request.shareGifMemCache = false;
        request.detectedGif = true;

        mImageService.loadGifImage(request, mBizName);
    }

    /**
     * Log with FULL path.
     *
     * @param msg the msg
     */
    final void logWithPath(String msg) {
        // Logs the current mGifPath. It may differ from the path of the request that produced the
        // message.
        PhotoLogger.debug(TAG, msg + " @path = " + mGifPath);
    }

    /**
     * The interface Loading success/failure listener.
     */
    public interface LoadStateListener {
        /**
         * On Gif drawable loaded.<br/>
         *
         * @param gifPath Gif path.
         */
        void onGifLoaded(String gifPath);

        /**
         * On Gif loading failed, errMsg& errCode are provided.<br/>
         *
         * @param gifPath  Gif path.
         * @param errMsg   Error message.
         * @param errCode  Error code.
         * @param extraMax Extra information.
         */
        void onDynamicImageLoadFailed(String gifPath, String errMsg, int errCode, Bundle extraMax);
    }

    /**
     * Inner class for Image load to hold GIF source path,and
     * callbacks executed on Main[UI] Thread.
     */
    class GifLoadRequest extends APGifLoadRequest implements APImageDownLoadCallback,
            APGifController {
        /**
         * Retained source path field.
         */
        String gifPath;

        /**
         * Instantiates a new Gif load request.
         *
         * @param gifPath the gif path
         */
        public GifLoadRequest(String gifPath) {
            // The request is its own controller and callback. It keeps the path it was made for so
            // each callback can check whether the view still targets it.
            this.gifPath = gifPath;
            gifController = this;
            callback = this;
        }

        @Override
        public void onProcess(String s, int i) {
            //Do nothing.
        }

        /**
         * Callback on the default APGifController.<br/>
         *
         * @param drawable the loaded gif drawable
         * @param bundle   bundle
         */
        @Override
        public void onGifDrawable(final APMGifDrawable drawable, Bundle bundle) {
            // Switch to the UI thread before touching the view. The drawable is set and the
            // listener told only if mGifPath is unchanged; a stale result is logged and dropped.
            post(new Runnable() {
                @Override
                public void run() {
                    logWithPath("onGifDrawable###");
                    if (TextUtils.equals(mGifPath, gifPath)) {
                        setImageDrawable(drawable);
                        if (mLoadStateListener != null) {
                            mLoadStateListener.onGifLoaded(gifPath);
                        }
                    } else {
                        logWithPath(gifPath + "->load success, but target changed.");
                    }
                }
            });
        }

        /**
         * Callback on the default {@link APImageDownLoadCallback#onSucc}<br/>
         *
         * @param arg0 arg0
         */
        @Override
        public void onSucc(APImageDownloadRsp arg0) {
            logWithPath("onSuccess###");
        }

        /**
         * Callback on the default {@link APImageDownLoadCallback#onError}
         * If onError,display onError image path.<br/>
         *
         * @param rsp  rsp
         * @param arg1 arg1
         */
        @Override
        public void onError(final APImageDownloadRsp rsp, Exception arg1) {
            logWithPath("onError### @" + mGifPath + ",rsp =" + rsp);
            post(new Runnable() {
                @Override
                public void run() {
                    if (mLoadStateListener != null) {
                        // Defaults for a null response or a missing originalRetMsg are errMsg
                        // "unknown" and errCode -1. Otherwise the code is the ordinal of the
                        // return code, so it follows that enum's order.
                        String errMsg = "unknown";
                        int errCode = -1;
                        if (rsp != null) {
                            if (rsp.originalRetMsg != null) {
                                errMsg = rsp.originalRetMsg.getMsg();
                                errCode = rsp.originalRetMsg.getCode().ordinal();
                            }
                        }
                        // The listener hears every failure, even one for a path the view no longer
                        // targets.
                        mLoadStateListener.onDynamicImageLoadFailed(gifPath, errMsg, errCode, null);
                    }

                    //Load failed image when nothing is shown and the target is unchanged.
                    if (getDrawable() == null && TextUtils.equals(mGifPath, gifPath)) {
                        logWithPath("Load failed pic.");
                        APImageLoadRequest failedImageLoadRequest = new APImageLoadRequest();
                        failedImageLoadRequest.path = mFailedPath;
                        failedImageLoadRequest.imageView = DynamicImagePlayerView.this;
                        mImageService.loadImage(failedImageLoadRequest, mBizName);
                    }
                }
            });
        }
    }
}
