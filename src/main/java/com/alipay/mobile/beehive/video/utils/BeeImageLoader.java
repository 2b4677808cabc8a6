/*
 * Produces video bitmaps and placeholder images through the multimedia image service, which the
 * constructor looks up. loadBitmap first runs an asynchronous UpsUtils request on an IO executor
 * and passes its result to realLoadBitmap. realLoadBitmap queues a second IO task, and
 * loadBitmapFromPath enters at that second step directly. Both paths end in getVideoFrame: it
 * checks the image cache by key and, only on a miss, decodes a frame with MediaMetadataRetriever
 * and saves it to disk. loadFrame asks the service to load an id and captures the drawable it
 * would display. Results reach callers through ILoadListener.
 */
package com.alipay.mobile.beehive.video.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APCacheBitmapReq;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.CacheImageOptions;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.beehive.utils.LogUtils;
import com.alipay.mobile.beehive.utils.MicroServiceUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.util.HashMap;

public class BeeImageLoader  {

    /**
     * Filled by getImageService in the constructor. loadFrame and getVideoFrame read this field
     * directly, while loadPlaceHolder goes through the getter, which retries the lookup if the
     * field is still null.
     */
    protected MultimediaImageService imageService;
    private String businessId;

    /**
     * realLoadBitmap calls these from an IO executor task, so a listener that touches views must
     * switch threads itself. Codes used here: -100 for no bitmap or no scheduler, -101 for an
     * exception while decoding, -102 when realLoadBitmap finds no scheduler. loadFrame also passes
     * on the service's own result code.
     */
    public interface ILoadListener {
        void onSuccess(String path, Bitmap bmp);
        void onError(int what, Exception e);
    }

    public BeeImageLoader(String businessId) {
        this.businessId = businessId;
        getImageService();
    }

    /**
     * Works in two hops on the IO executor: the UpsUtils request runs first, and on success
     * realLoadBitmap queues the decode as a second task. A failed request forwards the UpsUtils
     * error code with a null exception.
     */
    public final void loadBitmap(final String path, final String key, final ILoadListener listener) {
        TaskScheduleService ts = MicroServiceUtil.getMicroService(TaskScheduleService.class);
        if (ts != null) {
            ts.acquireExecutor(TaskScheduleService.ScheduleType.IO).execute(new Runnable() {
                @Override
                public void run() {
                    UpsUtils.requestUpsAsync(path, key, 3, new UpsUtils.IRequestListener() {
                        @Override
                        public void onSuccess(String path, String key) {
                            realLoadBitmap(key, path, listener);
                        }

                        @Override
                        public void onError(int errorCode) {
                            if (listener != null) {
                                listener.onError(errorCode, null);
                            }
                        }
                    });
                }
            });
        } else {
            // With no scheduler nothing is queued, and -100 is reported at once on the calling
            // thread.
            listener.onError(-100, null);
        }
    }

    /**
     * Uses the path itself as the cache key, so later calls for the same file or URL find the same
     * cache entry.
     */
    public final void loadBitmapFromPath(final String path, final ILoadListener listener) {
        realLoadBitmap(path, path, listener);
    }

