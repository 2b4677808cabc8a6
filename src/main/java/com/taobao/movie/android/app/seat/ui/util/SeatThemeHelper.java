/*
 * Downloads themed "sold seat" images for single and love seats, scales each to a size set by
 * screen density, and passes both lists to a listener once every image has arrived. loadImages
 * counts the URLs, resets the counters and lists, then posts one message per URL to a main-looper
 * handler. The handler resolves each URL through CDNHelper and starts a download whose result goes
 * to onImageLoaded. Each result is scaled, filed by type and counted, and the batch is reported
 * when the count reaches the total. A null bitmap or a call to cancel stops the batch, and
 * recycleBitmaps frees whatever was collected.
 */
package com.taobao.movie.android.app.seat.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;

import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.util.CDNHelper;
import com.taobao.movie.appinfo.util.LogUtil;
import com.taobao.movie.android.commonui.widget.WidgetHelper;

import java.util.ArrayList;
import java.util.List;

public class SeatThemeHelper {

    private final static String TAG = SeatThemeHelper.class.getSimpleName();

    List<Bitmap> singleSeatsSoldBitmaps;
    List<Bitmap> loveSeatsSoldBitmaps;

    int singleSeatSize;
    int loveSeatSize;

    SeatThemeImageLoadListener listener;

    int finishedImageCount = 0;
    int totalImageCount = 0;

    boolean isCancelled = false;
    Context context;

    /**
     * Handles messages on the main looper. The isCancelled check drops a request if cancel ran
     * before this message was handled.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isCancelled) {
                return;
            }
            final ThemeImageRequest request = (ThemeImageRequest) msg.obj;
            String url = CDNHelper.resolveImageUrl(context, request.url, false);

            WidgetHelper.download(url, request.width, request.height, new MovieAppInfo
                    .UrlImageViewDownloader.downloadResultListener() {

                @Override
                public void onResult(Bitmap bitmap) {
                    onImageLoaded(request, bitmap);
                }
            });
        }
    };

    /**
     * Holds one download request: the target size in pixels, the URL and the type. onImageLoaded
     * treats type 1 as a love seat and any other value as a single seat.
     */
    public class ThemeImageRequest {
        int width;
        int height;
        String url;
        // 0 = single seat image, 1 = love seat image
        int type;

        public ThemeImageRequest(int width, int height, String url, int type) {
            this.width = width;
            this.height = height;
            this.url = url;
            this.type = type;
        }

        @Override
        public String toString() {
            return "ThemeImageRequest{" +
                    "width=" + width +
                    ", height=" + height +
                    ", url='" + url + '\'' +
                    ", type=" + type +
                    '}';
        }
    }

    /**
     * Receives each download result. After a cancel, late results are ignored here, so nothing
     * more is added or reported.
     */
    final void onImageLoaded(ThemeImageRequest request, Bitmap bitmap) {
        if (isCancelled) {
            return;
        }

        LogUtil.debug(TAG, "request: " + request.toString() + " bitmap: " + bitmap);

        // One failed download ends the whole batch. The listener gets nulls, and cancel removes
        // the requests still queued so that later results are skipped.
        if (bitmap == null) {
            listener.onLoadFinished(null, null);
            cancel();
            return;
        }

        bitmap = scaleBitmap(bitmap, request.width, request.height);
        if (request.type != 1) {
            singleSeatsSoldBitmaps.add(bitmap);
        } else {
            loveSeatsSoldBitmaps.add(bitmap);
        }

        finishedImageCount++;

        // Reports only once every requested image has arrived. For example, with 2 single and 1
        // love URL, the total is 3, so the third successful result triggers the report.
        if (totalImageCount == 0 || totalImageCount == finishedImageCount) {
            listener.onLoadFinished(singleSeatsSoldBitmaps, loveSeatsSoldBitmaps);
        }
    }

