/*
 * Draws a zoomable seat map and handles taps, drags and pinch zoom on it. A selected seat shows a
 * user header icon, and seats with status -1 or 0 show per-seat icons from a SeatMapHelper2.
 * setSeatsMap gives the map's userProfiles to that helper before handing the map to the SeatTable
 * base. refreshSoldSeat and the setUserHeaderIcon overloads later update the helper. Taps and
 * addSeat move a seat between status 1 and 2 and keep selectedSeats and its listeners in step,
 * while lockSeat moves seats to 0 or back to 1. Each method other than the constructors first
 * offers its call to the surgeon handler under a fixed id, and returns at once when that id is
 * supported.
 */
package com.taobao.movie.seat;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.utils.OscarUtilV2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.Logger2;
import com.taobao.movie.seat.model.MovieSeatMo;
import com.taobao.movie.seat.model.FlagSeatMo;
import unnamed.SeatMapHelper2;
import com.taobao.movie.seat.model.FlagSeatMap;
import unnamed.PrefixedText;
import unnamed.StringBuilderFactory;

public class YueYingSeatView extends SeatTable {
    /**
     * Handler checked at the top of each method; while InstrumentAPI.support rejects a method's
     * id, the local body below runs instead.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Key for the selected-seat icon in the helper; drawAreaSeat and drawOneSeat read it for
     * status-2 single seats, and setUserHeaderIcon(String, Bitmap) can store an image under it.
     */
    public static final String USER_HEADER_ICON = "USER_HEADER_ICON";

    /**
     * Created in the constructor and released in onDetachedFromWindow; supplies sold, couple and
     * selected icons plus the seat info reported on user clicks.
     */
    private SeatMapHelper2 singleHelper;
    private UserClickListener userClickListener;
    /**
     * Only consulted while a userClickListener is set; when false, tapping a status-1 seat calls
     * onUserMaxCanBuy instead of selecting it.
     */
    private boolean userCanBuy = true;

    public YueYingSeatView(Context context) {
        this(context, null);
    }