    /**
     * Decoding runs off the caller's thread so that a slow network read in getVideoFrame does not
     * block it. getVideoFrame returns null on any decode failure, so only an exception thrown
     * outside it, for example from the listener's own onSuccess, reaches the -101 branch.
     */
    private void realLoadBitmap(final String path, final String key, final ILoadListener listener) {
        LogUtils.debug("[VideoInfoPlugin]BeeImageLoader", "realLoadBitmapFromUrlOrLocalPath, key=" + key + ", path=" + path);
        TaskScheduleService ts = MicroServiceUtil.getMicroService(TaskScheduleService.class);
        if (ts != null) {
            ts.acquireExecutor(TaskScheduleService.ScheduleType.IO).execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        Bitmap bitmap = getVideoFrame(path, key);
                        if (bitmap != null) {
                            LogUtils.debug("[VideoInfoPlugin]BeeImageLoader", "loadBitmapFromUrlOrLocalPath, bitmap size=" + bitmap.getWidth() + "x" + bitmap.getHeight());
                            if (listener != null) {
                                listener.onSuccess(path, bitmap);
                            }
                        } else {
                            if (listener != null) {
                                listener.onError(-100, null);
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.error("[VideoInfoPlugin]BeeImageLoader", e);
                        if (listener != null) {
                            listener.onError(-101, e);
                        }
                    }
                }
            });
        } else {
            LogUtils.info("[VideoInfoPlugin]BeeImageLoader", "loadBitmapFromUrlOrLocalPath failed, ts is null!");
            if (listener != null) {
                listener.onError(-102, null);
            }
        }
    }

    /**
     * The result comes through the custom displayer, not the download callback. When the service
     * would display the image, the displayer draws the drawable into a new bitmap and hands it to
     * the listener. The download callback only logs, except onError, which forwards the service's
     * return code.
     */
    public final void loadFrame(final String id, final ILoadListener listener) {
        LogUtils.debug("[VideoInfoPlugin]BeeImageLoader", "loadFrameFromJungleId, id=" + id);

        APDisplayer displayer = new APDisplayer() {
            @Override
            public void display(View view, Drawable drawable, String s) {
                LogUtils.info("[VideoInfoPlugin]BeeImageLoader", "loadFrameFromJungleId, in display");
                try {
                    if (drawable != null) {
                        int w = drawable.getIntrinsicWidth();
                        int h = drawable.getIntrinsicHeight();
                        LogUtils.info("[VideoInfoPlugin]BeeImageLoader", "loadFrameFromJungleId, in display, dimension=" + w + "x" + h);
                        // Opaque drawables (getOpacity -1, PixelFormat.OPAQUE) get RGB_565 at 2
                        // bytes per pixel, and all others get ARGB_8888 at 4 bytes to keep alpha.
                        // For example, a 640x360 frame takes 460,800 bytes instead of 921,600.
                        Bitmap bitmap = Bitmap.createBitmap(w, h, drawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                        Canvas canvas = new Canvas(bitmap);
                        // A drawable's default bounds are empty, so it is sized to the whole
                        // bitmap before drawing.
                        drawable.setBounds(0, 0, w, h);
                        drawable.draw(canvas);
                        if (bitmap != null) {
                            LogUtils.warn("[VideoInfoPlugin]BeeImageLoader", "loadFrameFromJungleId, bitmap size=" + bitmap.getWidth() + "x" + bitmap.getHeight());
                            if (listener != null) {
                                listener.onSuccess(id, bitmap);
                            }
                        } else {
                            if (listener != null) {
                                listener.onError(-100, null);
                            }
                        }
                    } else {
                        // A null drawable is only logged, and the listener receives neither
                        // success nor error.
                        LogUtils.info("[VideoInfoPlugin]BeeImageLoader", "loadFrameFromJungleId, drawable is null!!!");
                    }
                } catch (Exception e) {
                    LogUtils.error("[VideoInfoPlugin]BeeImageLoader", e);
                    if (listener != null) {
                        listener.onError(-100, null);
                    }
                }
            }
        };

        DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder().displayer(displayer).build();

        LogUtils.debug("[VideoInfoPlugin]BeeImageLoader", "loadFrameFromJungleId, call loadCustomImage");

        imageService.loadImage(id, null, displayImageOptions, new APImageDownLoadCallback() {
            @Override
            public void onSucc(APImageDownloadRsp apImageDownloadRsp) {
                LogUtils.debug("[VideoInfoPlugin]BeeImageLoader", "loadFrameFromJungleId, loadCustomImage, onSuccess, rsp=" + apImageDownloadRsp);
            }

            @Override
            public void onProcess(String s, int i) {
                LogUtils.debug("[VideoInfoPlugin]BeeImageLoader", "loadFrameFromJungleId, loadCustomImage, onProcess, path=" + s + ", percentage=" + i);
            }

            @Override
            public void onError(APImageDownloadRsp apImageDownloadRsp, Exception e) {
                LogUtils.debug("[VideoInfoPlugin]BeeImageLoader", "loadFrameFromJungleId, loadCustomImage, onError");
                LogUtils.error("[VideoInfoPlugin]BeeImageLoader", e);

                if (listener != null) {
                    listener.onError(apImageDownloadRsp.getRetmsg().getCode().value(), e);
                }
            }
        }, "beevideo");
    }

    /**
     * A view reports zero size until layout, so the load waits for the first pre-draw pass. At
     * that point loadPlaceHolder can send the real view dimensions.
     */
    public final void loadPlaceHolderOnLayout(final ImageView view, final String path, final Drawable defaultDrawable) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            LogUtils.debug("[VideoInfoPlugin]BeeImageLoader", "loadPlaceHolder, add TreeObserver");
            final ViewTreeObserver observer = view.getViewTreeObserver();
            observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener is removed first so it fires only once. The observer is fetched
                    // again from the view because a stored ViewTreeObserver can stop being alive.
                    // Returning true lets the pending frame draw.
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    LogUtils.debug("[VideoInfoPlugin]BeeImageLoader", "loadPlaceHolder, onPreDraw, call loadPlaceHolder now");
                    loadPlaceHolder(view, path, defaultDrawable);
                    return true;
                }
            });
        } else {
            LogUtils.debug("[VideoInfoPlugin]BeeImageLoader", "loadPlaceHolder, call loadPlaceHolder directly");
            loadPlaceHolder(view, path, defaultDrawable);
        }
    }

    private Bitmap getVideoFrame(String path, String key) {
        Bitmap bitmap = null;
        // The cache lookup uses key, not path, so callers passing the same key share one cached
        // frame.
        APCacheBitmapReq cacheReq = new APCacheBitmapReq(key);
        bitmap = imageService.loadCacheBitmap(cacheReq);
        if (bitmap != null) {
            LogUtils.info("[VideoInfoPlugin]BeeImageLoader", "getVideoFrame, has cache for key=" + key);
        } else {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // remote sources go through the overload that takes request headers
                if (path.startsWith("http")) {
                    retriever.setDataSource(path, new HashMap());
                } else {
                    retriever.setDataSource(path);
                }
                // Time 0 with OPTION_PREVIOUS_SYNC picks the sync frame at or before the start,
                // that is, the stream's first key frame.
                bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);
                if (bitmap != null) {
                    LogUtils.info("[VideoInfoPlugin]BeeImageLoader", "getVideoFrame, save bitmap to cache");
                    CacheImageOptions options = new CacheImageOptions();
                    // The frame is stored under the same key that loadCacheBitmap checked above,
                    // with disk caching turned on.
                    options.setCacheInDisk(true);
                    imageService.saveImageCache(bitmap, key, options, "beevideo");
                }
            } catch (IllegalArgumentException ex) {
                // An unreadable or unreachable source makes setDataSource throw here. Like any
                // other failure, this yields a null bitmap, which realLoadBitmap reports as -100.
                LogUtils.error("[VideoInfoPlugin]BeeImageLoader", ex);
                bitmap = null;
            } catch (Exception e) {
                LogUtils.error("[VideoInfoPlugin]BeeImageLoader", e);
                bitmap = null;
            } finally {
                try {
                    // release runs on every exit from the decode. Its own errors are caught so
                    // that a failing release cannot replace the returned result.
                    retriever.release();
                } catch (Throwable t) {
                    LogUtils.error("[VideoInfoPlugin]BeeImageLoader", t);
                }
            }
        }

        return bitmap;
    }

    /**
     * Width and height are set only when the view already has a size; otherwise they keep the
     * request's defaults. The callback only logs, so this method gives the caller no success or
     * failure signal.
     */
    public final void loadPlaceHolder(ImageView imageView, String placeHolderId, Drawable defaultDrawable) {
        LogUtils.debug("[VideoInfoPlugin]BeeImageLoader", "loadPlaceHolder, placeHolderId=" + placeHolderId);

        final APImageLoadRequest request = new APImageLoadRequest();
        request.imageView = imageView;
        if (imageView != null && imageView.getWidth() > 0 && imageView.getHeight() > 0) {
            LogUtils.debug("[VideoInfoPlugin]BeeImageLoader", "loadPlaceHolder, view dimension=" + imageView.getWidth() + "x" + imageView.getHeight());
            request.width = imageView.getWidth();
            request.height = imageView.getHeight();
        }

        request.path = placeHolderId;
        request.defaultDrawable = defaultDrawable;
        request.businessId = businessId;
        request.setBizType("beehive"); //business type

        request.callback = new APImageDownLoadCallback() {
            @Override
            public void onSucc(APImageDownloadRsp apImageDownloadRsp) {
                LogUtils.debug("[VideoInfoPlugin]BeeImageLoader", "loadPlaceHolder, onSucc, rsp=" + apImageDownloadRsp);
            }

            @Override
            public void onProcess(String paramString, int paramInt) {
                LogUtils.debug("[VideoInfoPlugin]BeeImageLoader", "loadPlaceHolder, onProcess, i=" + paramInt);
            }

            @Override
            public void onError(APImageDownloadRsp apImageDownloadRsp, Exception e) {
                LogUtils.error("[VideoInfoPlugin]BeeImageLoader", "loadPlaceHolder, onError, rsp=" + apImageDownloadRsp, e);
            }
        };

        getImageService().loadImage(request, businessId);
    }

    /**
     * Looks the service up through the launcher's micro application context. It may still return
     * null, in which case the next call tries the lookup again.
     */
    private MultimediaImageService getImageService() {
        if (imageService == null) {
            imageService = (MultimediaImageService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());
        }
        return imageService;
    }

}