    public void loadImages(final Context context, final List<String> seatSoldSingleImage, final
    List<String> seatSoldLoveImage, SeatThemeImageLoadListener listener) {
        int singleImageCount = 0;
        int loveImageCount = 0;

        if (seatSoldSingleImage != null && seatSoldSingleImage.size() > 0) {
            singleImageCount = seatSoldSingleImage.size();
        }

        if (seatSoldLoveImage != null && seatSoldLoveImage.size() > 0) {
            loveImageCount = seatSoldLoveImage.size();
        }

        // Without any URLs, or once cancelled, the listener gets nulls right away and no state is
        // touched. isCancelled is never cleared, so after cancel every later call ends here.
        if (singleImageCount + loveImageCount <= 0 || isCancelled) {
            if (listener != null) {
                listener.onLoadFinished(null, null);
            }
            return;
        }

        this.context = context;

        singleSeatSize = singleImageCount;
        loveSeatSize = loveImageCount;

        this.listener = listener;
        singleSeatsSoldBitmaps = new ArrayList<>(singleImageCount);
        loveSeatsSoldBitmaps = new ArrayList<>(loveImageCount);

        totalImageCount = singleImageCount + loveImageCount;
        finishedImageCount = 0;

        LogUtil.debug(TAG, toString());

        // Sizes are defined at 480 dpi and scale linearly. At 320 dpi, a single seat is
        // 120*320/480 = 80 px square, and a love seat is 176x80 px.
        float density = context.getResources().getDisplayMetrics().densityDpi;

        if (singleImageCount > 0) {
            int width = (int) (120 * density / 480);
            int height = (int) (120 * density / 480);
            for (int i = 0; i < singleImageCount; i++) {
                String url = seatSoldSingleImage.get(i);
                // Each URL becomes its own message with what 0, so cancel's removeMessages(0) can
                // drop requests that have not yet been handled.
                Message.obtain(handler, 0, new ThemeImageRequest(width, height, url, 0)).sendToTarget();
            }
        }
        if (loveImageCount > 0) {
            int width = (int) (264 * density / 480);
            int height = (int) (120 * density / 480);
            for (int i = 0; i < loveImageCount; i++) {
                String url = seatSoldLoveImage.get(i);
                Message.obtain(handler, 0, new ThemeImageRequest(width, height, url, 1)).sendToTarget();
            }
        }
    }

    /**
     * Sets the flag first so that the handler and onImageLoaded ignore anything already in flight.
     */
    public void cancel() {
        isCancelled = true;
        handler.removeMessages(0);
    }

    /**
     * Skips null or already recycled bitmaps, so calling this twice is harmless. The lists
     * themselves keep their entries.
     */
    public void recycleBitmaps() {
        if (singleSeatsSoldBitmaps != null) {
            for (Bitmap bmt : singleSeatsSoldBitmaps) {
                if (bmt != null && !bmt.isRecycled()) {
                    bmt.recycle();
                }
            }
        }

        if (loveSeatsSoldBitmaps != null) {
            for (Bitmap bmt : loveSeatsSoldBitmaps) {
                if (bmt != null && !bmt.isRecycled()) {
                    bmt.recycle();
                }
            }
        }
    }

    /**
     * Scales each axis on its own to hit the exact target. A 240x240 source and an 80x80 target
     * give factors of 1/3 each. If any Throwable occurs, the unscaled source is returned.
     */
    private Bitmap scaleBitmap(@NonNull Bitmap src, int dstWidth, int dstHeight) {
        try {
            int sWidth = src.getWidth();
            int sHeight = src.getHeight();
            Matrix matrix = new Matrix();
            float scaleW = (float) dstWidth / sWidth;
            float scaleH = (float) dstHeight / sHeight;
            matrix.postScale(scaleW, scaleH);
            return Bitmap.createBitmap(src, 0, 0, sWidth, sHeight, matrix, true);

        } catch (Throwable e) {
            return src;
        }
    }

    @Override
    public String toString() {
        return "SeatThemeHelper{" +
                "singleSeatsSoldBitMaps=" + singleSeatsSoldBitmaps +
                ", listener=" + listener +
                ", loveSeatsSoldBitMaps=" + loveSeatsSoldBitmaps +
                ", singleSeatSize=" + singleSeatSize +
                ", loveSeatSize=" + loveSeatSize +
                ", finishedImageCount=" + finishedImageCount +
                ", totalImageCount=" + totalImageCount +
                ", isCancelled=" + isCancelled +
                ", context=" + context +
                ", mHandler=" + handler +
                '}';
    }
}