    public YueYingSeatView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * The other two constructors chain here, so singleHelper exists for every instance before any
     * draw or touch.
     */
    public YueYingSeatView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        singleHelper = new SeatMapHelper2(this);
    }

    /**
     * Selects a seat from outside the view. The item is matched by seat code against
     * flagSeatMap.seats so that the map's own instance changes; with no match, the passed item
     * itself is used.
     */
    public void addSeat(FlagSeatMo seatItem) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, seatItem});
            return;
        }
        List<FlagSeatMo> list = flagSeatMap.seats;
        FlagSeatMo seatItem2 = seatItem;
        for (FlagSeatMo
                seatItem3 : list ) {
            // Entries with a null seat are skipped and the first code match wins.
            if (seatItem3.seat != null && seatItem.seat.code.equals(seatItem3.seat.code)) {
                seatItem2 = seatItem3;
                break;
            }
        }
        // Only a status-1 seat is selected; any other status returns with nothing redrawn.
        if (seatItem2.getStatus() != 1) {
            return;
        }
        seatItem2.setStatus(2);
        // The contains check keeps selectedSeats free of duplicates, and listeners hear only about
        // a real change.
        if (!selectedSeats.contains(seatItem2)) {
            selectedSeats.add(seatItem2);
            notifySeatStatusChanged();
        }
        drawOneSeatThumbnail(seatItem2);
        showThumbnail();
        // Index 0 of the matrix values is the x scale. For example, with scale 2.0 against a
        // densityScale of 1.5 the gap 0.5 exceeds 0.2, so the view animates back to default; a
        // smaller gap only redraws.
        float[] fArr = new float[9];
        this.matrix.getValues(fArr);
        if (Math.abs(fArr[0] - densityScale) > 0.2f) {
            scaleToDefaultWithAnimation();
        } else {
            postInvalidate();
        }
    }

    @Override
    public void calMiddlePointer(MotionEvent motionEvent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this, motionEvent});
            return;
        }
        // Only x is averaged, for example fingers at 100 and 300 give 200; the pinch paths in
        // onTouchEvent always pass 0 as the pivot y.
        this.centerX = (motionEvent.getX(1) + motionEvent.getX(0)) / 2.0f;
    }

    /**
     * Per-area variant of drawOneSeat. Status -2 draws the forbidden seat, 1 draws the area image,
     * 2 draws a selected icon, and -1 or 0 draws helper icons; any other status draws nothing, and
     * true is always returned.
     */
    @Override
    public boolean drawAreaSeat(Canvas canvas, FlagSeatMo seatItem) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return ((Boolean) surgeon.surgeon$dispatch("8", new Object[]{this, canvas, seatItem})).booleanValue();
        }
        int state = seatItem.getStatus();
        if (state == -2) {
            drawSeatForbidden(seatItem, canvas);
        } else if (!(state == -1 || state == 0)) {
            if (state == 1) {
                if (seatItem.isCoupleSeat()) {
                    // A bitmap keyed by the seat's area wins. The drawable map is the fallback,
                    // with "area_default_key" used when the area has no entry, and nothing is
                    // drawn when both maps are empty or null.
                    Bitmap bitmap = (this.areaLoverBitmapArray == null || this.areaLoverBitmapArray.size() <= 0) ? null : this.areaLoverBitmapArray.get(seatItem.area);
                    if (bitmap != null) {
                        drawSeatInBitmap(canvas, bitmap, seatItem);
                    } else if (this.areaLoverDrawables != null && this.areaLoverDrawables.size() > 0) {
                        Drawable drawable = this.areaLoverDrawables.get(seatItem.area);
                        if (drawable == null) {
                            drawable = this.areaLoverDrawables.get("area_default_key");
                        }
                        drawSeat(canvas, drawable, seatItem);
                    }
                } else {
                    Bitmap bitmap2 = (this.areaBitmapArray == null || this.areaBitmapArray.size() <= 0) ? null : this.areaBitmapArray.get(seatItem.area);
                    if (bitmap2 != null) {
                        drawSeatInBitmap(canvas, bitmap2, seatItem);
                    } else if (this.areaDrawables != null && this.areaDrawables.size() > 0) {
                        Drawable drawable2 = this.areaDrawables.get(seatItem.area);
                        if (drawable2 == null) {
                            drawable2 = this.areaDrawables.get("area_default_key");
                        }
                        drawSeat(canvas, drawable2, seatItem);
                    }
                }
            } else if (state == 2) {
                if (seatItem.isCoupleSeat()) {
                    // A selected couple seat uses the shared lover icon, while a single seat uses
                    // the image stored under USER_HEADER_ICON.
                    drawSeatInBitmap(canvas, this.singleHelper.getLoverSelectedIcon(), seatItem);
                } else {
                    drawSeatInBitmap(canvas, this.singleHelper.getUserIcon(USER_HEADER_ICON), seatItem);
                }
            }
        } else if (seatItem.isCoupleSeat()) {
            // Status -1 and 0 land here: couple seats share one sold icon, but single seats look
            // up an icon by seat code, so each can show its own image.
            drawSeatInBitmap(canvas, this.singleHelper.getLoverSoldIcon(), seatItem);
        } else {
            drawSeatInBitmap(canvas, this.singleHelper.getSeatIcon(seatItem.seat.code), seatItem);
        }
        return true;
    }

    /**
     * Same status dispatch as drawAreaSeat, except that status-1 seats draw from the seat and
     * lover sale bitmap lists rather than per-area images.
     */
    @Override
    public boolean drawOneSeat(Canvas canvas, FlagSeatMo seatItem) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return ((Boolean) surgeon.surgeon$dispatch("9", new Object[]{this, canvas, seatItem})).booleanValue();
        }
        int state = seatItem.getStatus();
        if (state == -2) {
            drawSeatForbidden(seatItem, canvas);
        } else if (!(state == -1 || state == 0)) {
            if (state == 1) {
                if (seatItem.isCoupleSeat()) {
                    // A saleBitmapIndex above -1 means an image was already picked for this seat,
                    // so redraws reuse it; a null entry falls back to the shared
                    // loverSaleDrawable.
                    if (seatItem.saleBitmapIndex > -1) {
                        Bitmap bitmap = this.loverSaleBitmaps.get(seatItem.saleBitmapIndex);
                        if (bitmap == null) {
                            drawSeat(canvas, loverSaleDrawable, seatItem);
                        } else {
                            drawSeatInBitmap(canvas, bitmap, seatItem);
                        }
                    } else if (this.loverSaleBitmaps == null || this.loverSaleBitmaps.size() <= 0) {
                        drawSeat(canvas, loverSaleDrawable, seatItem);
                    } else {
                        // On first draw a random image is picked and its index kept on the seat.
                        // For example, with 3 bitmaps nextInt returns 0 to 2, and later frames
                        // show that same image.
                        int nextInt = random.nextInt(this.loverSaleBitmaps.size());
                        drawSeatInBitmap(canvas, this.loverSaleBitmaps.get(nextInt), seatItem);
                        seatItem.saleBitmapIndex = nextInt;
                    }
                } else if (seatItem.saleBitmapIndex > -1) {
                    // Same stored-index rule for single seats, with seatSaleDrawable as the
                    // fallback.
                    Bitmap bitmap2 = this.seatSaleBitmaps.get(seatItem.saleBitmapIndex);
                    if (bitmap2 == null) {
                        drawSeat(canvas, seatSaleDrawable, seatItem);
                    } else {
                        drawSeatInBitmap(canvas, bitmap2, seatItem);
                    }
                } else if (this.seatSaleBitmaps == null || this.seatSaleBitmaps.size() <= 0) {
                    drawSeat(canvas, seatSaleDrawable, seatItem);
                } else {
                    int nextInt2 = random.nextInt(this.seatSaleBitmaps.size());
                    drawSeatInBitmap(canvas, this.seatSaleBitmaps.get(nextInt2), seatItem);
                    seatItem.saleBitmapIndex = nextInt2;
                }
            } else if (state == 2) {
                if (seatItem.isCoupleSeat()) {
                    drawSeatInBitmap(canvas, this.singleHelper.getLoverSelectedIcon(), seatItem);
                } else {
                    drawSeatInBitmap(canvas, this.singleHelper.getUserIcon(USER_HEADER_ICON), seatItem);
                }
            }
        } else if (seatItem.isCoupleSeat()) {
            drawSeatInBitmap(canvas, this.singleHelper.getLoverSoldIcon(), seatItem);
        } else {
            drawSeatInBitmap(canvas, this.singleHelper.getSeatIcon(seatItem.seat.code), seatItem);
        }
        return true;
    }

    /**
     * super.initAnimation runs before the listener is attached to scaleAnimator. When any scale
     * animation ends, refreshShowSeat recomputes the on-screen seats at the new zoom.
     */
    @Override
    protected void initAnimation() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        super.initAnimation();
        this.scaleAnimator.addListener(new Animator.AnimatorListener() {
            // The inner class has its own handler flag. Start, cancel and repeat have no local
            // body, so only onAnimationEnd does work.
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onAnimationStart(Animator animator) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, animator});
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, animator});
                    return;
                }
                YueYingSeatView.this.refreshShowSeat();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    surgeon.surgeon$dispatch("3", new Object[]{this, animator});
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "4")) {
                    surgeon.surgeon$dispatch("4", new Object[]{this, animator});
                }
            }
        });
    }

    /**
     * Does not call super. Both sale lists start empty, so drawOneSeat uses seatSaleDrawable and
     * loverSaleDrawable for status-1 seats until the lists hold bitmaps.
     */
    @Override
    protected void initBitmap(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, context});
            return;
        }
        this.seatSaleBitmaps = new ArrayList(1);
        this.loverSaleBitmaps = new ArrayList(1);
        this.cinemaHall = BitmapFactory.decodeResource(context.getResources(), R.drawable.movie_screen);
        // movieLogo is decoded only when the isTppClient check passes; otherwise it is left as it
        // was.
        if (OscarUtilV2.INSTANCE.isTppClient()) {
            this.movieLogo = BitmapFactory.decodeResource(context.getResources(), R.drawable.tpp_watermark_logo);
        }
    }

    /**
     * With z true, a seat with status above 0 (1 or 2) becomes 0 and leaves selectedSeats. With z
     * false, any status other than 1 becomes 1, including -2 and -1. The passed instance is
     * changed directly, with no code lookup, and nothing happens without a seat map.
     */
    public void lockSeat(FlagSeatMo seatItem, boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, seatItem, z});
            return;
        }
        FlagSeatMap seatMapState = this.flagSeatMap;
        if (seatMapState != null && seatMapState.seats != null) {
            if (z) {
                if (seatItem.getStatus() > 0) {
                    seatItem.setStatus(0);
                    if (selectedSeats.contains(seatItem)) {
                        selectedSeats.remove(seatItem);
                        notifySeatStatusChanged();
                    }
                    postInvalidate();
                }
            } else if (seatItem.getStatus() != 1) {
                seatItem.setStatus(1);
                postInvalidate();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            surgeon.surgeon$dispatch("21", new Object[]{this});
            return;
        }
        // The base detach runs first, then the helper is released.
        super.onDetachedFromWindow();
        singleHelper.release();
    }

    /**
     * Seats are drawn through the zoom and pan matrix inside save and restore. Logo, top overlay,
     * row numbers and hall then draw in screen coordinates on top of the seats.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, canvas});
            return;
        }
        canvas.save();
        canvas.concat(this.matrix);
        drawSeats(canvas);
        canvas.restore();
        drawLogo(canvas);
        drawTopOverlay(canvas);
        drawRowNum(canvas);
        canvas.save();
        drawCinemaHall(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return ((Boolean) surgeon.surgeon$dispatch("10", new Object[]{this, motionEvent})).booleanValue();
        }
        // Without seat data the method returns false, so the touch is not consumed; during an
        // animation every event goes to the base class.
        FlagSeatMap seatMapState = this.flagSeatMap;
        if (seatMapState == null || seatMapState.seats == null) {
            return false;
        }
        if (inAnim) {
            return super.onTouchEvent(motionEvent);
        }
        int touchSlop = config.getScaledTouchSlop();
        // compared against squared distances
        int squareTouchSlop = config.getScaledTouchSlop() * touchSlop;
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        // Masking with 0xff removes the pointer index, so POINTER_DOWN and POINTER_UP match for
        // any finger.
        int action = motionEvent.getAction() & 0xff;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                isMoved = false;
                downX = x;
                this.lastX = x;
                downY = y;
                this.lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Squared distances are compared. For example, a slop of 8 gives 64, and a finger
                // ending 6 px right and 6 px down from its down point gives 72, so the gesture
                // counts as a drag or pinch and rebounds instead of tapping.
                if (squareSpacing(downX, downY, x, y) >= squareTouchSlop) {
                    // translateRebound is skipped when ACTION_POINTER_UP reset the last position
                    // to -1.
                    if (this.lastX != -1.0f && this.lastY != -1.0f) {
                        translateRebound();
                    }
                    targetX = centerX;
                    targetY = 0.0f;
                    scaleRebound();
                    refreshShowSeat();
                } else if (action == MotionEvent.ACTION_UP && !isMoved) {
                    // A multi-pointer tap is consumed here without selecting, and it returns
                    // before lastX, centerX and the thumbnail are updated.
                    if (motionEvent.getPointerCount() > 1) {
                        return true;
                    }
                    onTouchSeat(motionEvent);
                    isMoved = false;
                }
                this.lastX = x;
                this.lastY = y;
                // -1 marks that no pinch center is active.
                centerX = -1.0f;
                break;
            case MotionEvent.ACTION_MOVE:
                // With two or more pointers a move is a pinch with factor newDist / oldDist;
                // fingers going from 200 px to 250 px apart scale by 1.25 around (centerX, 0).
                if (motionEvent.getPointerCount() > 1) {
                    calMiddlePointer(motionEvent);
                    newDist = spacing(motionEvent);
                    if (Math.abs(newDist - oldDist) > 5.0f || motionEvent.getPointerCount() > 1) {
                        scaleBitmap(newDist / oldDist, centerX, 0.0f);
                        postInvalidate();
                        oldDist = newDist;
                        Logger2.debug("SeatTable",
                                StringBuilderFactory.create("onTouchEvent: ").append(oldDist).append(",centerX:").append(centerX)
                                .toString());
                    }
                    break;
                }
                if (isMoved && (this.lastX == -1.0f || this.lastY == -1.0f)) {
                    // A drag in progress takes the remaining finger as its new anchor.
                    this.lastX = x;
                    this.lastY = y;
                } else if (isMoved || (this.lastX >= 0.0f && this.lastY >= 0.0f
                        && squareSpacing(x, y, this.lastX, this.lastY) >= squareTouchSlop)) {
                    // Once isMoved is set, each later move translates by the delta since the
                    // previous event, with no further slop check.
                    isMoved = true;
                    translateBitmap(x - this.lastX, y - this.lastY);
                    postInvalidate();
                    this.lastX = x;
                    this.lastY = y;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Records the starting finger distance, which the first pinch move divides by.
                oldDist = spacing(motionEvent);
                calMiddlePointer(motionEvent);
                Logger2.debug("SeatTable", "onTouchEvent: " + oldDist + ",centerX:" + centerX);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Resetting to -1 after a finger lifts makes the next move re-anchor on the
                // remaining finger instead of jumping by the gap between fingers.
                this.lastX = -1.0f;
                this.lastY = -1.0f;
                break;
            default:
                break;
        }
        // The thumbnail is redrawn and shown after every consumed event.
        redrawThumbnail();
        showThumbnail();
        return true;
    }

    /**
     * Hit-tests seats from last to first, so a later entry wins where rectangles overlap. Each
     * rectangle uses rowIndex as its left edge and columnIndex as its top edge in map units, spans
     * seatWidth, or twice that for a couple seat, and is mapped to screen coordinates through the
     * matrix.
     */
    @Override
    public void onTouchSeat(MotionEvent motionEvent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, motionEvent});
            return;
        }
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        float dp2px = dp2px(this.flagSeatMap.seatWidth);
        RectF rectF = new RectF();
        int size = this.flagSeatMap.seats.size();
        FlagSeatMo seatItem = null;
        while (true) {
            size--;
            if (size < 0) {
                break;
            }
            seatItem = this.flagSeatMap.seats.get(size);
            float dp2px2 = dp2px(seatItem.rowIndex);
            float dp2px3 = dp2px(seatItem.columnIndex);
            if (seatItem.isCoupleSeat()) {
                rectF.set(dp2px2, dp2px3, (2.0f * dp2px) + dp2px2, dp2px3 + dp2px);
            } else {
                rectF.set(dp2px2, dp2px3, dp2px2 + dp2px, dp2px3 + dp2px);
            }
            this.matrix.mapRect(rectF);
            if (rectF.contains(x, y)) {
                TouchInterceptor touchInterceptor = this.touchInterceptor;
                // An interceptor can swallow the tap before any status change or redraw.
                if (touchInterceptor != null && touchInterceptor.onInterceptTouchEvent()) {
                    return;
                }
                int state = seatItem.getStatus();
                if (state != -1 && state != 0) {
                    if (state == 1) {
                        if (!enableClick) {
                            return;
                        }
                        if (this.userClickListener == null || this.userCanBuy) {
                            int realSelectSeatNum = getRealSelectSeatNum();
                            // The seat's type is added to the current count. For example, with 3
                            // counted, maxSeatCount 4 and a seat type of 2, the sum 5 exceeds 4,
                            // so every listener gets onMaxSeatTrigger and nothing is selected.
                            if (seatItem.getSeatType() + realSelectSeatNum > this.flagSeatMap.maxSeatCount) {
                                for (SeatTableListener seatTableListener : listeners) {
                                    seatTableListener.onMaxSeatTrigger(this.flagSeatMap.maxSeatCount);
                                }
                                return;
                            } else if (!selectedSeats.contains(seatItem) && addSeatInterceptor.canAddSeat(seatItem, getRealSelectSeatNum())) {
                                seatItem.setStatus(2);
                                selectedSeats.add(seatItem);
                                notifySeatStatusChanged();
                            }
                        } else {
                            this.userClickListener.onUserMaxCanBuy();
                            return;
                        }
                    } else if (state == 2) {
                        if (!enableClick) {
                            return;
                        }
                        // Tapping a selected seat deselects it, again only while enableClick is
                        // set.
                        seatItem.setStatus(1);
                        if (selectedSeats.contains(seatItem)) {
                            selectedSeats.remove(seatItem);
                            notifySeatStatusChanged();
                        }
                    }
                } else if (!(this.userClickListener == null || seatItem.seat == null || seatItem.isCoupleSeat())) {
                    this.userClickListener.onUserClick(this.singleHelper.getSeatInfo(seatItem.seat.code), strFilter(seatItem.seat.title));
                }
                break;
            }
        }
        drawOneSeatThumbnail(seatItem);
        showThumbnail();
        // If the zoom is far from default, a tap above 0 or below the screen y of the padded map's
        // bottom corner resets scale and center at once. Any other tap animates zoom toward the
        // tapped point.
        float[] fArr = new float[9];
        this.matrix.getValues(fArr);
        if (Math.abs(fArr[0] - densityScale) > 0.2f) {
            float[] fArr2 = new float[2];
            Matrix matrix2 = this.matrix;
            FlagSeatMap seatMapState = this.flagSeatMap;
            matrix2.mapPoints(fArr2, new float[]{seatMapState.paddedWidth, seatMapState.paddedHeight});
            if (motionEvent.getY() < 0.0f || motionEvent.getY() > fArr2[1]) {
                setDefaultScaleRatioAndCenter();
                postInvalidate();
                return;
            }
            scaleToTargetWithAnimation(motionEvent.getX(), motionEvent.getY());
            return;
        }
        postInvalidate();
    }

    /**
     * Collects the codes of seats whose MovieSeatMo status is 0 and whose mapped top-left corner,
     * widened by seatWidth in both directions, overlaps the view. For example, a seat at screen x
     * -20 with width 30 still counts because -20 + 30 > 0. The codes go to the helper's
     * removeSeats.
     */
    public void refreshShowSeat() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this});
            return;
        }
        ArrayList<String> arrayList = new ArrayList<>();
        float[] fArr = new float[2];
        float[] fArr2 = new float[2];
        List<List<FlagSeatMo>> list = flagSeatMap.seatRows;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            List<FlagSeatMo> list2 = list.get(i);
            int size2 = list2.size();
            for (int i2 = 0; i2 < size2; i2++) {
                FlagSeatMo seatItem = list2.get(i2);
                MovieSeatMo seat = seatItem.seat;
                if (seat != null && seat.status == 0) {
                    fArr[0] = dp2px(seatItem.rowIndex);
                    fArr[1] = dp2px(seatItem.columnIndex);
                    this.matrix.mapPoints(fArr2, fArr);
                    if (fArr2[0] + dp2px(this.flagSeatMap.seatWidth) > 0.0f && fArr2[0] < getWidth() && fArr2[1] + dp2px(this.flagSeatMap.seatWidth) > 0.0f && fArr2[1] < getHeight()) {
                        arrayList.add(seatItem.seat.code);
                        Logger2.info("SeatMapSingleView", "showSeat:" + seatItem.seat.title + ",dst x:" + fArr2[0] + ",y:" + fArr2[1]);
                    }
                }
            }
        }
        // The helper is called only when at least one seat is on screen.
        if (arrayList.size() > 0) {
            singleHelper.removeSeats(arrayList);
        }
    }

    /**
     * Same helper update that setSeatsMap performs with the map's userProfiles.
     */
    public void refreshSoldSeat(Map<String, PrefixedText> map) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, map});
            return;
        }
        singleHelper.updateSeats(map);
    }

    @Override
    public void setSeatImages(int i, List<Bitmap> list, List<Bitmap> list2, List<Bitmap> list3, List<Bitmap> list4, List<Bitmap> list5, List<Bitmap> list6) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, i, list, list2, list3, list4, list5, list6});
            return;
        }
        super.setSeatImages(i, list, list2, list3, list4, list5, list6);
    }

    @Override
    public void setSeatsMap(FlagSeatMap seatMapState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this, seatMapState});
            return;
        }
        setSeatsMap(seatMapState, false);
    }

    public void setUserCanBuy(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, z});
            return;
        }
        this.userCanBuy = z;
    }

    public void setUserClickListener(UserClickListener userClickListener2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            surgeon.surgeon$dispatch("22", new Object[]{this, userClickListener2});
            return;
        }
        this.userClickListener = userClickListener2;
    }

    /**
     * The null check guards the helper even though the constructor always assigns it.
     */
    public void setUserHeaderIcon(PrefixedText seatState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, seatState});
            return;
        }
        SeatMapHelper2 seatMapHelper2 = this.singleHelper;
        if (seatMapHelper2 != null) {
            seatMapHelper2.updateUserHeader(seatState);
        }
    }

    /**
     * Euclidean distance between pointers 0 and 1, so it needs two pointers; for example, (0,0)
     * and (30,40) give 50.
     */
    @Override
    public float spacing(MotionEvent motionEvent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            return ((Float) surgeon.surgeon$dispatch("17", new Object[]{this, motionEvent})).floatValue();
        }
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt((y * y) + (x * x));
    }

    /**
     * The helper receives userProfiles before the base class takes the map.
     */
    @Override
    public void setSeatsMap(FlagSeatMap seatMapState, boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            surgeon.surgeon$dispatch("19", new Object[]{this, seatMapState, z});
            return;
        }
        singleHelper.updateSeats(seatMapState.userProfiles);
        super.setSeatsMap(seatMapState, z);
    }

    /**
     * Stores an image under the given key; with USER_HEADER_ICON it changes the image drawn for
     * status-2 single seats.
     */
    public void setUserHeaderIcon(String str, Bitmap bitmap) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, str, bitmap});
            return;
        }
        SeatMapHelper2 seatMapHelper2 = this.singleHelper;
        if (seatMapHelper2 != null) {
            seatMapHelper2.putUserIcon(str, bitmap);
        }
    }

    /**
     * Returns the squared distance, which skips the square root; callers compare it with the
     * squared slop. For example, (0,0) to (3,4) gives 25.
     */
    @Override
    public float squareSpacing(float f, float f2, float f3, float f4) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            return ((Float) surgeon.surgeon$dispatch("16", new Object[]{this, f, f2, f3, f4})).floatValue();
        }
        float f5 = f - f3;
        float f6 = f2 - f4;
        return (f6 * f6) + (f5 * f5);
    }
}
