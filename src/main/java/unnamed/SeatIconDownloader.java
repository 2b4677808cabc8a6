/*
 * Downloads seat avatar images from a shared queue, turns each into a gender-specific masked and
 * bordered icon, stores it in a map the caller supplies, and asks an attached view to redraw.
 * startDownloads starts the work; every finished, failed or URL-less item calls doDownload again,
 * so downloads keep pulling from the queue until it is empty. concurrentCounter is raised for each
 * download that starts and lowered in each callback, capping how many run at once. The six mask
 * and border bitmaps are decoded once in the constructor, drawn by SeatIconTransform, and freed by
 * recycleBitmaps, which must therefore come after downloads stop.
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
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.seat.R;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class SeatIconDownloader {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Null until attachView is called; until then, redrawView does nothing.
     */
    private View view;

    private final Context context;
    /**
     * Receives each finished icon under its item's cacheKey.
     */
    private final Map<String,Bitmap> iconCache;
    private final SeatDataStore seatIconQueue;
    /**
     * Starts at 1, so the check get()>4 allows four downloads at once: counts 1, 2, 3 and 4 pass,
     * and each start raises the count, ending at 5.
     */
    private final AtomicInteger concurrentCounter =new AtomicInteger(1);

    /**
     * Counts successful downloads only; redrawView uses it to redraw on every tenth success.
     */
    private int downloadNum=0;
    /**
     * Destination area sized to boyHeader, so every avatar is scaled to the mask's size.
     */
    private Rect bounds;
    /**
     * DST_IN keeps what is already drawn only where the drawn mask is opaque.
     */
    private PorterDuffXfermode xfermode;
    private final Bitmap boyHeader,girlHeader,soldHeader;
    private final Bitmap boyBorder,girlBorder,unknownBorder;

    public SeatIconDownloader(Context context, Map<String,Bitmap> iconCache, SeatDataStore seatIconQueue){
        xfermode=new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        this.context=context;
        this.iconCache =iconCache;
        this.seatIconQueue=seatIconQueue;
        boyHeader=BitmapFactory.decodeResource(context.getResources(),R.drawable.boy_header);
        girlHeader=BitmapFactory.decodeResource(context.getResources(),R.drawable.girl_header);
        soldHeader=BitmapFactory.decodeResource(context.getResources(),R.drawable.sold_header);

        boyBorder=BitmapFactory.decodeResource(context.getResources(),R.drawable.boy_border);
        girlBorder=BitmapFactory.decodeResource(context.getResources(),R.drawable.girl_border);
        unknownBorder=BitmapFactory.decodeResource(context.getResources(),R.drawable.unknown_border);
        // Must follow the boyHeader decode, since bounds takes its size.
        bounds=new Rect(0,0,boyHeader.getWidth(),boyHeader.getHeight());
    }

    public void startDownloads(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        // Four calls fill the four slots the counter allows; an item with an empty URL takes no
        // slot and moves on to the next item.
        for(int i=0;i<4;i++){
            doDownload();
        }
    }

    /**
     * Redraw requests made before this is called are skipped.
     */
    public void attachView(View view){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
            return;
        }
        this.view=view;
    }

    private void doDownload(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        Logger4.debug("SeatIconDownloader", "doDownload concurrentCounter:" + concurrentCounter.get());
        // An empty queue ends this chain of downloads.
        if(seatIconQueue.isEmpty()){return;}
        // When all four slots are busy, this returns; each running download calls doDownload again
        // when it ends, so the queue still drains.
        if(concurrentCounter.get()>4) return;

        final SeatHeaderItem icon=seatIconQueue.poll();
        Logger4.debug("SeatIconDownloader", "headerIcon:" + icon.headerIcon);

        // Only items with a URL take a slot; the count is raised before the request so the
        // decrement in its callback always has a matching increment.
        if(!TextUtils.isEmpty(icon.headerIcon)) {
            concurrentCounter.getAndIncrement();
            MoImageDownloader.with(context)
                    .load(icon.headerIcon)
                    .transform(new SeatIconTransform(icon))
                    .download(new IconDownloadListener(icon));


        }else{
            // An item without a URL is dropped without a cache entry, and the next item is tried
            // at once by recursion.
            redrawView();
            doDownload();
        }

    }

    private void redrawView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // Redraws only when downloadNum is a multiple of ten or the queue is empty: with 23
        // successes, redraws come at 10 and 20 and once the queue drains, and while downloadNum is
        // still 0, every call redraws. postInvalidate allows the call from a non-UI thread.
        if(view!=null&&(downloadNum%10==0||seatIconQueue.isEmpty())) {
            view.postInvalidate();
            Logger4.debug("SeatIconDownloader", "redraw seatIconQueue:"+seatIconQueue.size()+",downloadNum:"+downloadNum);
        }
    }

    /**
     * One listener is created per started download; each callback frees its slot, redraws and
     * continues the chain.
     */
    public class IconDownloadListener implements DownloadImgListener {
        private static transient ISurgeon $surgeonFlag;
        private SeatHeaderItem seat;

        public IconDownloadListener(SeatHeaderItem seat){
            this.seat=seat;
        }

        @Override
        public void onDownloaded(@Nullable String url, Object result) {
            Bitmap bitmap=(Bitmap)result;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, url, bitmap});
                return;
            }
            Logger4.debug("SeatIconDownloader", "onResourceReady downloadNum:" + downloadNum + ",seatIconQueue:" + seatIconQueue.size());

            //有可能获取用户头像的时候，获取到的data是空的
            if(bitmap==null){
                // A null bitmap frees the slot like a failure, with nothing cached and downloadNum
                // unchanged.
                concurrentCounter.decrementAndGet();
                redrawView();
                doDownload();
            }else{
                // A repeated cacheKey overwrites the earlier bitmap.
                iconCache.put(seat.cacheKey, bitmap);
                downloadNum++;
                // Counting happens before redrawView, so the redraw check sees the new total.
                concurrentCounter.decrementAndGet();

                redrawView();
                doDownload();//触发一次新的下载
            }


        }


        @Override
        public void onFail(@NonNull MoImageLoadException e, @Nullable String url) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, e, url});
                return;
            }
            // A failed item is neither cached nor requeued; the chain moves on to the next one.
            concurrentCounter.decrementAndGet();
            Logger4.debug("SeatIconDownloader", "onLoadFailed seatIconQueue:" + seatIconQueue.size());
            redrawView();
            doDownload();
            Logger4.error("SeatIconDownloader", "exception:loadfail");

        }
    }

    /**
     * Frees only the six mask and border bitmaps, not the cached icons; the null and isRecycled
     * checks make a second call do nothing. SeatIconTransform draws these bitmaps, so call this
     * only after downloads end.
     */
    public void recycleBitmaps(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        if(boyHeader!=null&&!boyHeader.isRecycled()) {
            boyHeader.recycle();
        }
        if(girlHeader!=null&&!girlHeader.isRecycled()) {
            girlHeader.recycle();
        }
        if(soldHeader!=null&&!soldHeader.isRecycled()) {
            soldHeader.recycle();
        }

        if(boyBorder!=null&&!boyBorder.isRecycled()) {
            boyBorder.recycle();
        }
        if(girlBorder!=null&&!girlBorder.isRecycled()) {
            girlBorder.recycle();
        }
        if(unknownBorder!=null&&!unknownBorder.isRecycled()) {
            unknownBorder.recycle();
        }
    }

    /**
     * Builds the final icon: crops the source to its centered square, scales it into bounds, keeps
     * only the pixels under the gender mask, then draws the matching border on top.
     */
    public class SeatIconTransform implements IBitmapTransform {
        private static transient ISurgeon $surgeonFlag;
        private final SeatHeaderItem seat;

        public SeatIconTransform(SeatHeaderItem seat){
            this.seat=seat;
        }
        @Nullable
        @Override
        public Bitmap transform(@Nullable Bitmap source) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Bitmap) surgeon.surgeon$dispatch("1", new Object[]{this, source});
            }
            // A null source returns null without allocating a bitmap.
            if (source == null) {
                return null;
            }

            int w=source.getWidth();
            int h=source.getHeight();


            Long s= System.currentTimeMillis();
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // A new ARGB_8888 bitmap at the mask's size, whose alpha channel holds the pixels the
            // mask clears.
            Bitmap result=Bitmap.createBitmap(boyHeader.getWidth(),boyHeader.getHeight(),Bitmap.Config.ARGB_8888);
            Canvas canvas=new Canvas(result);
            if(w!=h){
                // crop the centered square of the source image
                Rect src=new Rect();
                // Wide example: 200x100 gives left (200-100)/2 = 50, so the crop runs from 50,0 to
                // 150,100, the middle 100x100 square.
                if(w>h){
                    src.left=(w-h)/2;
                    src.top=0;
                    src.right=src.left+h;
                    src.bottom=h;
                }else{
                    src.left=0;
                    src.top=(h-w)/2;
                    src.right=w;
                    src.bottom=src.top+w;
                }
                canvas.drawBitmap(source, src, bounds, paint);
            }else{
                // A square source is scaled whole into bounds.
                canvas.drawBitmap(source, null, bounds, paint);
            }

            // With DST_IN, the mask's alpha is applied to the avatar already on the canvas,
            // cutting it to the mask's shape.
            paint.setXfermode(xfermode);
            // Matching ignores case, and any other gender value, null included, falls to the third
            // mask.
            if("M".equalsIgnoreCase(seat.gender)) {
                canvas.drawBitmap(boyHeader, 0, 0, paint);
            }else if("F".equalsIgnoreCase(seat.gender)) {
                canvas.drawBitmap(girlHeader, 0, 0, paint);
            }else{
                canvas.drawBitmap(soldHeader, 0, 0, paint);
            }
            // Cleared because under DST_IN the border's own pixels would not be painted.
            paint.setXfermode(null);



            // Uses the same gender test as the mask, so the mask and border always agree.
            if("M".equalsIgnoreCase(seat.gender)) {
                canvas.drawBitmap(boyBorder, 0, 0, paint);
            }else if("F".equalsIgnoreCase(seat.gender)) {
                canvas.drawBitmap(girlBorder, 0, 0, paint);
            }else{
                canvas.drawBitmap(unknownBorder, 0, 0, paint);
            }

            Logger4.debug("SeatIconDownloader", "spendTime:" + (System.currentTimeMillis() - s + ",icon:" + seat.headerIcon));
            return result;
        }
    }


}
