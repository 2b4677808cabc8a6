/*
 * A seat table for VIP screenings that loads VIP-specific seat images and a logo, and handles its
 * own touches: one finger pans, two fingers pinch-zoom, and a release snaps the view back or picks
 * a seat. When a URL is given, the logo is downloaded in the background, and the bundled image is
 * used if the URL is empty or the download fails. Touch state lives in inherited fields that carry
 * over between events. A value of -1 in lastX and lastY marks that a finger was lifted, so the
 * next single-finger move sets a new anchor instead of jumping. Taps reach onTouchSeat only while
 * enableClick is true; otherwise the UnableListener is told.
 */
package com.taobao.movie.seat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.moimage.DownloadImgListener;
import com.alibaba.pictures.moimage.MoImageDownloader;
import com.alibaba.pictures.moimage.MoImageLoadException;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;

import unnamed.Logger;

public class VipSeatView extends SeatTable {
    /**
     * Each method starts by asking InstrumentAPI whether it supports the method's key. If it does,
     * the call goes to this object and the rest of the method body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Called when a tap lands while clicks are disabled. It may be null, and then nothing is told.
     */
    private UnableListener mUnableListener;

    /**
     * vip片logo的url
     */
    private String logoUrl;

    public VipSeatView(Context context, String url) {
        this(context, null, 0);
        // The URL is stored only after the chained constructor has finished, so initLogo must run
        // after this line to see it.
        this.logoUrl = url;
        initLogo();
    }

