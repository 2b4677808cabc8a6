/*
 * Turns a queue of seat icons into finished avatar bitmaps, downloading at most four at a time and
 * caching each non-null result under the icon's iconKey. startDownload fills the free slots. Each
 * BitmapTarget callback frees its slot, may invalidate the view, and calls doDownload again, so
 * the queue drains as a chain of callbacks rather than a loop. HeaderIconTransform is handed to
 * the image downloader with each request and crops and masks the photo into a gender-specific
 * header with border. The queue and cache come from the caller and stay shared with it, and
 * nothing is redrawn until setView supplies a view.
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

import unnamed.StringBuilderFactory;

public class SeatIconDownloader {
    /**
     * Every method below except the constructor first asks InstrumentAPI whether a handler is
     * registered for its key; if so, the call goes through surgeon$dispatch and the body is
     * skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    private final Bitmap boyBorder;
    private final Bitmap boyHeader;
    private final Map<String, Bitmap> bitmapCache;
    /**
     * Starts at 1, so the number of downloads in flight is the counter minus one. doDownload
     * starts one only while the counter is at most 4. For example, from 1, startDownload's four
     * calls raise it to 5 and launch four downloads, and further calls start nothing until a
     * callback brings it back to 4.
     */
    private final AtomicInteger concurrentCounter = new AtomicInteger(1);
    private final Context context;
    /**
     * Counts only downloads that produced a non-null bitmap; redraw uses it to invalidate once per
     * ten icons.
     */
    private int downloadNum = 0;
    private final Bitmap girlBorder;
    private final Bitmap girlHeader;
    /**
     * Target area for the photo, covering the whole boyHeader size, which is also the size of
     * every transform output.
     */
    private Rect headerRect;
    private final SeatIconQueue iconQueue;
    private final Bitmap soldHeader;
    private final Bitmap unknownBorder;
    private View view;
    /**
     * DST_IN keeps the already drawn photo only where the mask drawn over it is opaque, which cuts
     * the photo to the header shape.
     */
    private PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

    /**
     * Callback for one queued icon. Both outcomes release the slot and pull the next icon, and
     * this is the only place a slot is released.
     */
    public class BitmapTarget implements DownloadImgListener {
        private static transient ISurgeon $surgeonFlag;
        private SeatIconMo seatIcon;

        public BitmapTarget(SeatIconMo seatIconMo) {
            this.seatIcon = seatIconMo;
        }

        @Override // com.alibaba.pictures.moimage.DownloadImgListener
        public void onDownloaded(@Nullable String str, Object obj) {
            Bitmap bitmap = (Bitmap) obj;
            ISurgeon surgeon = $surgeonFlag;
            boolean z = true;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, str, bitmap});
            } else {
                LogUtil.logInfo("SeatIconDownloader", StringBuilderFactory.create("onResourceReady downloadNum:").append(SeatIconDownloader.this.downloadNum).append(",seatIconQueue:").append(SeatIconDownloader.this.iconQueue.size()).toString());
                // A null result counts as a miss: nothing is cached and downloadNum is unchanged,
                // but the slot is still freed below.
                if (bitmap == null) {
                    z = false;
                }
                if (z) {
                    SeatIconDownloader.this.bitmapCache.put(this.seatIcon.iconKey, bitmap);
                    // downloadNum rises before redraw so the tenth-icon check sees this icon. The
                    // decrement precedes doDownload, or doDownload would find the slot taken and
                    // start nothing.
                    SeatIconDownloader.this.downloadNum++;
                    SeatIconDownloader.this.concurrentCounter.decrementAndGet();
                    SeatIconDownloader.this.redraw();
                    SeatIconDownloader.this.doDownload();
                    return;
                }
                SeatIconDownloader.this.concurrentCounter.decrementAndGet();
                SeatIconDownloader.this.redraw();
                SeatIconDownloader.this.doDownload();
            }
        }

        @Override // com.alibaba.pictures.moimage.DownloadImgListener
        public void onFail(@NonNull MoImageLoadException moImageLoadException, @Nullable String str) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, moImageLoadException, str});
                return;
            }
            // Same release and continuation as a success, without caching or counting, so one
            // failed image does not halt the rest of the queue.
            SeatIconDownloader.this.concurrentCounter.decrementAndGet();
            LogUtil.logInfo("SeatIconDownloader", "onLoadFailed seatIconQueue:" + SeatIconDownloader.this.iconQueue.size());
            SeatIconDownloader.this.redraw();
            SeatIconDownloader.this.doDownload();
            LogUtil.logWarning("SeatIconDownloader", "exception:loadfail");
        }
    }

    public class HeaderIconTransform implements IBitmapTransform {
        private static transient ISurgeon $surgeonFlag;
        private final SeatIconMo seatIcon;

        public HeaderIconTransform(SeatIconMo seatIconMo) {
            this.seatIcon = seatIconMo;
        }

        @Override // com.alibaba.pictures.moimage.IBitmapTransform
        @Nullable
        public Bitmap transform(@Nullable Bitmap bitmap) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Bitmap) surgeon.surgeon$dispatch("1", new Object[]{this, bitmap});
            } else if (bitmap == null) {
                return null;
            } else {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                Long valueOf = Long.valueOf(System.currentTimeMillis());
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // ARGB_8888 provides the alpha channel the mask needs. The girl and sold masks and
                // all borders are drawn at 0,0 onto this boyHeader-sized canvas.
                Bitmap createBitmap = Bitmap.createBitmap(SeatIconDownloader.this.boyHeader.getWidth(), SeatIconDownloader.this.boyHeader.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(createBitmap);
                if (width != height) {
                    // Crop the centered square of a non-square source image.
                    Rect rect = new Rect();
                    if (width > height) {
                        // For a 300x200 source, i is 50 and the source rect is (50,0)-(250,200).
                        // For 301x200, integer division still gives 50, so one more column is left
                        // off the right than the left.
                        int i = (width - height) / 2;
                        rect.left = i;
                        rect.top = 0;
                        rect.right = height + i;
                        rect.bottom = height;
                    } else {
                        rect.left = 0;
                        int i2 = (height - width) / 2;
                        rect.top = i2;
                        rect.right = width;
                        rect.bottom = width + i2;
                    }
                    canvas.drawBitmap(bitmap, rect, SeatIconDownloader.this.headerRect, paint);
                } else {
                    canvas.drawBitmap(bitmap, (Rect) null, SeatIconDownloader.this.headerRect, paint);
                }
                // Mask the image with the header shape, then draw the border on top.
                paint.setXfermode(SeatIconDownloader.this.xfermode);
                // The gender test ignores case; any other value, null included, takes the sold
                // mask and the unknown border.
                if ("M".equalsIgnoreCase(this.seatIcon.gender)) {
                    canvas.drawBitmap(SeatIconDownloader.this.boyHeader, 0.0f, 0.0f, paint);
                } else if ("F".equalsIgnoreCase(this.seatIcon.gender)) {
                    canvas.drawBitmap(SeatIconDownloader.this.girlHeader, 0.0f, 0.0f, paint);
                } else {
                    canvas.drawBitmap(SeatIconDownloader.this.soldHeader, 0.0f, 0.0f, paint);
                }
                // With the mode cleared, the border draws normally over the masked photo instead
                // of masking it again.
                paint.setXfermode(null);
                if ("M".equalsIgnoreCase(this.seatIcon.gender)) {
                    canvas.drawBitmap(SeatIconDownloader.this.boyBorder, 0.0f, 0.0f, paint);
                } else if ("F".equalsIgnoreCase(this.seatIcon.gender)) {
                    canvas.drawBitmap(SeatIconDownloader.this.girlBorder, 0.0f, 0.0f, paint);
                } else {
                    canvas.drawBitmap(SeatIconDownloader.this.unknownBorder, 0.0f, 0.0f, paint);
                }
                LogUtil.logInfo("SeatIconDownloader", StringBuilderFactory.create("spendTime:").append(System.currentTimeMillis() - valueOf.longValue()).append(",icon:").append(this.seatIcon.headerIcon).toString());
                return createBitmap;
            }
        }
    }

    /**
     * The map and queue are stored as references, so icons the caller enqueues later and bitmaps
     * cached here are seen by both sides. The six decorations are decoded once and kept until
     * recycleBitmaps.
     */
    public SeatIconDownloader(Context context, Map<String, Bitmap> map, SeatIconQueue seatIconQueue) {
        this.context = context;
        this.bitmapCache = map;
        this.iconQueue = seatIconQueue;
        this.boyHeader = BitmapFactory.decodeResource(context.getResources(), R.drawable.boy_header);
        this.girlHeader = BitmapFactory.decodeResource(context.getResources(), R.drawable.girl_header);
        this.soldHeader = BitmapFactory.decodeResource(context.getResources(), R.drawable.sold_header);
        this.boyBorder = BitmapFactory.decodeResource(context.getResources(), R.drawable.boy_border);
        this.girlBorder = BitmapFactory.decodeResource(context.getResources(), R.drawable.girl_border);
        this.unknownBorder = BitmapFactory.decodeResource(context.getResources(), R.drawable.unknown_border);
        this.headerRect = new Rect(0, 0, this.boyHeader.getWidth(), this.boyHeader.getHeight());
    }

    /**
     * Starts at most one download per call, taking the head of the queue; it does nothing when the
     * queue is empty or all four slots are busy.
     */
    private void doDownload() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        LogUtil.logInfo("SeatIconDownloader", StringBuilderFactory.create("doDownload concurrentCounter:").append(this.concurrentCounter.get()).toString());
        if (this.iconQueue.isEmpty()) {
            return;
        }
        if (this.concurrentCounter.get() <= 4) {
            SeatIconMo poll = this.iconQueue.poll();
            LogUtil.logInfo("SeatIconDownloader", StringBuilderFactory.create("headerIcon:").append(poll.headerIcon).toString());
            // An icon without a URL is dropped without taking a slot, and the method recurses to
            // the next entry. A run of such icons is consumed in one call, one stack frame each.
            if (TextUtils.isEmpty(poll.headerIcon)) {
                redraw();
                doDownload();
                return;
            }
            // The slot is claimed before the request is issued, so the counter already covers this
            // download when its callback decrements it.
            this.concurrentCounter.getAndIncrement();
            MoImageDownloader.with(this.context).load(poll.headerIcon).transform(new HeaderIconTransform(poll)).download(new BitmapTarget(poll));
        }
    }

    /**
     * Invalidates only when a view is set and either downloadNum is a multiple of ten or the queue
     * has drained. While downloadNum is 0, for example after failures only, every call
     * invalidates. postInvalidate may be called from any thread.
     */
    private void redraw() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
        } else if (this.view != null && (this.downloadNum % 10 == 0 || this.iconQueue.isEmpty())) {
            this.view.postInvalidate();
            LogUtil.logInfo("SeatIconDownloader", "redraw seatIconQueue:" + this.iconQueue.size() + ",downloadNum:" + this.downloadNum);
        }
    }

    public void setView(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
        } else {
            this.view = view;
        }
    }

    /**
     * One doDownload per slot. Calls that find no free slot or an empty queue do nothing, so
     * calling again while downloads run adds nothing beyond the free slots.
     */
    public void startDownload() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        // Fill the parallel download slots.
        for (int i = 0; i < 4; i++) {
            doDownload();
        }
    }

    /**
     * Recycles only the six decorations from the constructor, skipping null or already recycled
     * ones, so a second call does nothing. Bitmaps in the shared cache are left untouched.
     */
    public void recycleBitmaps() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        Bitmap bitmap = this.boyHeader;
        if (bitmap != null && !bitmap.isRecycled()) {
            this.boyHeader.recycle();
        }
        Bitmap bitmap2 = this.girlHeader;
        if (bitmap2 != null && !bitmap2.isRecycled()) {
            this.girlHeader.recycle();
        }
        Bitmap bitmap3 = this.soldHeader;
        if (bitmap3 != null && !bitmap3.isRecycled()) {
            this.soldHeader.recycle();
        }
        Bitmap bitmap4 = this.boyBorder;
        if (bitmap4 != null && !bitmap4.isRecycled()) {
            this.boyBorder.recycle();
        }
        Bitmap bitmap5 = this.girlBorder;
        if (bitmap5 != null && !bitmap5.isRecycled()) {
            this.girlBorder.recycle();
        }
        Bitmap bitmap6 = this.unknownBorder;
        if (bitmap6 != null && !bitmap6.isRecycled()) {
            this.unknownBorder.recycle();
        }
    }
}
