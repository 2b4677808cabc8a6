/*
 * Draws a zoomable cinema seat map where taps keep at most one selected seat, and sold seats show
 * their occupants' avatars. Touch events pan, pinch-zoom or, for a tap, reach onTouchSeat.
 * onTouchSeat maps each seat's rectangle through the shared matrix to find the hit, then reports
 * the occupant or changes the selection. Seat state lives in the FlagSeatMo objects of flagSeatMap
 * and in selectedSeats. drawOneSeat picks a bitmap from that state, and SeatMapHelper supplies
 * avatar bitmaps and user info keyed by seat code. Touches are ignored until setSeatsMap supplies
 * flagSeatMap.
 */
package com.taobao.movie.seat;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.ViewCompat;

import com.taobao.movie.android.utils.OscarUtilV2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.PrefixedText;
import com.taobao.movie.seat.model.MovieSeatMo;
import unnamed.SeatMapHelper;
import com.taobao.movie.seat.model.FlagSeatMap;
import com.taobao.movie.seat.model.FlagSeatMo;
import unnamed.Logger4;

public class SeatMapSingleView extends SeatTable {
    /**
     * Key under which SeatMapHelper stores the current user's avatar and user info; selected seats
     * (status 2) are drawn and reported with it.
     */
    public static final String USER_HEADER_ICON = "USER_HEADER_ICON";
    private SeatMapHelper singleHelper;
    /**
     * When false and a listener is set, tapping an available seat calls onUserMaxCanBuy instead of
     * selecting it.
     */
    private boolean userCanBuy = true;
    private UserClickListener userClickListener;

    public SeatMapSingleView(Context context) {
        this(context, null, 0);
    }

