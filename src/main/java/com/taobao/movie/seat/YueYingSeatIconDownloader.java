/*
 * Downloads avatar images for queued seat icons, at most four at a time, and masks each one into
 * the shape of the sold-seat bitmap. Results go into the iconCache map it shares with its caller.
 * startDownloads fills the free slots, and each download's BitmapTarget callback frees its slot,
 * requests a redraw and pulls the next queue entry, so the queue drains as a chain of callbacks.
 * In-flight downloads are counted in concurrentCounter and successes in downloadNum, which limits
 * redraws to every tenth success or an empty queue.
 */
package com.taobao.movie.seat;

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

import com.alibaba.pictures.kit.utils.ExtensionsKt;
import com.alibaba.pictures.moimage.DownloadImgListener;
import com.alibaba.pictures.moimage.IBitmapTransform;
import com.alibaba.pictures.moimage.MoImageDownloader;
import com.alibaba.pictures.moimage.MoImageLoadException;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.utils.LogUtil;
import com.taobao.movie.seat.model.SeatIconMo;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class YueYingSeatIconDownloader {
    // Hot-patch hook, set by the patch framework.
    private static transient ISurgeon $surgeonFlag;

    private final Context context;
    /**
     * Counts successful downloads only; failures and null bitmaps leave it unchanged.
     */
    private int downloadNum = 0;
    /**
     * Starts at 1, so values 1 to 4 each allow one more download: four starts raise it to 5 and
     * block the fifth until a callback decrements it.
     */
    private final AtomicInteger concurrentCounter = new AtomicInteger(1);
    private View seatView;
    private final Bitmap soldBitmap;
    /**
     * DST_IN keeps the drawn avatar only where the seat bitmap is opaque, scaled by its alpha.
     */
    private PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    /**
     * Target rectangle covering the whole seat bitmap; every avatar is scaled into it.
     */
    private Rect clipRect;
    private final Map<String, Bitmap> iconCache;

    private final SeatIconQueue iconQueue;

    public YueYingSeatIconDownloader(Context context, Map<String, Bitmap> iconCache, SeatIconQueue iconQueue) {
        this.context = context;
        this.iconCache = iconCache;
        this.iconQueue = iconQueue;
        soldBitmap = BitmapFactory.decodeResource(context.getResources(), ExtensionsKt.isMovieApp() ? R.drawable.seat_sold : R.drawable.seat_sold_damai);
        clipRect = new Rect(0, 0, soldBitmap.getWidth(), soldBitmap.getHeight());
    }

    private void downloadNextIcon() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        LogUtil.logInfo("SeatIconDownloader", "doDownload concurrentCounter:" + concurrentCounter.get());
        // An empty queue ends the callback chain; startDownloads or a later callback restarts it.
        if (iconQueue.isEmpty()) {
            return;
        }

        // With no free slot the entry stays queued and is picked up when a running download calls
        // back.
        if (concurrentCounter.get() <= 4) {
            SeatIconMo headerIcon = iconQueue.poll();
            LogUtil.logInfo("SeatIconDownloader", "headerIcon:" + headerIcon.headerIcon);
            if (!TextUtils.isEmpty(headerIcon.headerIcon)) {
                // The slot is taken only for a real URL, so skipped entries never hold a slot.
                concurrentCounter.getAndIncrement();

                // The download is asynchronous; the slot is freed in BitmapTarget's onDownloaded
                // or onFail.
                MoImageDownloader.with(context).load(headerIcon.headerIcon).transform(new HeaderIconTransform(headerIcon)).download(new BitmapTarget(headerIcon));
            } else {
                // An entry with an empty URL is dropped, and the method recurses straight to the
                // next one, one stack frame per consecutive empty entry.
                redrawSeatView();
                downloadNextIcon();
            }
        }
    }

    private void redrawSeatView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // Redraw every 10 downloads, or once the queue is drained
        if (seatView != null) {
            // With downloadNum at 0, every call redraws; after that, only at 10, 20 and so on, or
            // when the queue has just run dry.
            if (downloadNum % 10 == 0 || iconQueue.isEmpty()) {
                // postInvalidate can be called from any thread, so callbacks off the main thread
                // can request a redraw.
                this.seatView.postInvalidate();
                LogUtil.logInfo("SeatIconDownloader", "redraw seatIconQueue:" + iconQueue.size() + ",downloadNum:" + downloadNum);
            }
        }

    }

    public void startDownloads() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        // Four calls match the slot limit; any call that finds no free slot or an empty queue
        // returns without effect.
        for (int i = 0; i < 4; i++) {
            downloadNextIcon();
        }
    }

    public void setSeatView(View seatView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, seatView});
            return;
        }
        this.seatView = seatView;
    }

    public class BitmapTarget implements DownloadImgListener<Bitmap> {
        private static transient ISurgeon $surgeonFlag;

        private SeatIconMo seatIcon;

        public BitmapTarget(SeatIconMo seatIcon) {
            this.seatIcon = seatIcon;
        }

        @Override
        public void onDownloaded(@Nullable String url, Bitmap bitmap) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, url, bitmap});
                return;
            }
            LogUtil.logInfo("SeatIconDownloader", "onResourceReady downloadNum:" + downloadNum + ",seatIconQueue:" + iconQueue.size());
            // A null result frees the slot and moves on without caching or counting, so the seat
            // keeps its fallback bitmap.
            if (bitmap == null) {
                concurrentCounter.decrementAndGet();
                redrawSeatView();
                downloadNextIcon();
            } else {
                // Stored under iconKey, which the helper builds from getName(), the same key its
                // getters look up.
                iconCache.put(this.seatIcon.iconKey, bitmap);
                downloadNum++;
                concurrentCounter.decrementAndGet();
                redrawSeatView();
                downloadNextIcon();
            }
        }

        @Override
        public void onFail(@NonNull MoImageLoadException exception, @Nullable String url) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, exception, url});
                return;
            }
            // Frees the slot before continuing, or a few failures would use up all four slots and
            // stall the queue.
            concurrentCounter.decrementAndGet();
            LogUtil.logInfo("SeatIconDownloader", "onLoadFailed seatIconQueue:" + iconQueue.size());
            redrawSeatView();
            downloadNextIcon();
            LogUtil.logWarning("SeatIconDownloader", "loadfail");
        }
    }

    public class HeaderIconTransform implements IBitmapTransform {
        private static transient ISurgeon $surgeonFlag;

        /**
         * The icon argument is not kept; the result depends only on the outer instance's
         * soldBitmap, clipRect and xfermode.
         */
        public HeaderIconTransform(SeatIconMo seatIcon) {

        }

        // Center-crops the source to a square and masks it with the seat shape
        @Nullable
        @Override
        public Bitmap transform(@Nullable Bitmap source) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Bitmap) surgeon.surgeon$dispatch("1", new Object[]{this, source});
            }
            if (source == null) {
                return null;
            }
            int w = source.getWidth();
            int h = source.getHeight();
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Output is always the seat bitmap's size, whatever the source size.
            Bitmap bitmap = Bitmap.createBitmap(soldBitmap.getWidth(), soldBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            if (w != h) {
                Rect src = new Rect();
                // Takes the centred square. For a 200×100 source, left = 50, right = 150, top = 0
                // and bottom = 100.
                if (w > h) {
                    src.left = (w - h) / 2;
                    src.top = 0;
                    src.right = src.left + h;
                    src.bottom = h;
                } else {
                    src.left = 0;
                    src.top = (h - w) / 2;
                    src.right = w;
                    src.bottom = src.top + w;
                }
                // The square is scaled to the full clipRect, so the avatar fills the seat shape
                // without stretching.
                canvas.drawBitmap(source, src, clipRect, paint);
            } else {
                canvas.drawBitmap(source, null, clipRect, paint);
            }
            paint.setXfermode(xfermode);
            // Drawn with DST_IN, this cuts the avatar to the seat's outline without painting the
            // seat itself.
            canvas.drawBitmap(soldBitmap, 0, 0, paint);
            // Resets the mode so that the Paint draws normally if it is reused.
            paint.setXfermode(null);
            return bitmap;
        }
    }

    public void cancelDownloads() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
        }
    }
}