    public VipSeatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public VipSeatView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * vip片默认使用本地logo，配置了logoUrl时用下载到的图片覆盖
     */
    private void initLogo() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1",new Object[]{this});
            return;
        }
        // A non-empty URL starts a background download. movieLogo keeps its current value until
        // one of the callbacks runs.
        if (!TextUtils.isEmpty(logoUrl)) {//使用mo引擎下载图片
            MoImageDownloader.with(getContext()).load(logoUrl).download(new DownloadImgListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onDownloaded(@Nullable String url, Object data) {
                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                        $surgeonFlag.surgeon$dispatch("1",new Object[]{this, url, data});
                        return;
                    }
                    if (data != null) {
                        // The downloaded data is cast to Bitmap. If it is null, the old logo
                        // stays, but the view is still redrawn.
                        movieLogo = (Bitmap) data;
                    }
                    // postInvalidate is used because it may be called from a thread other than the
                    // UI thread.
                    VipSeatView.this.postInvalidate();
                }

                @Override
                public void onFail(@NonNull MoImageLoadException e, @Nullable String url) {
                    if (InstrumentAPI.support($surgeonFlag, "2")) {
                        $surgeonFlag.surgeon$dispatch("2",new Object[]{this, e, url});
                        return;
                    }
                    // When the download fails, the bundled VIP logo is used, so a bad URL still
                    // shows a logo.
                    movieLogo = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.seat_vip_logo);
                    VipSeatView.this.postInvalidate();
                }
            });

        } else {//使用默认的图片
            movieLogo = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.seat_vip_logo);
        }
    }

    @Override
    protected void initBitmap(Context context) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2",new Object[]{this, context});
            return;
        }
        seatSaleBitmaps = new ArrayList<>(1);
        // The same local holds each decoded bitmap in turn. Each state list gets one image.
        Bitmap tempSeatSale = BitmapFactory.decodeResource(context.getResources(), R.drawable.seat_vip_sold);
        seatSoldBitmaps = new ArrayList<>(1);
        seatSoldBitmaps.add(tempSeatSale);

        tempSeatSale = BitmapFactory.decodeResource(context.getResources(), R.drawable.seat_selected);
        seatSelectedBitmaps = new ArrayList<>(1);
        seatSelectedBitmaps.add(tempSeatSale);

        loverSaleBitmaps = new ArrayList<>(1);
        tempSeatSale = BitmapFactory.decodeResource(context.getResources(), R.drawable.seat_lover_vip_sold);
        loverSoldBitmaps = new ArrayList<>(1);
        loverSoldBitmaps.add(tempSeatSale);

        tempSeatSale = BitmapFactory.decodeResource(context.getResources(), R.drawable.seat_lover_selected);
        loverSelectedBimaps = new ArrayList<>(1);
        loverSelectedBimaps.add(tempSeatSale);

        // The screen image is decoded here along with the seat images.
        cinemaHall = BitmapFactory.decodeResource(context.getResources(), R.drawable.movie_screen);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (boolean) $surgeonFlag.surgeon$dispatch("3",new Object[]{this, event});
        }
        // With no seat data the event is not consumed, so views behind this one can handle it.
        if (null == this.flagSeatMap || null == this.flagSeatMap.seats) {
            return false;
        }

        // While a rebound animation runs, the parent class handles touches.
        if (inAnim) {
            return super.onTouchEvent(event);
        }

        final int lastMoveLength = config.getScaledTouchSlop();

        // The slop is squared so it can be compared with squared spacing values; a slop of 8 gives
        // 64.
        final int SQUARE_LENGTH = lastMoveLength * lastMoveLength;

        float currentX = event.getX();
        float currentY = event.getY();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                isMoved = false;
                downX = currentX;
                lastX = currentX;
                downY = currentY;
                lastY = currentY;
                break;

            case MotionEvent.ACTION_MOVE:

                // More than one pointer means pinch-zoom. A single pointer means panning.
                if (event.getPointerCount() > 1) {//双指缩放
                    // 求两个触摸点的中心点
                    calMiddlePointer(event);
                    newDist = spacing(event);
                    if (Math.abs(newDist - oldDist) > 5f
                            || event.getPointerCount() > 1) {

                        // Scales by the ratio of the new spacing to the old one, around centerX.
                        // For example, 220 over 200 zooms by 1.1. oldDist is then updated, so each
                        // move scales only by its own change.
                        scaleBitmap(newDist / oldDist, centerX, 0f);
                        postInvalidate();

                        oldDist = newDist;

                        Logger.log("SeatTable", "onTouchEvent: " + oldDist + ",centerX:" + centerX);
                        oldDist = newDist;
                    }

                } else {// 单指拖动
                    if (isMoved && (lastX == -1 || lastY == -1)) {
                        // A drag in progress takes the remaining finger as its new anchor.
                        lastX = currentX;
                        lastY = currentY;
                    } else if (isMoved || (lastX >= 0 && lastY >= 0 && squareSpacing(currentX, currentY, lastX, lastY) >= SQUARE_LENGTH)) {
                        isMoved = true;
                        translateBitmap(currentX - lastX, currentY - lastY);
                        postInvalidate();
                        lastX = currentX;
                        lastY = currentY;
                    }

                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger sets the starting spacing and midpoint that the zoom steps
                // measure against.
                oldDist = spacing(event);
                // 求两个触摸点的中心点
                calMiddlePointer(event);
                Logger.log("SeatTable", "onTouchEvent: " + oldDist + ",centerX:" + centerX);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The -1 sentinel makes the next single-finger move re-anchor instead of panning
                // by the gap between fingers.
                lastX = -1;
                lastY = -1;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                // If the gesture ended beyond the slop from where it started, it was a drag or a
                // zoom, not a tap. Pan rebound is skipped when a finger was lifted mid-gesture;
                // scale rebound always aims at centerX and y 0.
                if (squareSpacing(downX, downY, currentX, currentY) >= SQUARE_LENGTH) {//移动轨迹判断
                    if (lastX != -1 && lastY != -1) {
                        translateRebound();
                    }

                    targetX = centerX;
                    targetY = 0;
                    scaleRebound();

                } else if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP && !isMoved) {

                    if (enableClick) {

                        // A release that still has several pointers returns at once. This skips
                        // the seat pick and the thumbnail refresh.
                        if (event.getPointerCount() > 1) {
                            return true;
                        }

                        onTouchSeat(event);

                        isMoved = false;
                    } else {// 不可点击时通知监听者
                        if (mUnableListener != null) {
                            mUnableListener.unableCallBack();
                        }
                    }
                }

                // Saves the release point. Setting centerX to -1 makes the next pinch compute a
                // new midpoint.
                lastX = currentX;
                lastY = currentY;
                centerX = -1;
                break;
        }

        // Each handled event, apart from the early returns, redraws and shows the thumbnail.
        redrawThumbnail();
        showThumbnail();

        return true;
    }

    /**
     * 点中不可交互Bitmap监听事件
     */
    public interface UnableListener {
        void unableCallBack();
    }

    /**
     * Replaces any earlier listener. Passing null turns off the disabled-tap notice.
     */
    public void setUnableListener(UnableListener unableListener) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4",new Object[]{this, unableListener});
            return;
        }
        this.mUnableListener = unableListener;
    }
}