    public SeatMapSingleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeatMapSingleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Helper holding per-seat-code user info and avatar bitmaps, used both for drawing and for
        // click reports.
        this.singleHelper = new SeatMapHelper(this);
    }

    @Override
    protected void initAnimation() {
        super.initAnimation();
        // Once a zoom animation finishes, the set of seats on screen has changed, so the visible
        // sold seats are recomputed.
        this.scaleAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                SeatMapSingleView.this.refreshShowSeat();
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    /**
     * Collects the codes of sold seats (status 0) whose mapped top-left corner lies within one
     * seat width of the view bounds, and hands them to the helper's removeSeats. It uses dp2px of
     * rowIndex as x and of columnIndex as y, mapped through the current matrix. Example: with a 30
     * px seat width and a mapped x of -10, -10 + 30 = 20 > 0, so the seat still counts as visible.
     */
    public void refreshShowSeat() {
        List<String> showIds = new ArrayList<>();
        float[] src = new float[2];
        float[] dst = new float[2];
        List<List<FlagSeatMo>> rows = this.flagSeatMap.seatRows;
        int size1 = rows.size();
        for (int i = 0; i < size1; i++) {
            List<FlagSeatMo> row = rows.get(i);
            int size2 = row.size();
            for (int j = 0; j < size2; j++) {
                FlagSeatMo seat = row.get(j);
                MovieSeatMo seatInfo = seat.seat;
                if (seatInfo != null && seatInfo.status == 0) {
                    src[0] = dp2px(seat.rowIndex);
                    src[1] = dp2px(seat.columnIndex);
                    this.matrix.mapPoints(dst, src);
                    // collect seats that are at least partly inside the visible area
                    if (dst[0] + dp2px(this.flagSeatMap.seatWidth) > 0.0f && dst[0] < ((float) getWidth()) && dst[1] + dp2px(this.flagSeatMap.seatWidth) > 0.0f && dst[1] < ((float) getHeight())) {
                        showIds.add(seat.seat.code);
                        Logger4.info("SeatMapSingleView", "showSeat:" + seat.seat.title + ",dst x:" + dst[0] + ",y:" + dst[1]);
                    }
                }
            }
        }
        // removeSeats is skipped when no sold seat is visible.
        if (showIds.size() > 0) {
            this.singleHelper.removeSeats(showIds);
        }
    }

    public void setUserCanBuy(boolean canBuy) {
        this.userCanBuy = canBuy;
    }

    @Override
    public void setSeatsMap(FlagSeatMap seatMap) {
        setSeatsMap(seatMap, false);
    }

    @Override
    public void setSeatsMap(FlagSeatMap seatMap, boolean enableAnim) {
        if (seatMap != null) {
            this.flagSeatMap = seatMap;
            this.singleHelper.setUserInfos(seatMap.userProfiles);
            // The accessibility delegate is rebuilt for each new map because it is constructed
            // with that map and the shared matrix.
            SeatAccessHelper seatAccessHelper = new SeatAccessHelper(this, seatMap, this.matrix);
            this.seatAccessHelper = seatAccessHelper;
            ViewCompat.setAccessibilityDelegate(this, seatAccessHelper);
            setSeatMapMinRatio();
            // Any selection from the previous map is dropped.
            List<FlagSeatMo> list = this.selectedSeats;
            if (list != null) {
                list.clear();
            }
            // The matrix returns to identity before the thumbnail and seats are set up, so they
            // start from unscaled coordinates rather than the old map's zoom and pan.
            this.matrix.reset();
            initThumbnail();
            redrawThumbnail();
            initSeats(enableAnim);
        }
    }

    @Override
    public void onTouchSeat(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        FlagSeatMo select = null;
        float cellLength = dp2px(this.flagSeatMap.seatWidth);
        RectF rectF = new RectF();
        int size = this.flagSeatMap.seats.size();
        int i = 0;
        while (i < size) {
            select = this.flagSeatMap.seats.get(i);
            float l = dp2px(select.rowIndex);
            float t = dp2px(select.columnIndex);
            if (select.isCoupleSeat()) {
                rectF.set(l, t, cellLength * 2.0f + l, t + cellLength);
            } else {
                rectF.set(l, t, l + cellLength, t + cellLength);
            }
            this.matrix.mapRect(rectF);
            if (rectF.contains(x, y)) {
                // A touch interceptor that claims the event stops all further handling, including
                // the redraw below.
                TouchInterceptor touchInterceptor = this.touchInterceptor;
                if (touchInterceptor == null || !touchInterceptor.onInterceptTouchEvent()) {
                    int state = select.getStatus();
                    if (state == -1 || state == 0) {
                        // Sold seat: the listener gets the occupant looked up by seat code,
                        // together with the filtered seat title.
                        UserClickListener listener = this.userClickListener;
                        if (listener != null && select.seat != null) {
                            listener.onUserClick(this.singleHelper.getUserInfo(select.seat.code), strFilter(select.seat.title));
                        }
                    } else if (state != 1) {
                        // Already-selected seat: reports the current user's info stored under
                        // USER_HEADER_ICON.
                        if (state == 2 && this.userClickListener != null && select.seat != null) {
                            this.userClickListener.onUserClick(this.singleHelper.getUserInfo("USER_HEADER_ICON"), strFilter(select.seat.title));
                        }
                    } else if (this.userClickListener == null || this.userCanBuy) {
                        // only one seat can be selected at a time
                        if (!this.selectedSeats.contains(select) && this.addSeatInterceptor.canAddSeat(select, getRealSelectSeatNum())) {
                            // Every previously selected seat goes back to available and its
                            // thumbnail cell is redrawn before the new seat is taken; the add
                            // interceptor saw the count from before this swap.
                            Iterator<FlagSeatMo> it = this.selectedSeats.iterator();
                            while (it.hasNext()) {
                                FlagSeatMo trackItem = it.next();
                                trackItem.setStatus(1);
                                drawOneSeatThumbnail(trackItem);
                            }
                            this.selectedSeats.clear();
                            select.setStatus(2);
                            this.selectedSeats.add(select);
                            notifySeatStatusChanged();
                        }
                    } else {
                        // Buying is disabled and a listener exists, so the listener is told the
                        // limit is reached and nothing is redrawn.
                        this.userClickListener.onUserMaxCanBuy();
                        return;
                    }
                } else {
                    return;
                }
                break;
            } else {
                i++;
            }
        }
        // The thumbnail cell of the last seat examined is redrawn and the thumbnail is shown.
        drawOneSeatThumbnail(select);
        showThumbnail();
        // Compares the matrix's x scale (index 0, MSCALE_X) with densityScale. Example:
        // densityScale 3.0 and a current scale of 2.0 differ by 1.0 > 0.2, so the tap also zooms.
        float[] values = new float[9];
        this.matrix.getValues(values);
        if (Math.abs(values[0] - this.densityScale) > 0.2f) {
            float maxMinusRequire = this.flagSeatMap.paddedWidth;
            float minMinusRequire = this.flagSeatMap.paddedHeight;
            float[] pointer = new float[2];
            // Maps the padded map size to screen coordinates; only the y of that corner is used,
            // to tell whether the tap fell below the map.
            float[] load = {maxMinusRequire, minMinusRequire};
            this.matrix.mapPoints(pointer, load);
            // Taps above the view or below the mapped map bottom reset to the default scale and
            // centre; other taps animate a zoom toward the tap point.
            if (event.getY() < 0.0f || event.getY() > pointer[1]) {
                setDefaultScaleRatioAndCenter();
                postInvalidate();
                return;
            }
            scaleToTargetWithAnimation(event.getX(), event.getY());
            return;
        }
        postInvalidate();
    }

    public void setUserClickListener(UserClickListener userClickListener) {
        this.userClickListener = userClickListener;
    }

    public void setUserHeaderIcon(PrefixedText userInfo) {
        SeatMapHelper seatMapHelper = this.singleHelper;
        if (seatMapHelper != null) {
            seatMapHelper.updateUserHeader(userInfo);
        }
    }

    public void setUserHeaderIcon(String id, Bitmap bitmap) {
        SeatMapHelper seatMapHelper = this.singleHelper;
        if (seatMapHelper != null) {
            seatMapHelper.putAvatar(id, bitmap);
        }
    }

    public void addSeat(FlagSeatMo seat) {
        // Looks up the map's own instance with the same seat code, so the status change reaches
        // the object that is drawn; if none matches, the passed object is used. seat.seat must be
        // non-null.
        Iterator<FlagSeatMo> it = this.flagSeatMap.seats.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            FlagSeatMo seatItem = it.next();
            if (seatItem.seat != null && seat.seat.code.equals(seatItem.seat.code)) {
                seat = seatItem;
                break;
            }
        }
        FlagSeatMo target = seat;
        // Only an available seat is selected; unlike onTouchSeat, existing selections are kept, so
        // the selection can hold more than one seat.
        if (target.getStatus() == 1) {
            target.setStatus(2);
            // Listeners are notified only when the seat was not already in the selection.
            if (!this.selectedSeats.contains(target)) {
                this.selectedSeats.add(target);
                notifySeatStatusChanged();
            }
            drawOneSeatThumbnail(target);
            showThumbnail();
            float[] values = new float[9];
            this.matrix.getValues(values);
            // Uses the same 0.2 scale tolerance as onTouchSeat, but animates back to the default
            // scale rather than toward a point.
            if (Math.abs(values[0] - this.densityScale) > 0.2f) {
                scaleToDefaultWithAnimation();
            } else {
                postInvalidate();
            }
        }
    }

    @Override
    public boolean drawOneSeat(Canvas canvas, FlagSeatMo seat) {
        int saleIndex;
        int state = seat.getStatus();
        if (state != -2) {
            if (state == -1 || state == 0) {
                if (!seat.isCoupleSeat()) {
                    drawSeatInBitmap(canvas, this.singleHelper.getSeatBitmap(seat.seat.code), seat);
                } else {
                    drawSeatInBitmap(canvas, this.singleHelper.getSingleLoverSoldBitmap(), seat);
                }
            } else if (state == 1) {
                if (!seat.isCoupleSeat()) {
                    // A stored saleBitmapIndex keeps the image picked on the first draw, so
                    // redraws do not reshuffle; a missing bitmap at that index falls back to the
                    // sale drawable.
                    int seatIndex = seat.saleBitmapIndex;
                    if (seatIndex > -1) {
                        Bitmap sourceBitmap = this.seatSaleBitmaps.get(seatIndex);
                        if (sourceBitmap == null) {
                            drawSeat(canvas, this.seatSaleDrawable, seat);
                        } else {
                            drawSeatInBitmap(canvas, sourceBitmap, seat);
                        }
                    } else {
                        List<Bitmap> bitmapList = this.seatSaleBitmaps;
                        // With no sale bitmaps the drawable is used and no index is stored;
                        // otherwise a random image is drawn and its index saved.
                        if (bitmapList == null || bitmapList.size() <= 0) {
                            drawSeat(canvas, this.seatSaleDrawable, seat);
                        } else {
                            int index = random.nextInt(this.seatSaleBitmaps.size());
                            drawSeatInBitmap(canvas, this.seatSaleBitmaps.get(index), seat);
                            seat.saleBitmapIndex = index;
                        }
                    }
                } else if (!(seat.isCoupleSeat() && (saleIndex = seat.saleBitmapIndex) > -1)) {
                    List<Bitmap> loverBitmaps = this.loverSaleBitmaps;
                    if (loverBitmaps == null || loverBitmaps.size() <= 0) {
                        drawSeat(canvas, this.loverSaleDrawable, seat);
                    } else {
                        int loverIndex = random.nextInt(this.loverSaleBitmaps.size());
                        drawSeatInBitmap(canvas, this.loverSaleBitmaps.get(loverIndex), seat);
                        seat.saleBitmapIndex = loverIndex;
                    }
                } else {
                    Bitmap bitmap = this.loverSaleBitmaps.get(saleIndex);
                    if (bitmap == null) {
                        drawSeat(canvas, this.loverSaleDrawable, seat);
                    } else {
                        drawSeatInBitmap(canvas, bitmap, seat);
                    }
                }
            } else if (state == 2) {
                if (!seat.isCoupleSeat()) {
                    drawSeatInBitmap(canvas, this.singleHelper.getSeatBitmap("USER_HEADER_ICON"), seat);
                } else {
                    drawSeatInBitmap(canvas, this.singleHelper.getSingleLoverSoldBitmap(), seat);
                }
            }
        } else {
            drawSeatForbidden(seat, canvas);
        }
        return true;
    }

    @Override
    public boolean drawAreaSeat(Canvas canvas, FlagSeatMo seat) {
        // Area seats are drawn exactly like ordinary seats.
        return drawOneSeat(canvas, seat);
    }

    @Override
    public void setSeatImages(int mode, List<Bitmap> seatEmptyBitmaps, List<Bitmap> seatSaleBitmaps, List<Bitmap> loverSaleBitmaps, List<Bitmap> threeLineSale, List<Bitmap> maleSale, List<Bitmap> femaleSale) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.flagSeatMap == null || this.flagSeatMap.seats == null) {
            return false;
        }
        if (this.inAnim) {
            return super.onTouchEvent(event);
        }
        int touchSize = this.config.getScaledTouchSlop();
        // Distances are compared squared to avoid a square root. Example: a slop of 8 px gives 64,
        // so a move of (6, 6), squared 72, starts a drag.
        int touchSizeSquare = touchSize * touchSize;
        float x = event.getX();
        float y = event.getY();
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        // The down point is kept both for the tap test on release and as the first drag anchor.
        if (action == MotionEvent.ACTION_DOWN) {
            this.isMoved = false;
            this.downX = x;
            this.lastX = x;
            this.downY = y;
            this.lastY = y;
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (event.getPointerCount() > 1) {
                calMiddlePointer(event);
                this.newDist = spacing(event);
                // Scales by the ratio of the new to the previous finger distance, about the
                // midpoint x with 0 as pivot y. Example: 220 / 200 = 1.1. The new distance then
                // becomes the base for the next move.
                if (Math.abs(this.newDist - this.oldDist) > 5.0f || event.getPointerCount() > 1) {
                    scaleBitmap(this.newDist / this.oldDist, this.centerX, 0.0f);
                    postInvalidate();
                    this.oldDist = this.newDist;
                    Logger4.debug("SeatTable", "onTouchEvent: " + this.oldDist + ",centerX:" + this.centerX);
                }
            } else if (this.isMoved && (this.lastX == -1.0f || this.lastY == -1.0f)) {
                // A drag in progress takes the remaining finger as its new anchor.
                this.lastX = x;
                this.lastY = y;
            } else if (this.isMoved || (this.lastX >= 0.0f && this.lastY >= 0.0f && ((float) squareSpacing(x, y, this.lastX, this.lastY)) >= ((float) touchSizeSquare))) {
                this.isMoved = true;
                translateBitmap(x - this.lastX, y - this.lastY);
                postInvalidate();
                this.lastX = x;
                this.lastY = y;
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // A tap counts only on a release (not a cancel), if the finger stayed within the
            // slop, never moved, and a single pointer is down.
            if (squareSpacing(this.downX, this.downY, x, y) < ((float) touchSizeSquare)) {
                if (action == MotionEvent.ACTION_UP && !this.isMoved && this.enableClick) {
                    if (event.getPointerCount() > 1) {
                        return true;
                    }
                    onTouchSeat(event);
                    this.isMoved = false;
                }
            } else {
                // the finger moved beyond the touch slop: snap the map back into bounds
                if (!(this.lastX == -1.0f || this.lastY == -1.0f)) {
                    translateRebound();
                }
                // The rebound targets the last pinch midpoint x and the top, and the visible sold
                // seats are then recomputed for the new pan or zoom.
                this.targetX = this.centerX;
                this.targetY = 0.0f;
                scaleRebound();
                refreshShowSeat();
            }
            // The release point becomes the last position, and centerX is cleared to -1 until the
            // next pinch.
            this.lastX = x;
            this.lastY = y;
            this.centerX = -1.0f;
        } else if (action == MotionEvent.ACTION_POINTER_DOWN) {
            // When a second finger lands, its distance and midpoint become the pinch baseline.
            this.oldDist = spacing(event);
            calMiddlePointer(event);
            Logger4.debug("SeatTable", "onTouchEvent: " + this.oldDist + ",centerX:" + this.centerX);
        } else if (action == MotionEvent.ACTION_POINTER_UP) {
            // -1 marks the anchor as lost, so the next single-finger move re-anchors instead of
            // jumping.
            this.lastX = -1.0f;
            this.lastY = -1.0f;
        }
        // The thumbnail is refreshed on every handled event, and returning true keeps the rest of
        // the gesture coming here.
        redrawThumbnail();
        showThumbnail();
        return true;
    }

    /**
     * With lock true, an available or selected seat (status above 0) becomes sold (0) and leaves
     * the selection, notifying only if it was selected. With lock false, any seat not already at 1
     * becomes available. Does nothing without a loaded map.
     */
    public void lockSeat(FlagSeatMo seat, boolean lock) {
        if (this.flagSeatMap != null && this.flagSeatMap.seats != null) {
            if (lock) {
                if (seat.getStatus() > 0) {
                    seat.setStatus(0);
                    if (this.selectedSeats.remove(seat)) {
                        notifySeatStatusChanged();
                    }
                    postInvalidate();
                    return;
                }
                return;
            }
            if (seat.getStatus() != 1) {
                seat.setStatus(1);
                postInvalidate();
            }
        }
    }

    public void refreshSoldSeat(Map<String, PrefixedText> userInfo) {
        // Replaces the occupant info used for sold-seat bitmaps and click reports.
        this.singleHelper.setUserInfos(userInfo);
    }

    @Override
    protected void onDraw(Canvas canvas) {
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
    public void calMiddlePointer(MotionEvent event) {
        // Takes only the x midpoint of the first two pointers; the pinch pivot y is fixed at 0.
        this.centerX = (event.getX(0) + event.getX(1)) / 2.0f;
    }

    @Override
    public float squareSpacing(float x1, float y1, float x2, float y2) {
        float x = x1 - x2;
        float y = y1 - y2;
        return (x * x) + (y * y);
    }

    @Override
    public float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt((x * x) + (y * y));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the helper's resources when the view leaves the window.
        this.singleHelper.release();
    }

    @Override
    protected void initBitmap(Context context) {
        // Sale image lists start empty, so drawOneSeat falls back to the drawables; the watermark
        // logo is decoded only when isTppClient is true.
        this.seatSaleBitmaps = new ArrayList(1);
        this.loverSaleBitmaps = new ArrayList(1);
        this.cinemaHall = BitmapFactory.decodeResource(context.getResources(), R.drawable.movie_screen);
        if (OscarUtilV2.INSTANCE.isTppClient()) {
            this.movieLogo = BitmapFactory.decodeResource(context.getResources(), R.drawable.tpp_watermark_logo);
        }
    }
}
