/*
 * Downloads seat header icons named by a shared queue and keeps at most four in flight. Each icon
 * is masked to the shape of the sold-seat icon and stored in the bitmap map under its item key.
 * startDownloads begins four chains. Each finished, empty or failed download lowers the in-flight
 * counter, may redraw the view and calls doDownload again, so a chain ends only when the queue is
 * empty or the slots are full.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.moimage.DownloadImgListener;
import com.alibaba.pictures.moimage.IBitmapTransform;
import com.alibaba.pictures.moimage.MoImageDownloader;
import com.alibaba.pictures.moimage.MoImageLoadException;
import com.taobao.movie.seat.R;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class SeatIconDownloader2 {
    private final Context context;
    /**
     * The counter starts at 1 and doDownload starts a download only while it is at most 4. The
     * four initial calls therefore move it from 1 to 5, which allows four concurrent downloads.
     */
    private final AtomicInteger concurrentCounter = new AtomicInteger(1);
    private final Bitmap soldIcon;
    private Rect iconRect;
    private final Map<String, Bitmap> bitmapCache;
    private final SeatDataStore seatIconQueue;
    private View view;
    private int downloadNum = 0;
    /**
     * DST_IN keeps the already drawn icon only where the sold icon is opaque, weighted by its
     * alpha.
     */
    private PorterDuffXfermode xferMode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

    public SeatIconDownloader2(Context ctx, Map<String, Bitmap> bMap, SeatDataStore iIconQueue) {
        context = ctx;
        bitmapCache = bMap;
        seatIconQueue = iIconQueue;
        // The sold icon variant depends on TextViewHelper2.isDefault(), and its pixel size sets
        // the size of every produced icon.
        soldIcon = BitmapFactory.decodeResource(ctx.getResources(),
                TextViewHelper2.isDefault() ? R.drawable.seat_sold : R.drawable.seat_sold_damai);
        // The full bounds of the sold icon are the destination into which each downloaded image is
        // scaled.
        iconRect = new Rect(0, 0, soldIcon.getWidth(), soldIcon.getHeight());
    }

    public void setView(View v) {
        view = v;
    }

    public void recycle() {
    }

    /**
     * Asks the queue for the next header item and starts its download when a slot is free.
     * Completion callbacks call this again to continue the chain.
     */
    private void doDownload() {
        LogUtil.debug("SeatIconDownloader", "doDownload concurrentCounter:" + concurrentCounter.get());
        if (seatIconQueue.isEmpty()) {
            return;
        }
        // A fifth concurrent call sees the counter at 5 and returns without taking an item.
        if (concurrentCounter.get() <= 4) {
            SeatHeaderItem seatIconItem = seatIconQueue.getHeaderItem();
            LogUtil.debug("SeatIconDownloader", "headerIcon:" + seatIconItem.iconUrl);
            if (!TextUtils.isEmpty(seatIconItem.iconUrl)) {
                concurrentCounter.getAndIncrement();
                MoImageDownloader.with(context).load(seatIconItem.iconUrl)
                        .transform(new SeatIconCropTransform(seatIconItem))
                        .download(new SeatIconLoadListener(seatIconItem));
            } else {
                // An item with an empty URL takes no slot and moves straight on to the next item.
                // Each consecutive empty item adds one nested call.
                redraw();
                doDownload();
            }
        }
    }

    private void redraw() {
        // The view is invalidated when the success count is a multiple of ten (0, 10, 20…) or the
        // queue is empty. Empty or failed items before the first success therefore also redraw.
        // postInvalidate allows the call from a non-UI thread.
        if (view != null && (downloadNum % 10 == 0 || seatIconQueue.isEmpty())) {
            view.postInvalidate();
            LogUtil.debug("SeatIconDownloader", "redraw seatIconQueue:" + seatIconQueue.getQueueSize() + ",downloadNum:" + downloadNum);
        }
    }

    public void startDownloads() {
        // Four calls fill all four download slots when the queue holds enough items with URLs.
        for (int i = 0; i < 4; i++) {
            doDownload();
        }
    }

    /**
     * Center-crops the downloaded image to a square, scales it into the sold icon's bounds, and
     * masks it with the sold icon's alpha.
     */
    public class SeatIconCropTransform implements IBitmapTransform {
        public SeatIconCropTransform(SeatHeaderItem icon) {
        }

        @Override
        @Nullable
        public Bitmap transform(@Nullable Bitmap source) {
            if (source == null) {
                return null;
            }
            int w = source.getWidth();
            int h = source.getHeight();
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            Bitmap result = Bitmap.createBitmap(soldIcon.getWidth(), soldIcon.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            // A 300×200 source is cropped to left 50, right 250, top 0, bottom 200, which is the
            // middle 200×200 square.
            if (w != h) {
                Rect srcRect = new Rect();
                if (w > h) {
                    srcRect.left = (w - h) / 2;
                    srcRect.top = 0;
                    srcRect.right = srcRect.left + h;
                    srcRect.bottom = h;
                } else {
                    srcRect.left = 0;
                    srcRect.top = (h - w) / 2;
                    srcRect.right = w;
                    srcRect.bottom = srcRect.top + w;
                }
                canvas.drawBitmap(source, srcRect, iconRect, paint);
            } else {
                canvas.drawBitmap(source, null, iconRect, paint);
            }
            // Drawing the sold icon with DST_IN after the image turns the image into the sold
            // icon's shape.
            paint.setXfermode(xferMode);
            canvas.drawBitmap(soldIcon, 0, 0, paint);
            paint.setXfermode(null);
            return result;
        }
    }

    public class SeatIconLoadListener implements DownloadImgListener {
        private SeatHeaderItem icon;

        public SeatIconLoadListener(SeatHeaderItem icon) {
            this.icon = icon;
        }

        @Override
        public void onDownloaded(@Nullable String uri, Object drawable) {
            // The downloaded object is cast to Bitmap, so any other type would throw here.
            Bitmap myBitmap = (Bitmap) drawable;
            LogUtil.debug("SeatIconDownloader", "onResourceReady downloadNum:" + downloadNum + ",seatIconQueue:" + seatIconQueue.getQueueSize());
            // A null bitmap frees its slot and continues without caching or counting.
            if (myBitmap == null) {
                concurrentCounter.decrementAndGet();
                redraw();
                doDownload();
            } else {
                bitmapCache.put(icon.key, myBitmap);
                // Only successful downloads raise downloadNum, and that count drives the redraw
                // every tenth success.
                downloadNum += 1;
                concurrentCounter.decrementAndGet();
                redraw();
                doDownload();
            }
        }

        @Override
        public void onFail(@NonNull MoImageLoadException exception, @Nullable String uri) {
            // A failure frees its slot before the next item is requested, so one broken URL does
            // not stall its chain.
            concurrentCounter.decrementAndGet();
            LogUtil.debug("SeatIconDownloader", "onLoadFailed seatIconQueue:" + seatIconQueue.getQueueSize());
            redraw();
            doDownload();
            LogUtil.error("SeatIconDownloader", "loadfail");
        }
    }
}
