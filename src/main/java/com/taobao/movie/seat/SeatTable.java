/*
 * Draws a cinema seat map as a custom View that can be panned and zoomed, and manages which seats
 * are selected. One Matrix maps seat-map pixels (seat dp positions put through dp2px) to the
 * screen. Touch gestures, the rebound helpers and three ValueAnimators all edit that Matrix, and
 * onDraw concats it to draw the seats before drawing screen-space layers on top: logo, top
 * overlay, row-number bar and hall image. Taps change each FlagSeatMo's status, keep selectedSeats
 * in step and notify SeatTableListeners. A two-bitmap thumbnail mirrors the seat colours and the
 * visible viewport, is handed to an OnThumbnailsListener and is hidden again 2700 ms later.
 * setSeatsMap must run before drawing or touch handling does anything.
 */
package com.taobao.movie.seat;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import com.alibaba.pictures.moimage.DownloadImgListener;
import com.alibaba.pictures.moimage.MoImageDownloader;
import com.alibaba.pictures.moimage.MoImageLoadException;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics;
import com.taobao.movie.android.utils.CDNHelper;
import com.taobao.movie.android.utils.OscarUtilV2;
import com.taobao.movie.seat.model.MovieSeatArea;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import com.taobao.movie.seat.model.MovieSeatMo;
import unnamed.ColorTheme;
import com.taobao.movie.seat.SeatsUtil;
import unnamed.TextViewHelper2;
import com.taobao.movie.seat.model.FlagSeatMap;
import com.taobao.movie.seat.model.FlagSeatMo;
import unnamed.LinearEquations;
import unnamed.PointFTypeEvaluator;
import unnamed.ResourceUtils;
import unnamed.StringConcatUtils;
import unnamed.ListUtils4;

/**
 * Seat status codes drive every branch below. Status 1 is drawn with sale images and becomes
 * selected on tap. Status 2 is drawn with selected images and is deselected on tap. Statuses 0 and
 * -1 are drawn with sold images and fire onSoldSeatTrigger on tap. Status -2 is drawn with the
 * forbidden drawable and taps on it change nothing. In the thumbnail, every status other than 1
 * and 2 takes soldColor.
 */
public class SeatTable extends View {
    /**
     * Most methods, including those of the anonymous classes, start by asking
     * InstrumentAPI.support whether this flag handles the method's id string. If it does, the
     * receiver and arguments go to surgeon$dispatch, the body is skipped, and the dispatched value
     * is returned where the method has a result. Each anonymous class keeps its own flag with its
     * own ids.
     */
    private static transient ISurgeon $surgeonFlag;
    public static final String AREA_DEFAULT_KEY = "area_default_key";
    protected static final float LINE_NUM_MARGIN_LEFT = 5;
    protected static final float LOGO_MARGIN_TOP = 18;
    /**
     * ORDER_RANDOM matches the orderType == 0 branch in drawOneSeat and drawAreaSeat, which picks
     * a sold image at random. Any other value, ORDER_SEQUENCE included, cycles through the sold
     * images in draw order. The draw code compares the literal 0 rather than this constant.
     */
    private static final int ORDER_RANDOM = 0;
    private static final int ORDER_SEQUENCE = 1;
    public static final int RECTANGLE_DEFAULT_COLOR = -65536;
    public static final int SALE_DEFAULT_COLOR = -1;
    protected static final float SEAT_BITMAP_TOP_MARGIN = 41;
    protected static final float SEAT_MARGIN_HORIZONTAL = 9;
    protected static final float SEAT_MARGIN_VERTICAL = 12;
    public static final int SELECTED_DEFAULT_COLOR = -11751600;
    public static final int SOLD_DEFAULT_COLOR = -769226;
    public static final String TAG = "SeatTable";
    protected static final float THUMBNAIL_HEIGHT = 4.125f;
    public static final float THUMBNAIL_MARGIN_HORIZONTAL = 1.5f;
    public static final float THUMBNAIL_MARGIN_VERTICAL = 2.0f;
    protected static final float THUMBNAIL_SCREEN_HEIGHT = 5;
    protected static final float THUMBNAIL_SCREEN_MARGIN = 4;
    protected static final int THUMBNAIL_SHOW_TIME = 2700;
    protected static final float THUMBNAIL_WIDTH = 4;
    public static final float TOP_OVERLAY_HEIGHT = 42;
    /**
     * Computed once through SeatsUtil.dpToPx when the class loads. drawRowNum also uses it to test
     * whether one line of text per row fits into the row bar.
     */
    protected static final float ROW_NUM_TEXT_SIZE = SeatsUtil.dpToPx(10);
    protected Map<String, Bitmap> areaBitmapArray;
    protected Map<String, Drawable> areaDrawables;
    protected Map<String, Bitmap> areaLoverBitmapArray;
    protected Map<String, Drawable> areaLoverDrawables;
    protected Paint bestAreaPaint;
    /**
     * Horizontal midpoint of the first two pointers, used as the pinch pivot. It is reset to -1 on
     * up or cancel and copied into targetX before scaleRebound, so after a drag without a pinch
     * the rebound pivot is that reset value.
     */
    protected float centerX;
    protected Bitmap cinemaHall;
    protected Paint cinemaHallPaint;
    protected TextPaint cinemaNamePaint;
    protected FlagSeatMap flagSeatMap;
    protected boolean hasQuestion;
    /**
     * Set by every animator's start listener and cleared on end or cancel. While true,
     * onTouchEvent hands events to super, and checkTranslate and translateRebound do nothing, so
     * gestures cannot fight a running animation.
     */
    protected boolean inAnim;
    protected List<Bitmap> loverSaleBitmaps;
    protected Drawable loverSaleDrawable;
    protected List<Bitmap> loverSelectedBimaps;
    protected List<Bitmap> loverSoldBitmaps;
    protected Paint midLinePaint;
    protected Path midLinePath;
    protected Bitmap movieLogo;
    /**
     * newDist and oldDist hold pointer distances from spacing(). Their ratio is the incremental
     * pinch factor passed to scaleBitmap on each move. oldDist is seeded on ACTION_POINTER_DOWN
     * and replaced after each applied step.
     */
    protected float newDist;
    protected float oldDist;
    protected Canvas originalThumbnailCanvas;
    protected Bitmap originalThumbnailsBitmap;
    protected Paint rimPaint;
    protected Paint rowBgPaint;
    protected Paint rowTextPaint;
    protected ValueAnimator scaleAnimator;
    protected ValueAnimator scaleOnScreenCenterAnimator;
    protected SeatAccessHelper seatAccessHelper;
    protected Drawable seatForbiddenDrawable;
    protected Drawable seatForbiddenLoverDrawable;
    protected List<Bitmap> seatSaleBitmaps;
    protected Drawable seatSaleDrawable;
    protected List<Bitmap> seatSelectedBitmaps;
    protected List<Bitmap> seatSoldBitmaps;
    protected Paint seatStrPaint;
    protected float targetX;
    protected float targetY;
    protected RectF thumbnailBestArea;
    protected Paint thumbnailBestAreaPaint;
    protected Paint thumbnailMidLinePaint;
    protected Paint thumbnailPaint;
    protected Bitmap thumbnailsBitmap;
    protected Canvas thumbnailsCanvas;
    protected OnThumbnailsListener thumbnailsChangelistener;
    protected GradientDrawable topOverlay;
    protected TouchInterceptor touchInterceptor;
    protected ValueAnimator translantAnimator;
    protected int viewHeight;
    protected int viewWidth;
    /**
     * Margin in dp kept below the map when computing rebound bounds. checkTranslate and
     * translateRebound add it, plus 18 dp and the logo height when a logo exists, to the mapped
     * bottom so the logo can be scrolled into view.
     */
    protected float LOGO_MARGIN_BOTTOM = 300.0f;
    protected boolean isMoved = false;
    /**
     * Factor that shrinks thumbnail coordinates when the thumbnail would exceed half the screen
     * width. initThumbnail sets it, and drawOneSeatThumbnail and drawThumbnailBestArea multiply
     * every dp2px value by it.
     */
    protected float thumbnailSeatTableRatio = 1.0f;
    protected float densityScale = 1.0f;
    /**
     * These starting values are replaced by initRatio in the constructor. With densityScale 1,
     * rebound keeps the zoom between 0.6 and 1.0 and pinching may overshoot to between 0.4 and
     * 1.6. defaultScaleRatio stays 0.6 and is the zoom that setDefaultScaleRatioAndCenter applies.
     * setSeatMapMinRatio can lower the minimum for wide maps.
     */
    protected float defaultScaleRatio = 0.6f * 1.0f;
    protected float minScaleRatio = 0.4f * 1.0f;
    protected float maxScaleRatio = 1.0f * 1.0f;
    protected float minOverflowRatio = 0.3f * 1.0f;
    protected float maxOverflowRatio = 1.0f * 1.6f;
    protected ArrayList<SeatTableListener> listeners = new ArrayList<>();
    /**
     * In this class the handler only carries the thumbnail-hide runnable from showThumbnail. That
     * is why clearing all of its callbacks and messages there and in onDetachedFromWindow touches
     * nothing else here.
     */
    protected Handler handler = new Handler();
    /**
     * start and end are reused by every translateWithAnim call as the PointF endpoints of
     * translantAnimator, so no objects are allocated per rebound.
     */
    protected PointF start = new PointF();
    protected PointF end = new PointF();
    protected PointFTypeEvaluator pointFEvaluator = new PointFTypeEvaluator(new PointF());
    protected final long DURATION_ANIM;
    protected final long DURATION_ANIM_SHORT;
    private Rect dest;
    private RectF best;
    private RectF rowRect;
    private RectF hallRect;
    /**
     * Holds exactly the seats whose status this view set to 2. Every path that sets status 2 adds
     * the seat here, and every path that leaves status 2 removes it. Listeners receive this same
     * list object, not a copy.
     */
    protected List<FlagSeatMo> selectedSeats;
    protected AddSeatInterceptor addSeatInterceptor;
    /**
     * lastX and lastY hold the previous touch position for drag deltas. -1 is the sentinel for no
     * anchor: it is set initially and after ACTION_POINTER_UP, and the move and up logic test for
     * it. onSizeChanged only repositions when both are positive.
     */
    protected float lastX;
    protected float lastY;
    /**
     * Position of the ACTION_DOWN. On up or cancel, its squared distance to the release point
     * decides between a drag (rebound animations) and a tap (seat hit test).
     */
    protected float downX;
    protected float downY;
    private int saleColor;
    private int soldColor;
    private int selectColor;
    private int rectangleColor;
    /**
     * Set by setSeatImages and consumed by the next drawSeats pass, which clears every seat's
     * cached bitmap indices so the new image lists are picked from again.
     */
    private boolean isSeatBitmapChange;
    private int orderType;
    /**
     * soldSeatIndex and loverSoldSeatIndex are the round-robin positions used when orderType is
     * not 0. drawSeats resets both to 0 at the start of every pass, and only seats without a
     * cached soldBitmapIndex advance them.
     */
    private int soldSeatIndex;
    private int loverSoldSeatIndex;
    protected boolean enableClick;
    /**
     * Vertical offset in pixels at which the hall bitmap is drawn, applied inside the canvas scale
     * that drawCinemaHall sets up.
     */
    private float hallTopOffset;
    private int topOverlayColor;
    /**
     * The single transform from seat-map pixels to view pixels. Index 0 is the x scale, 2 the x
     * translation, 4 the y scale and 5 the y translation. SeatAccessHelper is constructed with
     * this same object, so its seat positions follow every pan and zoom.
     */
    protected Matrix matrix;
    protected ViewConfiguration config;
    protected Random random;

    /**
     * thumbnailsChange receives show true whenever the thumbnail is refreshed and show false 2700
     * ms after the last refresh. onDetachedFromWindow also calls it with a null bitmap and show
     * true.
     */
    public interface OnThumbnailsListener {
        void thumbnailsChange(Bitmap bitmap, boolean show);
    }

    /**
     * Every listener added through addListener gets each callback. onMaxSeatTrigger fires when a
     * tap would exceed the map's maxSeatCount. onSeatSelectEffectTrigger fires on touch down with
     * a null rect and after each select or deselect with the seat's screen rect.
     * onSeatStatusChange receives selectedSeats and the counted total. onSoldSeatTrigger fires on
     * taps on status 0 or -1 seats.
     */
    public interface SeatTableListener {
        void onMaxSeatTrigger(int maxCount);

        void onSeatSelectEffectTrigger(boolean touchDown, boolean selected, RectF seatRect);

        void onSeatStatusChange(List<FlagSeatMo> selectedSeats, int seatCount);

        void onSoldSeatTrigger();
    }

    public SeatTable(Context context) {
        this(context, null, 0);
    }

    public SeatTable(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * The init order matters. initPaint sizes seat text from seatSaleBitmaps, which initBitmap has
     * just left empty, so the text size takes its 40 dp fallback. initRatio then overwrites the
     * ratio field initialisers. Field defaults above the init calls must be set first, because
     * initPaint reads rectangleColor.
     */
    public SeatTable(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.DURATION_ANIM = 450L;
        this.DURATION_ANIM_SHORT = 350L;
        this.dest = new Rect();
        this.best = new RectF();
        this.rowRect = new RectF();
        this.hallRect = new RectF();
        this.selectedSeats = new ArrayList<>(6);
        // The default interceptor accepts every seat, so without setAddSeatInterceptor only
        // maxSeatCount limits selection.
        this.addSeatInterceptor = new AddSeatInterceptor() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public boolean canAddSeat(FlagSeatMo trackItem, int selectedCount) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, trackItem, selectedCount});
                }
                return true;
            }
        };
        // -1 marks "no anchor" for both the last and the down positions until the first touch.
        this.lastX = -1.0f;
        this.lastY = -1.0f;
        this.downX = -1.0f;
        this.downY = -1.0f;
        this.saleColor = -1;
        this.soldColor = -769226;
        this.selectColor = -11751600;
        this.rectangleColor = -65536;
        this.isSeatBitmapChange = false;
        this.orderType = 0;
        this.soldSeatIndex = 0;
        this.loverSoldSeatIndex = 0;
        this.enableClick = true;
        this.hallTopOffset = dp2px(4.0f);
        this.topOverlayColor = -657931;
        this.matrix = new Matrix();
        this.config = ViewConfiguration.get(getContext());
        this.random = new Random();
        initDefaultDrawable();
        initBitmap(context);
        initPaint();
        initAnimation();
        initRatio();
    }

    /**
     * Always reports hardware acceleration unless the call is dispatched.
     */
    @Override
    public boolean isHardwareAccelerated() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "23")) {
            return (Boolean) surgeon.surgeon$dispatch("23", new Object[]{this});
        }
        return true;
    }

    /**
     * Every paint is created only when null, so resetPaint can call this again without replacing
     * paints. On a repeat call, only rimPaint's colour and seatStrPaint's text size are reapplied
     * from current state.
     */
    protected void initPaint() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{this});
            return;
        }
        // Dashes for the mid line and best-area outline are 4 dp on and 4 dp off. At density 2
        // that is an 8 px dash followed by an 8 px gap.
        int dp2px = dp2px(1);
        float dp2px2 = dp2px(4);
        if (this.midLinePaint == null) {
            this.midLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.midLinePaint.setStyle(Paint.Style.STROKE);
            this.midLinePaint.setStrokeWidth(dp2px);
            this.midLinePaint.setColor(-3881268);
            this.midLinePaint.setPathEffect(new DashPathEffect(new float[]{dp2px2, dp2px2, dp2px2, dp2px2}, 0.0f));
        }
        if (this.bestAreaPaint == null) {
            this.bestAreaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.bestAreaPaint.setStyle(Paint.Style.STROKE);
            this.bestAreaPaint.setStrokeWidth(dp2px);
            this.bestAreaPaint.setColor(ResourceUtils.getColor(R.color.tpp_primary_red));
            this.bestAreaPaint.setPathEffect(new DashPathEffect(new float[]{dp2px2, dp2px2, dp2px2, dp2px2}, 0.0f));
        }
        if (this.thumbnailMidLinePaint == null) {
            this.thumbnailMidLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.thumbnailMidLinePaint.setStyle(Paint.Style.STROKE);
            this.thumbnailMidLinePaint.setStrokeWidth(2.0f);
            this.thumbnailMidLinePaint.setColor(-3881268);
            this.thumbnailMidLinePaint.setPathEffect(new DashPathEffect(new float[]{4.0f, 6.0f, 4.0f, 6.0f}, 0.0f));
        }
        if (this.rowTextPaint == null) {
            this.rowTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.rowTextPaint.setTextAlign(Paint.Align.CENTER);
            this.rowTextPaint.setTextSize(ROW_NUM_TEXT_SIZE);
            this.rowTextPaint.setColor(Color.WHITE);
        }
        if (this.rowBgPaint == null) {
            this.rowBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.rowBgPaint.setStyle(Paint.Style.FILL);
            this.rowBgPaint.setColor(855638016);
        }
        if (this.thumbnailPaint == null) {
            this.thumbnailPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.thumbnailPaint.setStyle(Paint.Style.FILL);
        }
        if (this.thumbnailBestAreaPaint == null) {
            this.thumbnailBestAreaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.thumbnailBestAreaPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            this.thumbnailBestAreaPaint.setColor(1442786914);
        }
        if (this.rimPaint == null) {
            this.rimPaint = new Paint();
            this.rimPaint.setStyle(Paint.Style.STROKE);
            this.rimPaint.setStrokeWidth(2.0f);
        }
        // Reapplied on each call so that a rectangleColor changed before initPaint runs (through
        // resetPaint) reaches the viewport frame drawn by redrawThumbnail.
        this.rimPaint.setColor(this.rectangleColor);
        if (this.seatStrPaint == null) {
            this.seatStrPaint = new Paint();
            this.seatStrPaint.setAntiAlias(true);
            this.seatStrPaint.setColor(Color.WHITE);
            this.seatStrPaint.setFilterBitmap(true);
            this.seatStrPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            this.seatStrPaint.setStrokeWidth(1.0f);
            this.seatStrPaint.setTextAlign(Paint.Align.CENTER);
        }
        if (this.cinemaNamePaint == null) {
            this.cinemaNamePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            this.cinemaNamePaint.setTextAlign(Paint.Align.CENTER);
            this.cinemaNamePaint.setTextSize(dp2px(10));
            this.cinemaNamePaint.setColor(ResourceUtils.getColor(R.color.color_tpp_primary_assist));
            this.cinemaNamePaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.icon_font));
        }
        if (this.cinemaHallPaint == null) {
            this.cinemaHallPaint = new Paint();
            this.cinemaHallPaint.setAntiAlias(true);
        }
        // Seat text is a quarter of the first sale bitmap's width. Example: a 120 px wide bitmap
        // gives 30 px text. With no usable bitmap, dp2px(40) / 4 is used, which is 20 px at
        // density 2 after integer division.
        List<Bitmap> list = this.seatSaleBitmaps;
        if (list == null || list.size() <= 0 || this.seatSaleBitmaps.get(0).isRecycled()) {
            this.seatStrPaint.setTextSize(dp2px(40) / 4);
        } else {
            this.seatStrPaint.setTextSize(this.seatSaleBitmaps.get(0).getWidth() / 4);
        }
    }

    /**
     * All four limits scale with densityScale. pinch (scaleBitmap, scaleOnScreenCenter) is bounded
     * by the overflow pair, and scaleRebound animates back inside the min/max pair.
     */
    protected void initRatio() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        this.minScaleRatio = this.densityScale * 0.6f;
        this.maxScaleRatio = this.densityScale * 1.0f;
        this.minOverflowRatio = this.densityScale * 0.4f;
        this.maxOverflowRatio = this.densityScale * 1.6f;
    }

    /**
     * Three animators share the matrix. scaleAnimator zooms around targetX/targetY with overshoot
     * in 450 ms. scaleOnScreenCenterAnimator zooms and recentres in 450 ms with no interpolator
     * set here. translantAnimator pans with overshoot in 350 ms. Each frame redraws and, once a
     * map is set, refreshes and shows the thumbnail.
     */
    protected void initAnimation() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this});
            return;
        }
        this.scaleAnimator = new ValueAnimator();
        this.scaleAnimator.setDuration(450L);
        this.scaleAnimator.setInterpolator(new OvershootInterpolator());
        this.scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, valueAnimator});
                    return;
                }
                // The animated value is an absolute target scale, but scaleBitmap takes a relative
                // factor, so it is divided by the current scale. Example: current 0.6 and animated
                // 0.8 give a factor of about 1.333, which lands the matrix on 0.8 unless overflow
                // clamping intervenes.
                float[] values = new float[9];
                SeatTable.this.matrix.getValues(values);
                SeatTable.this.scaleBitmap((Float) valueAnimator.getAnimatedValue() / values[0], SeatTable.this.targetX, SeatTable.this.targetY);
                SeatTable.this.postInvalidate();
                if (SeatTable.this.flagSeatMap != null) {
                    SeatTable.this.redrawThumbnail();
                    SeatTable.this.showThumbnail();
                }
            }
        });
        this.scaleAnimator.addListener(new Animator.AnimatorListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onAnimationCancel(Animator animator) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    surgeon.surgeon$dispatch("3", new Object[]{this, animator});
                } else {
                    SeatTable.this.inAnim = false;
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, animator});
                } else {
                    SeatTable.this.inAnim = false;
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "4")) {
                    surgeon.surgeon$dispatch("4", new Object[]{this, animator});
                }
            }

            @Override
            public void onAnimationStart(Animator animator) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, animator});
                } else {
                    SeatTable.this.inAnim = true;
                }
            }
        });
        this.scaleOnScreenCenterAnimator = new ValueAnimator();
        this.scaleOnScreenCenterAnimator.setDuration(450L);
        this.scaleOnScreenCenterAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, valueAnimator});
                    return;
                }
                float[] values = new float[9];
                SeatTable.this.matrix.getValues(values);
                // Same absolute-to-relative conversion as scaleAnimator, but scaleOnScreenCenter
                // also recentres horizontally and pins the top after each step.
                SeatTable.this.scaleOnScreenCenter((Float) valueAnimator.getAnimatedValue() / values[0]);
                SeatTable.this.postInvalidate();
                if (SeatTable.this.flagSeatMap != null) {
                    SeatTable.this.redrawThumbnail();
                    SeatTable.this.showThumbnail();
                }
            }
        });
        this.scaleOnScreenCenterAnimator.addListener(new Animator.AnimatorListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onAnimationCancel(Animator animator) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    surgeon.surgeon$dispatch("3", new Object[]{this, animator});
                } else {
                    SeatTable.this.inAnim = false;
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, animator});
                } else {
                    SeatTable.this.inAnim = false;
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "4")) {
                    surgeon.surgeon$dispatch("4", new Object[]{this, animator});
                }
            }

            @Override
            public void onAnimationStart(Animator animator) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, animator});
                } else {
                    SeatTable.this.inAnim = true;
                }
            }
        });
        this.translantAnimator = new ValueAnimator();
        this.translantAnimator.setDuration(350L);
        this.translantAnimator.setInterpolator(new OvershootInterpolator());
        this.translantAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, valueAnimator});
                    return;
                }
                // The evaluator yields absolute translation points, so the difference from the
                // current translation (indices 2 and 5) is posted. This keeps any scaling applied
                // in between from being undone.
                float[] values = new float[9];
                SeatTable.this.matrix.getValues(values);
                PointF pointF = (PointF) valueAnimator.getAnimatedValue();
                SeatTable.this.matrix.postTranslate(pointF.x - values[2], pointF.y - values[5]);
                SeatTable.this.postInvalidate();
                if (SeatTable.this.flagSeatMap != null) {
                    SeatTable.this.redrawThumbnail();
                    SeatTable.this.showThumbnail();
                }
            }
        });
        this.translantAnimator.addListener(new Animator.AnimatorListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onAnimationCancel(Animator animator) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    surgeon.surgeon$dispatch("3", new Object[]{this, animator});
                } else {
                    SeatTable.this.inAnim = false;
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, animator});
                } else {
                    SeatTable.this.inAnim = false;
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "4")) {
                    surgeon.surgeon$dispatch("4", new Object[]{this, animator});
                }
            }

            @Override
            public void onAnimationStart(Animator animator) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, animator});
                } else {
                    SeatTable.this.inAnim = true;
                }
            }
        });
    }

    /**
     * Sale lists start empty, so available seats are drawn with seatSaleDrawable and
     * loverSaleDrawable until setSeatImages supplies sale bitmaps. Sold and selected lists start
     * with one bundled bitmap each. The watermark logo is decoded only for the TPP client, and
     * every later logo use checks it for null.
     */
    protected void initBitmap(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, context});
            return;
        }
        this.seatSaleBitmaps = new ArrayList<>(1);
        Bitmap soldBm = getSoldBm(context);
        this.seatSoldBitmaps = new ArrayList<>(1);
        this.seatSoldBitmaps.add(soldBm);
        Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), R.drawable.seat_selected);
        this.seatSelectedBitmaps = new ArrayList<>(1);
        this.seatSelectedBitmaps.add(decodeResource);
        this.loverSaleBitmaps = new ArrayList<>(1);
        Bitmap loverSoldBm = getLoverSoldBm(context);
        this.loverSoldBitmaps = new ArrayList<>(1);
        this.loverSoldBitmaps.add(loverSoldBm);
        Bitmap decodeResource2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.seat_lover_selected);
        this.loverSelectedBimaps = new ArrayList<>(1);
        this.loverSelectedBimaps.add(decodeResource2);
        this.cinemaHall = BitmapFactory.decodeResource(context.getResources(), R.drawable.movie_screen);
        if (OscarUtilV2.INSTANCE.isTppClient()) {
            this.movieLogo = BitmapFactory.decodeResource(context.getResources(), R.drawable.tpp_watermark_logo);
        }
    }

    /**
     * Picks between two bundled sold-seat images according to TextViewHelper2.isTpp().
     * setSeatImages also uses it when restoring the default sold list.
     */
    protected Bitmap getSoldBm(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (Bitmap) surgeon.surgeon$dispatch("10", new Object[]{this, context});
        }
        return BitmapFactory.decodeResource(context.getResources(), TextViewHelper2.isTpp() ? R.drawable.seat_sold : R.drawable.seat_sold_damai);
    }

    protected Bitmap getLoverSoldBm(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (Bitmap) surgeon.surgeon$dispatch("11", new Object[]{this, context});
        }
        return BitmapFactory.decodeResource(context.getResources(), TextViewHelper2.isTpp() ? R.drawable.seat_lover_sold : R.drawable.seat_lover_sold_damai);
    }

    /**
     * Both default drawables depend on hasQuestion, which is why setHasQuestion calls this again
     * after changing the flag.
     */
    public void initDefaultDrawable() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        this.seatSaleDrawable = getSeatSaleDrawable();
        this.loverSaleDrawable = getLoverSaleDrawable();
    }

    /**
     * Lowers the minimum zoom only when the map at default zoom would not fit the width. Example:
     * paddedWidth 2000 and viewWidth 1080 give 2000 × 0.6 = 1200 ≥ 1080, so minScaleRatio becomes
     * 0.54 and minOverflowRatio 0.432. A 1600 px map gives 960 < 1080 and keeps the existing
     * limits. It does nothing until both a map and a width exist.
     */
    protected void setSeatMapMinRatio() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        FlagSeatMap seatMapState = this.flagSeatMap;
        if (seatMapState == null || this.viewWidth == 0) {
            return;
        }
        if (seatMapState.paddedWidth * this.defaultScaleRatio < this.viewWidth) {
            return;
        }
        this.minScaleRatio = (this.viewWidth * 1.0f) / seatMapState.paddedWidth;
        this.minOverflowRatio = this.minScaleRatio * 0.8f;
    }

    /**
     * Euclidean distance between pointers 0 and 1. The caller must make sure at least two pointers
     * are down.
     */
    protected float spacing(MotionEvent motionEvent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "59")) {
            return (Float) surgeon.surgeon$dispatch("59", new Object[]{this, motionEvent});
        }
        float dx = motionEvent.getX(0) - motionEvent.getX(1);
        float dy = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt(dy * dy + dx * dx);
    }

    /**
     * Returns the squared distance so callers can compare it against a squared touch slop without
     * a square root.
     */
    protected float squareSpacing(float x1, float y1, float x2, float y2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "58")) {
            return (Float) surgeon.surgeon$dispatch("58", new Object[]{this, x1, y1, x2, y2});
        }
        float dx = x1 - x2;
        float dy = y1 - y2;
        return dy * dy + dx * dx;
    }

    /**
     * Only the x midpoint is kept. Pinch zoom in onTouchEvent pivots at (centerX, 0), so the top
     * edge stays put vertically.
     */
    protected void calMiddlePointer(MotionEvent motionEvent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "57")) {
            surgeon.surgeon$dispatch("57", new Object[]{this, motionEvent});
        } else {
            this.centerX = (motionEvent.getX(1) + motionEvent.getX(0)) / 2.0f;
        }
    }

    @Override
    public boolean dispatchHoverEvent(MotionEvent motionEvent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "76")) {
            return (Boolean) surgeon.surgeon$dispatch("76", new Object[]{this, motionEvent});
        }
        try {
            if (this.seatAccessHelper != null && this.seatAccessHelper.dispatchHoverEvent(motionEvent)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.dispatchHoverEvent(motionEvent);
    }

    /**
     * Only seats with a positive status are reset to 1 and repainted in the thumbnail before the
     * list is cleared. Listeners are then told the selection is empty.
     */
    public void unAllSeatSelect() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "71")) {
            surgeon.surgeon$dispatch("71", new Object[]{this});
            return;
        }
        int size = this.selectedSeats.size();
        for (int i = 0; i < size; i++) {
            if (this.selectedSeats.get(i).getStatus() > 0) {
                this.selectedSeats.get(i).setStatus(1);
                drawOneSeatThumbnail(this.selectedSeats.get(i));
            }
        }
        this.selectedSeats.clear();
        postInvalidate();
        notifySeatStatusChanged();
    }

    /**
     * The list holds the codes that are now unavailable. Example: with codes {"A1"}, a selected A1
     * leaves selectedSeats and becomes 0. Seat B2 at status 0 and not listed goes back to 1.
     * Listed seats already at status ≤ 0 are skipped without a thumbnail repaint. Unlisted seats
     * at -1 or -2 keep their status but are repainted. A null list makes every status-0 seat
     * available again.
     */
    public void refreshSoldSeat(List<String> list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "72")) {
            surgeon.surgeon$dispatch("72", new Object[]{this, list});
            return;
        }
        FlagSeatMap seatMapState = this.flagSeatMap;
        if (seatMapState == null || seatMapState.seats == null) {
            return;
        }
        int size = seatMapState.seats.size();
        for (int i = 0; i < size; i++) {
            FlagSeatMo trackItem = this.flagSeatMap.seats.get(i);
            if (trackItem != null) {
                if (list != null && list.contains(trackItem.code)) {
                    if (trackItem.getStatus() <= 0) {
                        continue;
                    }
                    if (trackItem.getStatus() == 2 && this.selectedSeats != null && this.selectedSeats.size() > 0) {
                        this.selectedSeats.remove(trackItem);
                    }
                    trackItem.setStatus(0);
                } else if (trackItem.getStatus() == 0) {
                    trackItem.setStatus(1);
                }
                drawOneSeatThumbnail(trackItem);
            }
        }
        postInvalidate();
        redrawThumbnail();
        showThumbnail();
        notifySeatStatusChanged();
    }

    public void setEnableClick(boolean enableClick) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "77")) {
            surgeon.surgeon$dispatch("77", new Object[]{this, enableClick});
        } else {
            this.enableClick = enableClick;
        }
    }

    /**
     * Replaces the whole selection with the listed codes. The old selection is cleared, listed
     * seats at status 1 become 2, and a listed seat at status ≤ 0 makes the result false. Example:
     * {"A1", "B2"} with A1 at 1 and B2 at 0 selects A1 and returns false. Seats already at 2 are
     * not re-added. A null or empty list returns true and leaves the selection alone.
     */
    public boolean reselectSeat(List<String> list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "54")) {
            return (Boolean) surgeon.surgeon$dispatch("54", new Object[]{this, list});
        }
        FlagSeatMap seatMapState = this.flagSeatMap;
        if (seatMapState == null || seatMapState.seats == null || list == null || list.size() == 0) {
            return true;
        }
        int size = this.selectedSeats.size();
        for (int i = 0; i < size; i++) {
            if (this.selectedSeats.get(i).getStatus() > 0) {
                this.selectedSeats.get(i).setStatus(1);
                drawOneSeatThumbnail(this.selectedSeats.get(i));
            }
        }
        this.selectedSeats.clear();
        int seatCount = this.flagSeatMap.seats.size();
        boolean allAvailable = true;
        for (int i = 0; i < seatCount; i++) {
            FlagSeatMo trackItem = this.flagSeatMap.seats.get(i);
            if (list.contains(trackItem.code)) {
                if (trackItem.getStatus() == 1) {
                    trackItem.setStatus(2);
                    this.selectedSeats.add(trackItem);
                    drawOneSeatThumbnail(trackItem);
                } else if (trackItem.getStatus() <= 0) {
                    allAvailable = false;
                }
            }
        }
        redrawThumbnail();
        // With lastX and lastY at 0, the positive-anchor check in onSizeChanged fails, so a resize
        // right after reselection does not re-run its seat-follow logic. The view then animates to
        // minScaleRatio on the screen centre.
        this.lastX = 0.0f;
        this.lastY = 0.0f;
        scaleOnScreenCenterWithAnim(this.minScaleRatio);
        notifySeatStatusChanged();
        return allAvailable;
    }

    /**
     * Places the map at its default transform, and when that succeeds with animate set, zooms to
     * densityScale 800 ms later. Nothing happens while the map or view size is missing.
     */
    protected synchronized void initSeats(boolean animate) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "64")) {
            surgeon.surgeon$dispatch("64", new Object[]{this, animate});
        } else if (drawAll() && animate) {
            postDelayed(new Runnable() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void run() {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this});
                    } else {
                        SeatTable.this.scaleToDefaultWithAnimation();
                    }
                }
            }, 800L);
        }
    }

    /**
     * Returns false when the default transform could not be applied yet, so initSeats does not
     * schedule its zoom animation.
     */
    private boolean drawAll() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "65")) {
            return (Boolean) surgeon.surgeon$dispatch("65", new Object[]{this});
        }
        if (!setDefaultScaleRatioAndCenter()) {
            return false;
        }
        postInvalidate();
        return true;
    }

    /**
     * Zooms to densityScale with the pivot at the left edge, halfway down the view.
     */
    public void scaleToDefaultWithAnimation() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "68")) {
            surgeon.surgeon$dispatch("68", new Object[]{this});
            return;
        }
        this.targetX = 0.0f;
        this.targetY = this.viewHeight / 2.0f;
        scaleWithAnim(this.densityScale);
    }

    /**
     * Stores the pivot that scaleAnimator's update listener reads on every frame, then animates to
     * densityScale.
     */
    public void scaleToTargetWithAnimation(float targetX, float targetY) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "69")) {
            surgeon.surgeon$dispatch("69", new Object[]{this, targetX, targetY});
            return;
        }
        this.targetX = targetX;
        this.targetY = targetY;
        scaleWithAnim(this.densityScale);
    }

    /**
     * Centres the map horizontally at defaultScaleRatio, with its top 41 dp from the view top.
     * Example: paddedWidth 2000 at density 2 in a 1080 px view. The map is shifted by -1000,
     * scaled by 0.6 to span -600..600, then shifted to span -60..1140 with its top at 82 px. It
     * returns false and leaves the matrix untouched when any size is zero.
     */
    protected boolean setDefaultScaleRatioAndCenter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "67")) {
            return (Boolean) surgeon.surgeon$dispatch("67", new Object[]{this});
        }
        FlagSeatMap seatMapState = this.flagSeatMap;
        if (seatMapState == null || seatMapState.paddedWidth == 0 || seatMapState.paddedHeight == 0 || this.viewWidth == 0 || this.viewHeight == 0) {
            return false;
        }
        this.matrix.reset();
        this.matrix.postTranslate(-this.flagSeatMap.paddedWidth / 2, 0.0f);
        this.matrix.postScale(this.defaultScaleRatio, this.defaultScaleRatio);
        this.matrix.postTranslate(this.viewWidth / 2, dp2px(41));
        return true;
    }

    /**
     * Rounds to the nearest pixel. Example: 41 dp at density 2.625 is 107.625 + 0.5, which
     * truncates to 108 px.
     */
    public int dp2px(float dp) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "73")) {
            return (Integer) surgeon.surgeon$dispatch("73", new Object[]{this, dp});
        }
        // falls back to a density of 2 when no display metrics are available
        int fallback = (int) ((2.0f * dp) + 0.5d);
        if (getResources() != null && getResources().getDisplayMetrics() != null) {
            return (int) ((dp * getResources().getDisplayMetrics().density) + 0.5f);
        }
        return fallback;
    }

    /**
     * Skipped in dark mode. The anchor lies at half the seat bounds' width and 18 dp below the
     * padded height, in map coordinates. It is mapped through the matrix so the logo follows pan
     * and zoom, and the bitmap is centred horizontally on it at its natural size.
     */
    protected void drawLogo(Canvas canvas) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "35")) {
            surgeon.surgeon$dispatch("35", new Object[]{this, canvas});
            return;
        }
        if (ColorTheme.isDarkMode()) {
            return;
        }
        FlagSeatMap seatMapState = this.flagSeatMap;
        if (seatMapState != null && seatMapState.seats != null && !seatMapState.seats.isEmpty()) {
            float[] values = new float[9];
            this.matrix.getValues(values);
            float[] logoPoint = new float[2];
            logoPoint[0] = this.flagSeatMap.bounds.width() / 2.0f;
            logoPoint[1] = dp2px(18) + this.flagSeatMap.paddedHeight;
            float[] mappedPoint = new float[2];
            this.matrix.mapPoints(mappedPoint, logoPoint);
            if (this.movieLogo != null) {
                canvas.drawBitmap(this.movieLogo, mappedPoint[0] - (this.movieLogo.getWidth() >> 1), mappedPoint[1], null);
            }
        }
    }

    /**
     * Drawn in screen space. The bar keeps a fixed x of 5 dp while its vertical extent follows the
     * map's mapped top and padded height. Each entry of areaSeats contributes its seat row name,
     * vertically centred on that seat's mapped rect.
     */
    protected void drawRowNum(Canvas canvas) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "36")) {
            surgeon.surgeon$dispatch("36", new Object[]{this, canvas});
            return;
        }
        FlagSeatMap seatMapState = this.flagSeatMap;
        if (seatMapState != null && seatMapState.seats != null && !seatMapState.seats.isEmpty()) {
            float[] values = new float[9];
            this.matrix.getValues(values);
            float barWidth = dp2px(15.0f);
            float seatWidth = dp2px(this.flagSeatMap.seatWidth);
            float seatHeight = dp2px(this.flagSeatMap.seatHeight);
            float barLeft = dp2px(5.0f);
            // The bar runs from the map's screen top (index 5) to paddedHeight × the y scale below
            // it, plus 6 dp. With a radius of half the 15 dp width, the rounded ends become
            // semicircles.
            this.rowRect.set(barLeft, values[5], barLeft + barWidth, (this.flagSeatMap.paddedHeight * values[4]) + values[5] + dp2px(6.0f));
            float radius = barWidth / 2.0f;
            canvas.drawRoundRect(this.rowRect, radius, radius, this.rowBgPaint);
            List<FlagSeatMo> list = this.flagSeatMap.areaSeats;
            if (list == null) {
                return;
            }
            int size = list.size();
            float textX = barLeft + radius;
            // row numbers are only drawn when they all fit into the bar
            boolean fits = ROW_NUM_TEXT_SIZE * size < this.rowRect.height();
            for (int i = 0; i < size && fits; i++) {
                FlagSeatMo trackItem = this.flagSeatMap.areaSeats.get(i);
                if (trackItem != null) {
                    float left = dp2px(trackItem.posX);
                    float top = dp2px(trackItem.posY);
                    this.rowRect.set(left, top, left + seatWidth, top + seatHeight);
                    this.matrix.mapRect(this.rowRect);
                    // Adding half of |ascent + descent| to the rect centre sets the baseline so
                    // the glyphs' visual middle sits on the row's centre.
                    float centerY = (Math.abs(this.rowTextPaint.descent() + this.rowTextPaint.ascent()) / 2.0f) + this.rowRect.centerY();
                    String str = trackItem.seat.rowName;
                    if (str != null) {
                        canvas.drawText(str, 0, str.length(), textX, centerY, this.rowTextPaint);
                    }
                }
            }
        }
    }

    /**
     * The hall image is centred on the map's mapped horizontal centre at a fixed top offset, so it
     * pans sideways but not vertically. The canvas is scaled by the matrix zoom clamped to
     * 1.0–1.2. Example: zoom 0.8 gives 1.0, zoom 1.1 gives 1.1 and zoom 1.5 gives 1.2. onDraw
     * wraps this call in save/restore to undo that scale.
     */
    protected void drawCinemaHall(Canvas canvas) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "37")) {
            surgeon.surgeon$dispatch("37", new Object[]{this, canvas});
            return;
        }
        Bitmap bitmap = this.cinemaHall;
        if (bitmap == null || bitmap.isRecycled() || this.flagSeatMap == null) {
            return;
        }
        float[] hallPoint = {this.flagSeatMap.paddedWidth / 2.0f, 0.0f};
        float[] mappedPoint = new float[2];
        this.matrix.mapPoints(mappedPoint, hallPoint);
        float[] values = new float[9];
        this.matrix.getValues(values);
        float scale = 1.2f;
        if (values[0] > 1.0f) {
            if (!(values[0] > 1.2f)) {
                scale = values[0];
            }
        } else {
            scale = 1.0f;
        }
        canvas.scale(scale, scale);
        Bitmap hallBitmap = this.cinemaHall;
        // Positions are divided by the scale because the canvas is already scaled. Example: mapped
        // centre 540, a 400 px bitmap and scale 1.1 give x = (540 − 220) / 1.1 ≈ 290.9, which the
        // scale turns back into 320..760 on screen, centred at 540.
        canvas.drawBitmap(hallBitmap, (mappedPoint[0] - hallBitmap.getWidth() * scale / 2.0f) / scale, this.hallTopOffset, this.cinemaHallPaint);
        Paint.FontMetrics fontMetrics = this.cinemaNamePaint.getFontMetrics();
        float abs = Math.abs(this.cinemaNamePaint.descent() + this.cinemaNamePaint.ascent());
        if (TextUtils.isEmpty(this.flagSeatMap.hallName)) {
            return;
        }
        // The hall name is cut with an end ellipsis to the bitmap width times the scale. It is
        // drawn near the bitmap's bottom edge, lifted by the font's bottom metric and half the
        // text height. With hasQuestion set, a fixed glyph string drawn by cinemaNamePaint's icon
        // font is appended.
        String hallName = TextUtils.ellipsize(this.flagSeatMap.hallName, this.cinemaNamePaint, this.cinemaHall.getWidth() * scale, TextUtils.TruncateAt.END).toString();
        float textY = this.cinemaHall.getHeight() - fontMetrics.bottom - abs / 2.0f;
        canvas.drawText(this.hasQuestion ? StringConcatUtils.concat(hallName, " \ue643") : hallName, mappedPoint[0] / scale, textY, this.cinemaNamePaint);
    }

    /**
     * The drawable is created once, and its bounds use the width at that first draw. Its colour is
     * set on every draw, so setTopOverlayColor only takes effect on the next invalidate.
     */
    protected void drawTopOverlay(Canvas canvas) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            surgeon.surgeon$dispatch("22", new Object[]{this, canvas});
            return;
        }
        if (this.topOverlay == null) {
            this.topOverlay = getTopOverlayDrawable();
        }
        if (this.topOverlay != null) {
            this.topOverlay.setColor(this.topOverlayColor);
            this.topOverlay.draw(canvas);
        }
    }

    public void setTopOverlayColor(@ColorInt int topOverlayColor) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, topOverlayColor});
        } else {
            this.topOverlayColor = topOverlayColor;
        }
    }

    /**
     * A plain GradientDrawable covering the top 42 dp, the same band that onTouchSeat treats as
     * the hall area.
     */
    protected GradientDrawable getTopOverlayDrawable() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (GradientDrawable) surgeon.surgeon$dispatch("6", new Object[]{this});
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setBounds(0, 0, getWidth(), dp2px(42));
        return gradientDrawable;
    }

    /**
     * Seats, mid line and best area are drawn in map space under the concatenated matrix. The
     * logo, the top overlay that hides seats scrolled beneath it, and the row bar follow in screen
     * space. The hall goes last so it stays on top of the overlay.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            surgeon.surgeon$dispatch("21", new Object[]{this, canvas});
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

    /**
     * Called inside the concatenated matrix, so coordinates are map pixels. The dashed line runs
     * down the seat bounds' horizontal centre from 0 to contentHeight + seatHeight + 24 dp.
     */
    private void drawMidLine(Canvas canvas, int seatHeight) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "26")) {
            surgeon.surgeon$dispatch("26", new Object[]{this, canvas, seatHeight});
            return;
        }
        if (this.midLinePath == null) {
            this.midLinePath = new Path();
        }
        float width = this.flagSeatMap.bounds.width() / 2.0f;
        float lineEnd = dp2px(this.flagSeatMap.contentHeight + seatHeight + 24.0f);
        this.midLinePath.reset();
        this.midLinePath.moveTo(width, 0.0f);
        this.midLinePath.lineTo(width, lineEnd);
        canvas.drawPath(this.midLinePath, this.midLinePaint);
    }

    /**
     * Also drawn in map space, as a dashed rounded outline with a 5 dp radius around centerArea,
     * and only when the map enables it.
     */
    private void drawBestArea(Canvas canvas) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "27")) {
            surgeon.surgeon$dispatch("27", new Object[]{this, canvas});
        } else if (this.flagSeatMap.showCenterArea && this.flagSeatMap.centerArea != null) {
            this.best.left = dp2px(this.flagSeatMap.centerArea.left);
            this.best.top = dp2px(this.flagSeatMap.centerArea.top);
            this.best.right = dp2px(this.flagSeatMap.centerArea.right);
            this.best.bottom = dp2px(this.flagSeatMap.centerArea.bottom);
            canvas.drawRoundRect(this.best, dp2px(5), dp2px(5), this.bestAreaPaint);
        }
    }

    /**
     * Only seats currently at status 2 are affected. With notify false, the seat is deselected and
     * repainted without informing listeners, leaving the caller to notify later.
     */
    public void removeSelectSeat(FlagSeatMo trackItem, boolean notify) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "52")) {
            surgeon.surgeon$dispatch("52", new Object[]{this, trackItem, notify});
        } else if (this.selectedSeats != null && trackItem != null && trackItem.getStatus() == 2) {
            trackItem.setStatus(1);
            this.selectedSeats.remove(trackItem);
            drawOneSeatThumbnail(trackItem);
            redrawThumbnail();
            postInvalidate();
            if (!notify) {
                return;
            }
            notifySeatStatusChanged();
        }
    }

    /**
     * Used for seats that belong to an area. It differs from drawOneSeat only for status 1, where
     * the image comes from the per-area maps keyed by trackItem.area, with the default key as the
     * drawable fallback. Selected and sold seats use the same cached-index logic as drawOneSeat.
     * It always returns true.
     */
    public boolean drawAreaSeat(Canvas canvas, FlagSeatMo trackItem) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "28")) {
            return (Boolean) surgeon.surgeon$dispatch("28", new Object[]{this, canvas, trackItem});
        }
        int status = trackItem.getStatus();
        if (status != -2) {
            if (status != -1 && status != 0) {
                if (status != 1) {
                    if (status == 2) {
                        if (trackItem.isCoupleSeat()) {
                            if (trackItem.selectedBitmapIndex > -1) {
                                Bitmap bitmap = this.loverSelectedBimaps.get(trackItem.selectedBitmapIndex);
                                if (bitmap == null) {
                                    drawSeatInBitmap(canvas, this.loverSelectedBimaps.get(0), trackItem);
                                } else {
                                    drawSeatInBitmap(canvas, bitmap, trackItem);
                                }
                            } else {
                                int nextInt = this.random.nextInt(this.loverSelectedBimaps.size());
                                drawSeatInBitmap(canvas, this.loverSelectedBimaps.get(nextInt), trackItem);
                                trackItem.selectedBitmapIndex = nextInt;
                            }
                        } else if (trackItem.selectedBitmapIndex > -1) {
                            Bitmap bitmap2 = this.seatSelectedBitmaps.get(trackItem.selectedBitmapIndex);
                            if (bitmap2 == null) {
                                drawSeatInBitmap(canvas, this.seatSelectedBitmaps.get(0), trackItem);
                            } else {
                                drawSeatInBitmap(canvas, bitmap2, trackItem);
                            }
                        } else {
                            int nextInt2 = this.random.nextInt(this.seatSelectedBitmaps.size());
                            drawSeatInBitmap(canvas, this.seatSelectedBitmaps.get(nextInt2), trackItem);
                            trackItem.selectedBitmapIndex = nextInt2;
                        }
                    }
                } else if (trackItem.isCoupleSeat()) {
                    // initAreaBitmap stores null for every area in areaLoverBitmapArray, so for
                    // those areas the bitmap lookup misses and the lover drawable map decides the
                    // look. Nothing is drawn when both maps are empty.
                    Map<String, Bitmap> map = this.areaLoverBitmapArray;
                    if (map != null && map.size() > 0) {
                        Bitmap bitmap3 = this.areaLoverBitmapArray.get(trackItem.area);
                        if (bitmap3 != null) {
                            drawSeatInBitmap(canvas, bitmap3, trackItem);
                        } else {
                            Map<String, Drawable> map2 = this.areaLoverDrawables;
                            if (map2 != null && map2.size() > 0) {
                                Drawable drawable = this.areaLoverDrawables.get(trackItem.area);
                                if (drawable == null) {
                                    drawable = this.areaLoverDrawables.get("area_default_key");
                                }
                                drawSeat(canvas, drawable, trackItem);
                            }
                        }
                    } else {
                        Map<String, Drawable> map3 = this.areaLoverDrawables;
                        if (map3 != null && map3.size() > 0) {
                            Drawable drawable2 = this.areaLoverDrawables.get(trackItem.area);
                            if (drawable2 == null) {
                                drawable2 = this.areaLoverDrawables.get("area_default_key");
                            }
                            drawSeat(canvas, drawable2, trackItem);
                        }
                    }
                } else {
                    Map<String, Bitmap> map4 = this.areaBitmapArray;
                    if (map4 != null && map4.size() > 0) {
                        Bitmap bitmap4 = this.areaBitmapArray.get(trackItem.area);
                        if (bitmap4 != null) {
                            drawSeatInBitmap(canvas, bitmap4, trackItem);
                        } else {
                            Map<String, Drawable> map5 = this.areaDrawables;
                            if (map5 != null && map5.size() > 0) {
                                Drawable drawable3 = this.areaDrawables.get(trackItem.area);
                                if (drawable3 == null) {
                                    drawable3 = this.areaDrawables.get("area_default_key");
                                }
                                drawSeat(canvas, drawable3, trackItem);
                            }
                        }
                    } else {
                        Map<String, Drawable> map6 = this.areaDrawables;
                        if (map6 != null && map6.size() > 0) {
                            Drawable drawable4 = this.areaDrawables.get(trackItem.area);
                            if (drawable4 == null) {
                                drawable4 = this.areaDrawables.get("area_default_key");
                            }
                            drawSeat(canvas, drawable4, trackItem);
                        }
                    }
                }
            } else if (trackItem.isCoupleSeat()) {
                if (trackItem.soldBitmapIndex > -1) {
                    Bitmap bitmap5 = this.loverSoldBitmaps.get(trackItem.soldBitmapIndex);
                    if (bitmap5 == null) {
                        drawSeatInBitmap(canvas, this.loverSoldBitmaps.get(0), trackItem);
                    } else {
                        drawSeatInBitmap(canvas, bitmap5, trackItem);
                    }
                } else {
                    int nextInt3;
                    if (this.orderType == 0) {
                        nextInt3 = this.random.nextInt(this.loverSoldBitmaps.size());
                    } else {
                        nextInt3 = this.loverSoldSeatIndex;
                        this.loverSoldSeatIndex = nextInt3 + 1;
                        if (this.loverSoldSeatIndex >= this.loverSoldBitmaps.size()) {
                            this.loverSoldSeatIndex = 0;
                        }
                    }
                    drawSeatInBitmap(canvas, this.loverSoldBitmaps.get(nextInt3), trackItem);
                    trackItem.soldBitmapIndex = nextInt3;
                }
            } else if (trackItem.soldBitmapIndex > -1) {
                Bitmap bitmap6 = this.seatSoldBitmaps.get(trackItem.soldBitmapIndex);
                if (bitmap6 == null) {
                    drawSeatInBitmap(canvas, this.seatSoldBitmaps.get(0), trackItem);
                } else {
                    drawSeatInBitmap(canvas, bitmap6, trackItem);
                }
            } else {
                int nextInt4;
                if (this.orderType == 0) {
                    nextInt4 = this.random.nextInt(this.seatSoldBitmaps.size());
                } else {
                    nextInt4 = this.soldSeatIndex;
                    this.soldSeatIndex = nextInt4 + 1;
                    if (this.soldSeatIndex >= this.seatSoldBitmaps.size()) {
                        this.soldSeatIndex = 0;
                    }
                }
                drawSeatInBitmap(canvas, this.seatSoldBitmaps.get(nextInt4), trackItem);
                trackItem.soldBitmapIndex = nextInt4;
            }
        } else {
            drawSeatForbidden(trackItem, canvas);
        }
        return true;
    }

    /**
     * The forbidden drawables load lazily from the seat's seatPic through the image downloader and
     * the CDN helper. While a drawable is null and a picture URL exists, the seat is not drawn
     * this frame, and the download callback stores the drawable and invalidates. Without a URL,
     * drawSeat gets null and draws nothing. Couple and single seats keep separate drawables.
     */
    protected void drawSeatForbidden(FlagSeatMo trackItem, Canvas canvas) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "30")) {
            surgeon.surgeon$dispatch("30", new Object[]{this, trackItem, canvas});
            return;
        }
        if (trackItem.isCoupleSeat()) {
            if (this.seatForbiddenLoverDrawable == null) {
                MovieSeatMo seatInfo = trackItem.seat;
                if (seatInfo != null && !TextUtils.isEmpty(seatInfo.seatPic)) {
                    MoImageDownloader.with(getContext()).load(CDNHelper.getInstance().getImageUrlForView(this, trackItem.seat.seatPic)).download(new DownloadImgListener() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onDownloaded(@Nullable String str, Object obj) {
                            Bitmap bitmap = (Bitmap) obj;
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "2")) {
                                surgeon.surgeon$dispatch("2", new Object[]{this, str, bitmap});
                            } else {
                                SeatTable.this.seatForbiddenLoverDrawable = new BitmapDrawable(SeatTable.this.getResources(), bitmap);
                                SeatTable.this.postInvalidate();
                            }
                        }

                        @Override
                        public void onFail(@NonNull MoImageLoadException moImageLoadException, @Nullable String str) {
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "1")) {
                                surgeon.surgeon$dispatch("1", new Object[]{this, moImageLoadException, str});
                            }
                        }
                    });
                    return;
                }
            }
            drawSeat(canvas, this.seatForbiddenLoverDrawable, trackItem);
        } else {
            if (this.seatForbiddenDrawable == null) {
                MovieSeatMo seatInfo = trackItem.seat;
                if (seatInfo != null && !TextUtils.isEmpty(seatInfo.seatPic)) {
                    MoImageDownloader.with(getContext()).load(CDNHelper.getInstance().getImageUrlForView(this, trackItem.seat.seatPic)).download(new DownloadImgListener() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onDownloaded(@Nullable String str, Object obj) {
                            Bitmap bitmap = (Bitmap) obj;
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "1")) {
                                surgeon.surgeon$dispatch("1", new Object[]{this, str, bitmap});
                            } else {
                                SeatTable.this.seatForbiddenDrawable = new BitmapDrawable(SeatTable.this.getResources(), bitmap);
                                SeatTable.this.postInvalidate();
                            }
                        }

                        @Override
                        public void onFail(@NonNull MoImageLoadException moImageLoadException, @Nullable String str) {
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "2")) {
                                surgeon.surgeon$dispatch("2", new Object[]{this, moImageLoadException, str});
                            }
                        }
                    });
                    return;
                }
            }
            drawSeat(canvas, this.seatForbiddenDrawable, trackItem);
        }
    }

    /**
     * MovieSeatMo bounds in pixels are 33dp by 32dp. A lover seat spans two seats plus a 9dp gap. Example
     * at density 2: 66 by 64 px, and a lover seat is 66 * 2 + 18 = 150 px wide. trackItem.x and
     * trackItem.y are in dp. The shared dest rect is reused so that no rect is allocated per seat.
     */
    protected void drawSeat(Canvas canvas, Drawable drawable, FlagSeatMo trackItem) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "33")) {
            surgeon.surgeon$dispatch("33", new Object[]{this, canvas, drawable, trackItem});
            return;
        }
        if (drawable == null) {
            return;
        }
        int dp2px = dp2px(33.0f);
        int dp2px2 = dp2px(32.0f);
        this.dest.left = dp2px(trackItem.posX);
        this.dest.top = dp2px(trackItem.posY);
        Rect rect = this.dest;
        rect.right = trackItem.isCoupleSeat() ? this.dest.left + (dp2px << 1) + dp2px(9) : this.dest.left + dp2px;
        Rect rect2 = this.dest;
        rect2.bottom = rect2.top + dp2px2;
        drawable.setBounds(this.dest);
        drawable.draw(canvas);
    }

    /**
     * Chooses the image for a seat outside any area. Selected and sold seats use cached indices
     * into their bitmap lists, with index 0 as the fallback for a null entry. Available seats use
     * sale bitmaps when the list is non-empty and the sale drawable otherwise. Status -2 goes to
     * drawSeatForbidden. It always returns true.
     */
    public boolean drawOneSeat(Canvas canvas, FlagSeatMo trackItem) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "29")) {
            return (Boolean) surgeon.surgeon$dispatch("29", new Object[]{this, canvas, trackItem});
        }
        int status = trackItem.getStatus();
        if (status != -2) {
            if (status != -1 && status != 0) {
                if (status != 1) {
                    if (status == 2) {
                        if (trackItem.isCoupleSeat()) {
                            if (trackItem.selectedBitmapIndex > -1) {
                                Bitmap bitmap = this.loverSelectedBimaps.get(trackItem.selectedBitmapIndex);
                                if (bitmap == null) {
                                    drawSeatInBitmap(canvas, this.loverSelectedBimaps.get(0), trackItem);
                                } else {
                                    drawSeatInBitmap(canvas, bitmap, trackItem);
                                }
                            } else {
                                int nextInt = this.random.nextInt(this.loverSelectedBimaps.size());
                                drawSeatInBitmap(canvas, this.loverSelectedBimaps.get(nextInt), trackItem);
                                trackItem.selectedBitmapIndex = nextInt;
                            }
                        } else if (trackItem.selectedBitmapIndex > -1) {
                            Bitmap bitmap2 = this.seatSelectedBitmaps.get(trackItem.selectedBitmapIndex);
                            if (bitmap2 == null) {
                                drawSeatInBitmap(canvas, this.seatSelectedBitmaps.get(0), trackItem);
                            } else {
                                drawSeatInBitmap(canvas, bitmap2, trackItem);
                            }
                        } else {
                            int nextInt2 = this.random.nextInt(this.seatSelectedBitmaps.size());
                            drawSeatInBitmap(canvas, this.seatSelectedBitmaps.get(nextInt2), trackItem);
                            trackItem.selectedBitmapIndex = nextInt2;
                        }
                    }
                } else if (trackItem.isCoupleSeat()) {
                    // Unlike the sold and selected cases, a null sale bitmap at the cached index
                    // falls back to the sale drawable rather than to index 0.
                    if (trackItem.saleBitmapIndex > -1) {
                        Bitmap bitmap3 = this.loverSaleBitmaps.get(trackItem.saleBitmapIndex);
                        if (bitmap3 == null) {
                            drawSeat(canvas, this.loverSaleDrawable, trackItem);
                        } else {
                            drawSeatInBitmap(canvas, bitmap3, trackItem);
                        }
                    } else if (this.loverSaleBitmaps == null || this.loverSaleBitmaps.size() <= 0) {
                        drawSeat(canvas, this.loverSaleDrawable, trackItem);
                    } else {
                        int nextInt3 = this.random.nextInt(this.loverSaleBitmaps.size());
                        drawSeatInBitmap(canvas, this.loverSaleBitmaps.get(nextInt3), trackItem);
                        trackItem.saleBitmapIndex = nextInt3;
                    }
                } else if (trackItem.saleBitmapIndex > -1) {
                    Bitmap bitmap4 = this.seatSaleBitmaps.get(trackItem.saleBitmapIndex);
                    if (bitmap4 == null) {
                        drawSeat(canvas, this.seatSaleDrawable, trackItem);
                    } else {
                        drawSeatInBitmap(canvas, bitmap4, trackItem);
                    }
                } else if (this.seatSaleBitmaps == null || this.seatSaleBitmaps.size() <= 0) {
                    drawSeat(canvas, this.seatSaleDrawable, trackItem);
                } else {
                    int nextInt4 = this.random.nextInt(this.seatSaleBitmaps.size());
                    drawSeatInBitmap(canvas, this.seatSaleBitmaps.get(nextInt4), trackItem);
                    trackItem.saleBitmapIndex = nextInt4;
                }
            } else if (trackItem.isCoupleSeat()) {
                if (trackItem.soldBitmapIndex > -1) {
                    Bitmap bitmap5 = this.loverSoldBitmaps.get(trackItem.soldBitmapIndex);
                    if (bitmap5 == null) {
                        drawSeatInBitmap(canvas, this.loverSoldBitmaps.get(0), trackItem);
                    } else {
                        drawSeatInBitmap(canvas, bitmap5, trackItem);
                    }
                } else {
                    int nextInt5;
                    if (this.orderType == 0) {
                        nextInt5 = this.random.nextInt(this.loverSoldBitmaps.size());
                    } else {
                        nextInt5 = this.loverSoldSeatIndex;
                        this.loverSoldSeatIndex = nextInt5 + 1;
                        if (this.loverSoldSeatIndex >= this.loverSoldBitmaps.size()) {
                            this.loverSoldSeatIndex = 0;
                        }
                    }
                    drawSeatInBitmap(canvas, this.loverSoldBitmaps.get(nextInt5), trackItem);
                    trackItem.soldBitmapIndex = nextInt5;
                }
            } else if (trackItem.soldBitmapIndex > -1) {
                Bitmap bitmap6 = this.seatSoldBitmaps.get(trackItem.soldBitmapIndex);
                if (bitmap6 == null) {
                    drawSeatInBitmap(canvas, this.seatSoldBitmaps.get(0), trackItem);
                } else {
                    drawSeatInBitmap(canvas, bitmap6, trackItem);
                }
            } else {
                int nextInt6;
                if (this.orderType == 0) {
                    nextInt6 = this.random.nextInt(this.seatSoldBitmaps.size());
                } else {
                    nextInt6 = this.soldSeatIndex;
                    this.soldSeatIndex = nextInt6 + 1;
                    if (this.soldSeatIndex >= this.seatSoldBitmaps.size()) {
                        this.soldSeatIndex = 0;
                    }
                }
                drawSeatInBitmap(canvas, this.seatSoldBitmaps.get(nextInt6), trackItem);
                trackItem.soldBitmapIndex = nextInt6;
            }
        } else {
            drawSeatForbidden(trackItem, canvas);
        }
        return true;
    }

    /**
     * Paints one seat into the persistent seat layer of the thumbnail. Example: drawX 20, drawY
     * 10, density 2, ratio 0.5 give left 20, top 20 × 0.5 + 26 = 36, right (8 + 40) × 0.5 = 24 and
     * bottom (8 + 20) × 0.5 + 26 = 40. A couple seat uses 9.5 dp for width, giving right 29.5.
     * originalThumbnailCanvas must already exist, so initThumbnail must have run.
     */
    protected void drawOneSeatThumbnail(FlagSeatMo trackItem) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "31")) {
            surgeon.surgeon$dispatch("31", new Object[]{this, trackItem});
            return;
        }
        int dp2px = dp2px(13.0f);
        RectF rectF;
        if (trackItem.isCoupleSeat()) {
            rectF = new RectF(dp2px(trackItem.drawX) * this.thumbnailSeatTableRatio, (dp2px(trackItem.drawY) * this.thumbnailSeatTableRatio) + dp2px, (dp2px(9.5f) + dp2px(trackItem.drawX)) * this.thumbnailSeatTableRatio, ((dp2px(4.125f) + dp2px(trackItem.drawY)) * this.thumbnailSeatTableRatio) + dp2px);
        } else {
            rectF = new RectF(dp2px(trackItem.drawX) * this.thumbnailSeatTableRatio, (dp2px(trackItem.drawY) * this.thumbnailSeatTableRatio) + dp2px, (dp2px(4.0f) + dp2px(trackItem.drawX)) * this.thumbnailSeatTableRatio, ((dp2px(4.125f) + dp2px(trackItem.drawY)) * this.thumbnailSeatTableRatio) + dp2px);
        }
        int status = trackItem.getStatus();
        if (status != 1) {
            if (status != 2) {
                this.thumbnailPaint.setColor(this.soldColor);
            } else {
                this.thumbnailPaint.setColor(this.selectColor);
            }
        } else {
            this.thumbnailPaint.setColor(this.saleColor);
        }
        // A seat inside the best area also redraws the best-area fill, using the rect kept from
        // the previous call.
        if (this.thumbnailBestArea != null && this.thumbnailBestArea.contains(rectF)) {
            drawThumbnailBestArea();
        }
        this.originalThumbnailCanvas.drawRect(rectF, this.thumbnailPaint);
    }

    /**
     * Requires flagSeatMap to be set, since its padded size is read directly. Missing or recycled
     * bitmaps are rebuilt through initThumbnail first.
     */
    protected void redrawThumbnail() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this});
            return;
        }
        if (this.thumbnailsBitmap == null || this.thumbnailsBitmap.isRecycled() || this.originalThumbnailsBitmap == null || this.originalThumbnailsBitmap.isRecycled()) {
            initThumbnail();
        }
        // The visible thumbnail is rebuilt on every call: it is cleared, the seat layer from
        // originalThumbnailsBitmap is copied in, and the best area and viewport frame are drawn
        // over it. MovieSeatMo colours therefore persist only in the original bitmap.
        this.thumbnailsBitmap.eraseColor(0);
        this.thumbnailsCanvas.drawBitmap(this.originalThumbnailsBitmap, 0.0f, 0.0f, null);
        int dp2px = dp2px(13.0f);
        float topOffset = dp2px;
        RectF rectF = new RectF(0.0f, topOffset, this.thumbnailsBitmap.getWidth(), this.thumbnailsBitmap.getHeight());
        // The reference rect reaches 66 dp above the map top and ends 54 dp short of the padded
        // height. It is mapped to screen space to measure what fraction of it the view currently
        // shows.
        Rect rect = new Rect(0, -dp2px(66.0f), this.flagSeatMap.paddedWidth, this.flagSeatMap.paddedHeight - dp2px(54.0f));
        RectF rectF2 = new RectF(rect);
        this.matrix.mapRect(rectF2);
        // map the visible screen area into thumbnail coordinates
        float left = rectF.width() * ((0.0f - rectF2.left) / rectF2.width());
        float top = rectF.height() * ((0.0f - rectF2.top) / rectF2.height()) + topOffset;
        float right = rectF.width() * ((this.viewWidth - rectF2.left) / rectF2.width());
        float bottom = rectF.height() * ((this.viewHeight - rectF2.top) / rectF2.height()) + topOffset;
        // Example: a 540 × 300 thumbnail with a 26 px top offset has a usable height of 274. With
        // the mapped reference at left -200, width 2000, top -100, height 1000 and a 1080 × 1800
        // view: left 54, top 53.4, right 345.6, and bottom 546.6 clamped to 299. The 1 px inset
        // keeps the right and bottom strokes inside the bitmap.
        RectF rectF3 = new RectF(Math.max(0.0f, left), Math.max(rectF.top, top), Math.min(rectF.right - 1.0f, right), Math.min(rectF.bottom - 1.0f, bottom));
        drawThumbnailBestArea();
        this.thumbnailsCanvas.drawRect(rectF3, this.rimPaint);
    }

    /**
     * Same geometry as drawSeat, but the whole bitmap is stretched into dest because the source
     * rect is null. A null bitmap draws nothing.
     */
    protected void drawSeatInBitmap(Canvas canvas, Bitmap bitmap, FlagSeatMo trackItem) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "32")) {
            surgeon.surgeon$dispatch("32", new Object[]{this, canvas, bitmap, trackItem});
            return;
        }
        if (bitmap == null) {
            return;
        }
        int dp2px = dp2px(33.0f);
        int dp2px2 = dp2px(32.0f);
        this.dest.left = dp2px(trackItem.posX);
        this.dest.top = dp2px(trackItem.posY);
        Rect rect = this.dest;
        rect.right = trackItem.isCoupleSeat() ? this.dest.left + (dp2px << 1) + dp2px(9) : this.dest.left + dp2px;
        Rect rect2 = this.dest;
        rect2.bottom = rect2.top + dp2px2;
        canvas.drawBitmap(bitmap, null, this.dest, null);
    }

    /**
     * Runs under the concatenated matrix. Resetting the round-robin counters first means
     * sequential sold images are handed out from the first image on every pass, though only to
     * seats without a cached index. The flat seat list decides draw order, so later seats are
     * painted over earlier ones.
     */
    public boolean drawSeats(Canvas canvas) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "25")) {
            return (Boolean) surgeon.surgeon$dispatch("25", new Object[]{this, canvas});
        }
        this.soldSeatIndex = 0;
        this.loverSoldSeatIndex = 0;
        if (this.flagSeatMap == null || this.viewWidth == 0 || this.viewHeight == 0) {
            return false;
        }
        List<FlagSeatMo> list = this.flagSeatMap.seats;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            FlagSeatMo trackItem = list.get(i);
            // After setSeatImages, every cached index is cleared before drawing, so each seat
            // picks again from the new lists. The flag is cleared after the loop.
            if (this.isSeatBitmapChange) {
                trackItem.selectedBitmapIndex = -1;
                trackItem.saleBitmapIndex = -1;
                trackItem.soldBitmapIndex = -1;
            }
            if (!this.flagSeatMap.hasArea || TextUtils.isEmpty(trackItem.area)) {
                drawOneSeat(canvas, trackItem);
            } else {
                drawAreaSeat(canvas, trackItem);
            }
        }
        drawMidLine(canvas, this.flagSeatMap.seatHeight);
        drawBestArea(canvas);
        if (this.isSeatBitmapChange) {
            this.isSeatBitmapChange = false;
        }
        return true;
    }

    /**
     * Paints the best area into thumbnailsCanvas, scaled by thumbnailSeatTableRatio and offset 13
     * dp down. It keeps the rect in thumbnailBestArea, which drawOneSeatThumbnail tests against.
     */
    protected void drawThumbnailBestArea() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            surgeon.surgeon$dispatch("19", new Object[]{this});
        } else if (this.flagSeatMap != null && this.originalThumbnailCanvas != null && this.flagSeatMap.showCenterArea && this.flagSeatMap.centerArea != null) {
            int dp2px = dp2px(13.0f);
            RectF rectF = new RectF();
            rectF.left = dp2px(this.flagSeatMap.thumbnailCenterArea.left) * this.thumbnailSeatTableRatio;
            rectF.top = (dp2px(this.flagSeatMap.thumbnailCenterArea.top) * this.thumbnailSeatTableRatio) + dp2px;
            rectF.right = dp2px(this.flagSeatMap.thumbnailCenterArea.right) * this.thumbnailSeatTableRatio;
            rectF.bottom = (dp2px(this.flagSeatMap.thumbnailCenterArea.bottom) * this.thumbnailSeatTableRatio) + dp2px;
            this.thumbnailBestArea = rectF;
            this.thumbnailsCanvas.drawRect(rectF, this.thumbnailBestAreaPaint);
        }
    }

    /**
     * Returns false until a map is loaded, so no gesture is consumed. Otherwise every event is
     * consumed: it is first passed to the touchInterceptor, then handled as pinch, drag, or tap on
     * release. A finished drag or pinch starts the rebound animations.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "49")) {
            return (Boolean) surgeon.surgeon$dispatch("49", new Object[]{this, event});
        }
        FlagSeatMap seatMapState = this.flagSeatMap;
        if (seatMapState == null || seatMapState.seats == null) {
            return false;
        }
        if (this.inAnim) {
            return super.onTouchEvent(event);
        }
        // Slop distances are compared squared. Example: a scaled slop of 16 px gives 256, so a
        // move of (10, 12) px, with a squared distance of 244, is still not a drag.
        int touchSlop = this.config.getScaledTouchSlop();
        int touchSlopSquare = this.config.getScaledTouchSlop() * touchSlop;
        float x = event.getX();
        float y = event.getY();
        if (this.touchInterceptor != null) {
            this.touchInterceptor.onTouch(event);
        }
        int actionMasked = event.getActionMasked();
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN:
                this.isMoved = false;
                this.downX = x;
                this.lastX = x;
                this.downY = y;
                this.lastY = y;
                onSeatSelectEffectTrigger(true, false, null);
                break;
            case MotionEvent.ACTION_MOVE:
                // With two or more pointers, each move applies the ratio of the new to the
                // previous finger distance. Example: the distance grows from 200 to 220, giving a
                // factor of 1.1 around (centerX, 0). The condition is true whenever this branch
                // runs, so every move applies.
                if (event.getPointerCount() > 1) {
                    calMiddlePointer(event);
                    this.newDist = spacing(event);
                    if (Math.abs(this.newDist - this.oldDist) > 5.0f || event.getPointerCount() > 1) {
                        scaleBitmap(this.newDist / this.oldDist, this.centerX, 0.0f);
                        postInvalidate();
                        this.oldDist = this.newDist;
                    }
                    break;
                }
                // If a second finger lifted before any drag began, lastX is -1 here and this check
                // keeps breaking, so the remaining finger does not start a drag during this
                // gesture.
                if (!this.isMoved) {
                    // start dragging only after the finger moved beyond the touch slop
                    if (!(this.lastX >= 0.0f) || !(this.lastY >= 0.0f) || !(squareSpacing(x, y, this.lastX, this.lastY) >= touchSlopSquare)) {
                        break;
                    }
                } else if (this.lastX == -1.0f || this.lastY == -1.0f) {
                    // A drag in progress takes the remaining finger as its new anchor.
                    this.lastX = x;
                    this.lastY = y;
                    break;
                }
                this.isMoved = true;
                translateBitmap(x - this.lastX, y - this.lastY);
                postInvalidate();
                this.lastX = x;
                this.lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Movement beyond the slop counts as a drag or pinch. The pan rebound only runs
                // with a valid anchor, and the zoom rebound always runs. Both animators may start
                // together.
                if (squareSpacing(this.downX, this.downY, x, y) >= touchSlopSquare) {
                    if (this.lastX != -1.0f && this.lastY != -1.0f) {
                        translateRebound();
                    }
                    this.targetX = this.centerX;
                    this.targetY = 0.0f;
                    scaleRebound();
                } else if (actionMasked == MotionEvent.ACTION_UP && !this.isMoved && this.enableClick) {
                    // A multi-pointer release is not a tap. Returning here also skips the
                    // thumbnail refresh at the end.
                    if (event.getPointerCount() > 1) {
                        return true;
                    }
                    onTouchSeat(event);
                    this.isMoved = false;
                }
                // The release position becomes the anchor that onSizeChanged checks, and centerX
                // is cleared for the next gesture.
                this.lastX = x;
                this.lastY = y;
                this.centerX = -1.0f;
                break;
            // Seeds the pinch distance and pivot when a second finger lands, so the first pinch
            // move has a baseline.
            case MotionEvent.ACTION_POINTER_DOWN:
                this.oldDist = spacing(event);
                calMiddlePointer(event);
                break;
            // Clears the drag anchor, so the next single-finger move re-anchors or is ignored
            // instead of jumping by the distance between fingers.
            case MotionEvent.ACTION_POINTER_UP:
                this.lastX = -1.0f;
                this.lastY = -1.0f;
                break;
            default:
                break;
        }
        // Once a drag has started, every later event, the release included, refreshes and shows
        // the thumbnail.
        if (actionMasked != MotionEvent.ACTION_DOWN && this.isMoved) {
            redrawThumbnail();
            showThumbnail();
        }
        return true;
    }

    /**
     * Taps in the top 42 dp band go to the interceptor's hall handler. Otherwise seats are
     * hit-tested in screen space from last to first, so the seat drawn on top wins. After the hit
     * handling, the thumbnail is refreshed. If the zoom differs from densityScale by more than
     * 0.2, the view also zooms toward the tap, or resets to the default transform when the tap
     * lies beyond the map.
     */
    public void onTouchSeat(MotionEvent motionEvent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "50")) {
            surgeon.surgeon$dispatch("50", new Object[]{this, motionEvent});
            return;
        }
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        if (y <= dp2px(42)) {
            TouchInterceptor touchInterceptor = this.touchInterceptor;
            if (touchInterceptor != null) {
                touchInterceptor.onTouchHall();
            }
            return;
        }
        float seatSize = dp2px(this.flagSeatMap.seatWidth);
        RectF rectF = new RectF();
        int size = this.flagSeatMap.seats.size();
        FlagSeatMo trackItem = null;
        int index = size - 1;
        while (index >= 0) {
            trackItem = this.flagSeatMap.seats.get(index);
            float left = dp2px(trackItem.posX);
            float top = dp2px(trackItem.posY);
            if (trackItem.isCoupleSeat()) {
                // The hit box uses seatWidth for both dimensions, and couple seats are two widths
                // wide, before mapping through the matrix.
                rectF.set(left, top, (2.0f * seatSize) + left, top + seatSize);
            } else {
                rectF.set(left, top, left + seatSize, top + seatSize);
            }
            this.matrix.mapRect(rectF);
            if (!rectF.contains(x, y)) {
                index--;
                continue;
            }
            // An interceptor that claims the tap stops it here, before any status change or
            // thumbnail work.
            if (this.touchInterceptor != null && this.touchInterceptor.onInterceptTouchEvent()) {
                return;
            }
            int status = trackItem.getStatus();
            if (status != -1 && status != 0) {
                if (status != 1) {
                    if (status == 2) {
                        trackItem.setStatus(1);
                        if (this.selectedSeats.contains(trackItem)) {
                            this.selectedSeats.remove(trackItem);
                            notifySeatStatusChanged();
                            onSeatSelectEffectTrigger(false, false, rectF);
                        }
                    }
                } else {
                    int realSelectSeatNum = getRealSelectSeatNum();
                    // The limit counts seat types, not seats. Example: maxSeatCount 4 with 3
                    // already counted, and a tapped seat whose getSeatType is 2, gives 5 > 4.
                    // Listeners get onMaxSeatTrigger and nothing is selected.
                    if (trackItem.getSeatType() + realSelectSeatNum > this.flagSeatMap.maxSeatCount) {
                        for (SeatTableListener seatTableListener : this.listeners) {
                            seatTableListener.onMaxSeatTrigger(this.flagSeatMap.maxSeatCount);
                        }
                        return;
                    }
                    // The seat is added only when it is not already listed and the interceptor
                    // approves, given the current counted total.
                    if (!this.selectedSeats.contains(trackItem) && this.addSeatInterceptor.canAddSeat(trackItem, getRealSelectSeatNum())) {
                        trackItem.setStatus(2);
                        this.selectedSeats.add(trackItem);
                        notifySeatStatusChanged();
                        onSeatSelectEffectTrigger(false, true, rectF);
                    }
                }
            } else {
                for (SeatTableListener seatTableListener2 : this.listeners) {
                    seatTableListener2.onSoldSeatTrigger();
                }
            }
            break;
        }
        // trackItem is the seat that was hit, or, when nothing was hit, the last seat examined,
        // which is index 0.
        drawOneSeatThumbnail(trackItem);
        redrawThumbnail();
        showThumbnail();
        float[] values = new float[9];
        this.matrix.getValues(values);
        // If the tap lies above the view top or below the map's mapped bottom-right corner, the
        // view snaps to the default transform without animation. A seat with posY below 16 is
        // focused on a point 16 dp above the tap.
        if (Math.abs(values[0] - this.densityScale) > 0.2f) {
            float[] mappedCorner = new float[2];
            float[] corner = new float[2];
            corner[0] = this.flagSeatMap.paddedWidth;
            corner[1] = this.flagSeatMap.paddedHeight;
            this.matrix.mapPoints(mappedCorner, corner);
            if (!(motionEvent.getY() < 0.0f) && !(motionEvent.getY() > mappedCorner[1])) {
                int dp2px = dp2px(16);
                if (trackItem != null && trackItem.posY < dp2px) {
                    scaleToTargetWithAnimation(motionEvent.getX(), motionEvent.getY() - dp2px);
                } else {
                    scaleToTargetWithAnimation(motionEvent.getX(), motionEvent.getY());
                }
            } else {
                setDefaultScaleRatioAndCenter();
                postInvalidate();
            }
        } else {
            postInvalidate();
        }
    }

    /**
     * Forwards to every listener. A null rect means touch down, when no seat is known yet.
     */
    private void onSeatSelectEffectTrigger(boolean touchDown, boolean selected, RectF rectF) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "51")) {
            surgeon.surgeon$dispatch("51", new Object[]{this, touchDown, selected, rectF});
            return;
        }
        for (SeatTableListener listener : this.listeners) {
            listener.onSeatSelectEffectTrigger(touchDown, selected, rectF);
        }
    }

    /**
     * Listeners receive the live selectedSeats list together with the type-weighted count from
     * getRealSelectSeatNum.
     */
    protected void notifySeatStatusChanged() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "55")) {
            surgeon.surgeon$dispatch("55", new Object[]{this});
            return;
        }
        int realSelectSeatNum = getRealSelectSeatNum();
        for (SeatTableListener listener : this.listeners) {
            listener.onSeatStatusChange(this.selectedSeats, realSelectSeatNum);
        }
    }

    /**
     * Sums getSeatType over the selection. Example: seats of types 1, 1 and 2 count as 4, which is
     * the value compared against maxSeatCount.
     */
    public int getRealSelectSeatNum() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "56")) {
            return (Integer) surgeon.surgeon$dispatch("56", new Object[]{this});
        }
        int size = this.selectedSeats.size();
        int count = 0;
        for (int i = 0; i < size; i++) {
            count += this.selectedSeats.get(i).getSeatType();
        }
        return count;
    }

    /**
     * Applies the same bounds as translateRebound, but moves at once instead of animating. It is
     * skipped during animations.
     */
    protected void checkTranslate() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "45")) {
            surgeon.surgeon$dispatch("45", new Object[]{this});
            return;
        }
        if (this.inAnim) {
            return;
        }
        int bottomExtra = this.movieLogo != null ? dp2px(this.LOGO_MARGIN_BOTTOM + 18.0f) + this.movieLogo.getHeight() : dp2px(this.LOGO_MARGIN_BOTTOM + 18.0f);
        RectF rectF = new RectF(0.0f, 0.0f, this.flagSeatMap.paddedWidth, this.flagSeatMap.paddedHeight);
        this.matrix.mapRect(rectF);
        rectF.bottom += bottomExtra;
        // The left limit leaves room for the row-number bar: the width of "00" in the row text
        // paint plus 4 dp and 5 dp.
        float minLeft = this.rowTextPaint.measureText("00") + dp2px(4.0f) + dp2px(5.0f);
        float dx = computeReboundX(rectF, minLeft);
        float dy = computeReboundY(rectF);
        if (dx != 0.0f || dy != 0.0f) {
            translateBitmap(dx, dy);
        }
    }

    /**
     * Example: a map narrower than the view, at left 10 and right 900 with viewWidth 1080 and
     * minLeft 40, moves by 30, then the right edge is checked against 1080. A wider map at left 50
     * with a positive right edge moves by −10 so its left edge sits at minLeft. A wider map whose
     * right edge is inside the view moves right so that edge meets the view edge.
     */
    private float computeReboundX(RectF rectF, float minLeft) {
        float viewWidth = this.viewWidth;
        float dx;
        if (rectF.width() < viewWidth) {
            if (rectF.right > viewWidth && rectF.left > minLeft) {
                dx = viewWidth - rectF.right;
                if (rectF.left + dx < minLeft) {
                    dx = minLeft - rectF.left;
                }
            } else if (rectF.left < minLeft && rectF.right < viewWidth) {
                dx = minLeft - rectF.left;
                if (rectF.right + dx > viewWidth) {
                    dx = viewWidth - rectF.right;
                }
            } else {
                dx = 0.0f;
            }
        } else if (rectF.right <= viewWidth && rectF.left < 0.0f) {
            dx = viewWidth - rectF.right;
        } else if (rectF.left >= minLeft && rectF.right > 0.0f) {
            dx = minLeft - rectF.left;
        } else {
            dx = 0.0f;
        }
        return dx;
    }

    /**
     * The target top is always 41 dp. Example at density 2: a map 900 px tall with its top at 100
     * in an 1800 px view moves by −18. A taller map is pushed down only when its bottom is inside
     * the view, and pulled up only when its top is below 82 px.
     */
    private float computeReboundY(RectF rectF) {
        float viewHeight = this.viewHeight;
        float dy;
        if (rectF.height() < viewHeight) {
            if (rectF.top != dp2px(41.0f)) {
                dy = dp2px(41.0f) - rectF.top;
            } else if (rectF.bottom > viewHeight) {
                dy = viewHeight - rectF.bottom;
            } else {
                dy = 0.0f;
            }
        } else if (rectF.bottom <= viewHeight) {
            dy = viewHeight - rectF.bottom;
        } else if (rectF.top >= dp2px(41.0f)) {
            dy = dp2px(41.0f) - rectF.top;
        } else {
            dy = 0.0f;
        }
        return dy;
    }

    protected void translateBitmap(float dx, float dy) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "42")) {
            surgeon.surgeon$dispatch("42", new Object[]{this, dx, dy});
        } else {
            this.matrix.postTranslate(dx, dy);
        }
    }

    /**
     * The delta is animated from the current translation, read fresh from the matrix. Calling
     * again mid-animation restarts from wherever the matrix is at that moment.
     */
    public void translateWithAnim(float dx, float dy) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "43")) {
            surgeon.surgeon$dispatch("43", new Object[]{this, dx, dy});
            return;
        }
        float[] values = new float[9];
        this.matrix.getValues(values);
        this.start.set(values[2], values[5]);
        this.end.set(values[2] + dx, values[5] + dy);
        this.translantAnimator.setObjectValues(this.start, this.end);
        this.translantAnimator.setEvaluator(this.pointFEvaluator);
        this.translantAnimator.start();
    }

    /**
     * Uses the same bounds as checkTranslate. The extended bottom edge includes the logo area, so
     * the logo can be reached by scrolling.
     */
    protected void translateRebound() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "44")) {
            surgeon.surgeon$dispatch("44", new Object[]{this});
            return;
        }
        if (this.inAnim) {
            return;
        }
        int bottomExtra = this.movieLogo != null ? dp2px(this.LOGO_MARGIN_BOTTOM + 18.0f) + this.movieLogo.getHeight() : dp2px(this.LOGO_MARGIN_BOTTOM + 18.0f);
        RectF rectF = new RectF(0.0f, 0.0f, this.flagSeatMap.paddedWidth, this.flagSeatMap.paddedHeight);
        this.matrix.mapRect(rectF);
        rectF.bottom += bottomExtra;
        float minLeft = this.rowTextPaint.measureText("00") + dp2px(4.0f) + dp2px(5.0f);
        float dx = computeReboundX(rectF, minLeft);
        float dy = computeReboundY(rectF);
        if (dx != 0.0f || dy != 0.0f) {
            translateWithAnim(dx, dy);
        }
    }

    /**
     * Refuses to go further past an overflow limit in the same direction. After scaling, x is
     * moved to LinearEquations.solve of the new scale, padded width, view width and 2, and the top
     * is pinned at 41 dp.
     */
    protected void scaleOnScreenCenter(float scale) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "39")) {
            surgeon.surgeon$dispatch("39", new Object[]{this, scale});
            return;
        }
        float[] values = new float[9];
        this.matrix.getValues(values);
        if ((values[0] <= this.minOverflowRatio && scale < 1.0f) || (values[0] >= this.maxOverflowRatio && scale > 1.0f)) {
            return;
        }
        this.matrix.postScale(scale, scale);
        this.matrix.getValues(values);
        int width = this.flagSeatMap.paddedWidth;
        float dx = values[2] != LinearEquations.solve(values[0], width, this.viewWidth, 2.0f) ? LinearEquations.solve(values[0], width, this.viewWidth, 2.0f) - values[2] : 0.0f;
        float dy = values[5] != dp2px(41.0f) ? dp2px(41.0f) - values[5] : 0.0f;
        this.matrix.postTranslate(dx, dy);
    }

    /**
     * Scales around the pivot, then pulls the result back to the overflow limit if it overshot.
     * Example: scale 1.5 with a limit of 1.6 and a factor of 1.2 gives 1.8, and the 1.6 / 1.8 ≈
     * 0.889 correction about the same pivot lands it on 1.6. Scaling that would move further past
     * a limit is refused entirely.
     */
    protected void scaleBitmap(float scale, float pivotX, float pivotY) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "38")) {
            surgeon.surgeon$dispatch("38", new Object[]{this, scale, pivotX, pivotY});
            return;
        }
        float[] values = new float[9];
        this.matrix.getValues(values);
        if ((values[0] <= this.minOverflowRatio && scale < 1.0f) || (values[0] >= this.maxOverflowRatio && scale > 1.0f)) {
            return;
        }
        this.matrix.postTranslate(-pivotX, -pivotY);
        this.matrix.postScale(scale, scale);
        this.matrix.postTranslate(pivotX, pivotY);
        this.matrix.getValues(values);
        if (values[0] <= this.minOverflowRatio && scale < 1.0f) {
            float correction = this.minOverflowRatio / values[0];
            this.matrix.postTranslate(-pivotX, -pivotY);
            this.matrix.postScale(correction, correction);
            this.matrix.postTranslate(pivotX, pivotY);
        } else if (values[0] >= this.maxOverflowRatio && scale > 1.0f) {
            float correction = this.maxOverflowRatio / values[0];
            this.matrix.postTranslate(-pivotX, -pivotY);
            this.matrix.postScale(correction, correction);
            this.matrix.postTranslate(pivotX, pivotY);
        }
    }

    /**
     * Animates from the current scale to the given absolute scale around targetX/targetY.
     */
    private void scaleWithAnim(float scale) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "40")) {
            surgeon.surgeon$dispatch("40", new Object[]{this, scale});
            return;
        }
        float[] values = new float[9];
        this.matrix.getValues(values);
        this.scaleAnimator.setFloatValues(values[0], scale);
        this.scaleAnimator.start();
    }

    /**
     * Animates from the current scale to the given absolute scale, recentring on every frame
     * through scaleOnScreenCenter.
     */
    private void scaleOnScreenCenterWithAnim(float scale) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "41")) {
            surgeon.surgeon$dispatch("41", new Object[]{this, scale});
            return;
        }
        float[] values = new float[9];
        this.matrix.getValues(values);
        this.scaleOnScreenCenterAnimator.setFloatValues(values[0], scale);
        this.scaleOnScreenCenterAnimator.start();
    }

    /**
     * 0 means "already in range". Example: scale 0.45 with minimum 0.6 animates to 0.6, scale 1.3
     * with maximum 1.0 animates to 1.0, and scale 0.8 starts nothing. The pivot is whatever
     * targetX/targetY hold.
     */
    protected void scaleRebound() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "46")) {
            surgeon.surgeon$dispatch("46", new Object[]{this});
            return;
        }
        float[] values = new float[9];
        this.matrix.getValues(values);
        float target;
        if (values[0] < this.minScaleRatio) {
            target = this.minScaleRatio;
        } else {
            target = values[0] > this.maxScaleRatio ? this.maxScaleRatio : 0.0f;
        }
        if (target != 0.0f) {
            this.scaleAnimator.setFloatValues(values[0], target);
            this.scaleAnimator.start();
        }
    }

    /**
     * Clearing the handler before posting means only the latest call's hide runs. Example: calls 1
     * s apart keep the thumbnail visible until 2.7 s after the last one.
     */
    protected void showThumbnail() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "24")) {
            surgeon.surgeon$dispatch("24", new Object[]{this});
            return;
        }
        if (this.thumbnailsBitmap == null || this.thumbnailsBitmap.isRecycled()) {
            redrawThumbnail();
        }
        if (this.thumbnailsChangelistener != null && this.thumbnailsBitmap != null && !this.thumbnailsBitmap.isRecycled()) {
            this.thumbnailsChangelistener.thumbnailsChange(this.thumbnailsBitmap, true);
        }
        this.handler.removeCallbacksAndMessages(null);
        this.handler.postDelayed(new Runnable() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void run() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                } else if (SeatTable.this.thumbnailsChangelistener != null && !SeatTable.this.thumbnailsBitmap.isRecycled()) {
                    SeatTable.this.thumbnailsChangelistener.thumbnailsChange(SeatTable.this.thumbnailsBitmap, false);
                }
            }
        }, 2700L);
    }

    /**
     * The area maps are created once and reused across maps, so entries from earlier calls remain
     * unless an area with the same key replaces them. The default key gets createSeatDrawable(0)
     * only when the drawable map is first created. Area drawables use hasQuestion as it stands at
     * this call.
     */
    protected void initAreaBitmap(List<MovieSeatArea> list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, list});
            return;
        }
        if (list != null && list.size() != 0) {
            if (this.areaBitmapArray == null) {
                this.areaBitmapArray = new HashMap<>();
            }
            if (this.areaDrawables == null) {
                this.areaDrawables = new HashMap<>();
                this.areaDrawables.put("area_default_key", SeatDrawableFactory.createSeatDrawable(0));
            }
            if (this.areaLoverBitmapArray == null) {
                this.areaLoverBitmapArray = new HashMap<>();
            }
            if (this.areaLoverDrawables == null) {
                this.areaLoverDrawables = new HashMap<>();
            }
            for (int i = 0; i < list.size(); i++) {
                MovieSeatArea movieSeatArea = list.get(i);
                if (movieSeatArea != null) {
                    this.areaDrawables.put(movieSeatArea.area, SeatDrawableFactory.createSeatDrawableWithState(movieSeatArea.areaNo, this.hasQuestion));
                    this.areaLoverDrawables.put(movieSeatArea.area, SeatDrawableFactory.createSeatDrawableByType(movieSeatArea.areaNo, this, this.hasQuestion));
                    // Every area maps to a null lover bitmap, so drawAreaSeat always falls through
                    // to the lover drawables for these areas.
                    this.areaLoverBitmapArray.put(movieSeatArea.area, null);
                }
            }
        }
    }

    /**
     * The order matters. The map is stored before anything reads it. Area drawables and the
     * accessibility helper are built from it. Zoom limits are recomputed. The old selection is
     * dropped. The thumbnail is rebuilt from the reset matrix. initSeats then sets the default
     * transform, animating to densityScale when asked. A null map leaves everything as it was.
     */
    public void setSeatsMap(FlagSeatMap seatMapState, boolean animate) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "62")) {
            surgeon.surgeon$dispatch("62", new Object[]{this, seatMapState, animate});
            return;
        }
        if (seatMapState == null) {
            return;
        }
        this.flagSeatMap = seatMapState;
        if (seatMapState.hasArea && seatMapState.seatAreas != null && seatMapState.seatAreas.size() > 0) {
            initAreaBitmap(seatMapState.seatAreas);
        }
        // The helper shares this view's matrix object rather than a copy of it.
        this.seatAccessHelper = new SeatAccessHelper(this, seatMapState, this.matrix);
        ViewCompat.setAccessibilityDelegate(this, this.seatAccessHelper);
        setSeatMapMinRatio();
        if (this.selectedSeats != null) {
            this.selectedSeats.clear();
        }
        this.matrix.reset();
        initThumbnail();
        redrawThumbnail();
        initSeats(animate);
    }

    /**
     * Recycles any previous thumbnail bitmaps and builds new ones sized from thumbnailBounds, with
     * the longer side capped at half the screen width. All seats, a top arc and a dashed mid line
     * are painted into the original layer, which redrawThumbnail copies every time.
     */
    protected void initThumbnail() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this});
            return;
        }
        if (this.originalThumbnailsBitmap != null && !this.originalThumbnailsBitmap.isRecycled()) {
            this.originalThumbnailsBitmap.recycle();
        }
        if (this.thumbnailsBitmap != null && !this.thumbnailsBitmap.isRecycled()) {
            this.thumbnailsBitmap.recycle();
        }
        this.thumbnailsCanvas = new Canvas();
        this.originalThumbnailCanvas = new Canvas();
        int width = dp2px(this.flagSeatMap.thumbnailBounds.right);
        int height = dp2px(this.flagSeatMap.thumbnailBounds.bottom);
        // the thumbnail is limited to half of the screen width
        float maxSize = DisplayMetrics.getwidthPixels(getResources().getDisplayMetrics()) / 2.0f;
        // The longer side is capped at half the screen width, and the other side is scaled by the
        // same ratio. Example: a 1080px screen gives a cap of 540, so an 800 by 300 px thumbnail
        // gets ratio 0.675 and becomes 540 by 202. Neither branch runs when both sides fit or the
        // sides are equal; thumbnailSeatTableRatio is then 1.
        this.thumbnailSeatTableRatio = 1.0f;
        if (width > height && width > maxSize) {
            this.thumbnailSeatTableRatio = maxSize / width;
            height = (int) (this.thumbnailSeatTableRatio * height);
            width = (int) maxSize;
        } else if (height > width && height > maxSize) {
            this.thumbnailSeatTableRatio = maxSize / height;
            width = (int) (this.thumbnailSeatTableRatio * width);
            height = (int) maxSize;
        }
        // The bitmap height adds 2 × 4 dp plus 5 dp to the seat area. Example at density 2: a 202
        // px seat area becomes 16 + 10 + 202 = 228 px.
        int bitmapHeight = dp2px(4) * 2 + dp2px(5) + height;
        this.originalThumbnailsBitmap = Bitmap.createBitmap(width, bitmapHeight, Bitmap.Config.ARGB_8888);
        this.originalThumbnailCanvas.setBitmap(this.originalThumbnailsBitmap);
        this.thumbnailsBitmap = Bitmap.createBitmap(width, bitmapHeight, Bitmap.Config.ARGB_8888);
        this.thumbnailsCanvas.setBitmap(this.thumbnailsBitmap);
        List<FlagSeatMo> list = this.flagSeatMap.seats;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            drawOneSeatThumbnail(list.get(i));
        }
        float centerX = this.originalThumbnailsBitmap.getWidth() / 2.0f;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp2px(1));
        paint.setColor(-2130760094);
        float strokeWidth = paint.getStrokeWidth();
        // The arc is the top 60° slice, from 240° to 300°, of an ellipse 120 dp wide and 30 dp
        // tall, centred horizontally. It is inset by the stroke width so the stroke is not clipped
        // at the top edge.
        this.originalThumbnailCanvas.drawArc(new RectF(centerX - dp2px(60), strokeWidth, dp2px(60) + centerX, dp2px(30) + strokeWidth), 240.0f, 60.0f, false, paint);
        // The dashed line runs from 9 dp down to 4 dp beyond the bitmap's height, so it reaches
        // the bottom edge. It reuses midLinePath, which drawMidLine resets on each use.
        float lineEnd = dp2px(4) + this.originalThumbnailsBitmap.getHeight();
        float lineStart = dp2px(9);
        if (this.midLinePath == null) {
            this.midLinePath = new Path();
        }
        this.midLinePath.reset();
        this.midLinePath.moveTo(centerX, lineStart);
        this.midLinePath.lineTo(centerX, lineEnd);
        this.originalThumbnailCanvas.drawPath(this.midLinePath, this.thumbnailMidLinePaint);
    }

    public void setOnThumbnailsListener(OnThumbnailsListener onThumbnailsListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "75")) {
            surgeon.surgeon$dispatch("75", new Object[]{this, onThumbnailsListener});
        } else {
            this.thumbnailsChangelistener = onThumbnailsListener;
        }
    }

    public void setSeatsMap(FlagSeatMap seatMapState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "61")) {
            surgeon.surgeon$dispatch("61", new Object[]{this, seatMapState});
        } else {
            setSeatsMap(seatMapState, false);
        }
    }

    /**
     * Clears both thumbnail layers to transparent without recycling them. Seats reappear in the
     * thumbnail only after drawOneSeatThumbnail or initThumbnail paints them again.
     */
    public void clearBitmap() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "70")) {
            surgeon.surgeon$dispatch("70", new Object[]{this});
            return;
        }
        if (this.thumbnailsBitmap != null && !this.thumbnailsBitmap.isRecycled()) {
            this.thumbnailsBitmap.eraseColor(0);
        }
        if (this.originalThumbnailsBitmap != null && !this.originalThumbnailsBitmap.isRecycled()) {
            this.originalThumbnailsBitmap.eraseColor(0);
        }
        postInvalidate();
    }

    /**
     * Builds the default sale drawable with Integer.MIN_VALUE as the area number and the current
     * hasQuestion flag.
     */
    protected Drawable getSeatSaleDrawable() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Drawable) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return SeatDrawableFactory.createSeatDrawableWithState(Integer.MIN_VALUE, this.hasQuestion);
    }

    protected Drawable getLoverSaleDrawable() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Drawable) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return SeatDrawableFactory.createSeatDrawableByType(Integer.MIN_VALUE, this, this.hasQuestion);
    }

    /**
     * A null or empty sale list keeps the current sale images. A null or empty sold or selected
     * list resets to the single bundled default. The final flag makes the next drawSeats discard
     * every seat's cached image index.
     */
    public void setSeatImages(int orderType, List<Bitmap> seatSaleBitmaps, List<Bitmap> seatSoldBitmaps, List<Bitmap> seatSelectedBitmaps, List<Bitmap> loverSaleBitmaps, List<Bitmap> loverSoldBitmaps, List<Bitmap> loverSelectedBimaps) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, orderType, seatSaleBitmaps, seatSoldBitmaps, seatSelectedBitmaps, loverSaleBitmaps, loverSoldBitmaps, loverSelectedBimaps});
            return;
        }
        this.orderType = orderType;
        if (seatSaleBitmaps != null && seatSaleBitmaps.size() > 0) {
            this.seatSaleBitmaps = seatSaleBitmaps;
        }
        if (seatSoldBitmaps != null && seatSoldBitmaps.size() > 0) {
            this.seatSoldBitmaps = seatSoldBitmaps;
        } else if (this.seatSoldBitmaps != null) {
            Bitmap soldBm = getSoldBm(getContext());
            this.seatSoldBitmaps.clear();
            this.seatSoldBitmaps.add(soldBm);
        }
        if (seatSelectedBitmaps != null && seatSelectedBitmaps.size() > 0) {
            this.seatSelectedBitmaps = seatSelectedBitmaps;
        } else if (this.seatSelectedBitmaps != null) {
            Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), R.drawable.seat_selected);
            this.seatSelectedBitmaps.clear();
            this.seatSelectedBitmaps.add(decodeResource);
        }
        if (loverSaleBitmaps != null && loverSaleBitmaps.size() > 0) {
            this.loverSaleBitmaps = loverSaleBitmaps;
        }
        if (loverSoldBitmaps != null && loverSoldBitmaps.size() > 0) {
            this.loverSoldBitmaps = loverSoldBitmaps;
        } else if (this.loverSoldBitmaps != null) {
            Bitmap loverSoldBm = getLoverSoldBm(getContext());
            this.loverSoldBitmaps.clear();
            this.loverSoldBitmaps.add(loverSoldBm);
        }
        if (loverSelectedBimaps != null && loverSelectedBimaps.size() > 0) {
            this.loverSelectedBimaps = loverSelectedBimaps;
        } else if (this.loverSelectedBimaps != null) {
            Bitmap decodeResource2 = BitmapFactory.decodeResource(getResources(), R.drawable.seat_lover_selected);
            this.loverSelectedBimaps.clear();
            this.loverSelectedBimaps.add(decodeResource2);
        }
        this.isSeatBitmapChange = true;
        invalidate();
    }

    /**
     * Ignored when no map is loaded, and invalidates only when the name actually changes.
     */
    public void setCinemaHallName(String hallName) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "63")) {
            surgeon.surgeon$dispatch("63", new Object[]{this, hallName});
            return;
        }
        if (this.flagSeatMap != null && !TextUtils.equals(this.flagSeatMap.hallName, hallName)) {
            this.flagSeatMap.hallName = hallName;
            invalidate();
        }
    }

    /**
     * The default sale drawables are rebuilt with the new flag. Area drawables built earlier keep
     * the flag they were created with, so this should precede setSeatsMap for areas to match. With
     * the flag set, fixed thumbnail colours are applied. Otherwise the defaults are restored.
     */
    public void setHasQuestion(boolean hasQuestion) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, hasQuestion});
            return;
        }
        this.hasQuestion = hasQuestion;
        initDefaultDrawable();
        if (hasQuestion) {
            setThumbnailColor(-10329502, -769226, -11751600, -65536);
        } else {
            resetPaint();
        }
    }

    public void removeSelectSeat(FlagSeatMo trackItem) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "53")) {
            surgeon.surgeon$dispatch("53", new Object[]{this, trackItem});
        } else {
            removeSelectSeat(trackItem, true);
        }
    }

    /**
     * Restores the default thumbnail colours and runs initPaint, which pushes rectangleColor into
     * rimPaint.
     */
    public void resetPaint() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this});
            return;
        }
        this.saleColor = -1;
        this.soldColor = -769226;
        this.selectColor = -11751600;
        this.rectangleColor = -65536;
        initPaint();
    }

    /**
     * drawOneSeatThumbnail reads the three seat colours on every call. rectangleColor only reaches
     * rimPaint through initPaint, and already painted thumbnail seats keep their old colours until
     * repainted.
     */
    public void setThumbnailColor(int saleColor, int soldColor, int selectColor, int rectangleColor) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, saleColor, soldColor, selectColor, rectangleColor});
            return;
        }
        this.saleColor = saleColor;
        this.soldColor = soldColor;
        this.selectColor = selectColor;
        this.rectangleColor = rectangleColor;
    }

    /**
     * No duplicate check is made, so a listener added twice receives every callback twice.
     */
    public void addListener(SeatTableListener seatTableListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "74")) {
            surgeon.surgeon$dispatch("74", new Object[]{this, seatTableListener});
        } else {
            this.listeners.add(seatTableListener);
        }
    }

    /**
     * The interceptor sees every touch event, can veto seat taps through onInterceptTouchEvent,
     * and receives taps in the top band through onTouchHall.
     */
    public void setTouchInterceptor(TouchInterceptor touchInterceptor) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "47")) {
            surgeon.surgeon$dispatch("47", new Object[]{this, touchInterceptor});
        } else {
            this.touchInterceptor = touchInterceptor;
        }
    }

    /**
     * Consulted only when an available seat is tapped and the seat-count limit allows it.
     */
    public void setAddSeatInterceptor(AddSeatInterceptor addSeatInterceptor) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "48")) {
            surgeon.surgeon$dispatch("48", new Object[]{this, addSeatInterceptor});
        } else {
            this.addSeatInterceptor = addSeatInterceptor;
        }
    }

    /**
     * Removes every occurrence of four fixed substrings. A null or empty input returns an empty
     * string.
     */
    protected String strFilter(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "34")) {
            return (String) surgeon.surgeon$dispatch("34", new Object[]{this, str});
        }
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return str.replace("普通区", "").replace("上半区", "").replace("楼上", "").replace("楼下", "");
    }

    /**
     * Stores the new size and recomputes the zoom minimum. A real resize from a non-zero size,
     * made after a touch left a positive anchor, keeps content in view. Otherwise the map is reset
     * to its default transform. The thumbnail is refreshed after a real resize when a map exists.
     */
    @Override
    protected void onSizeChanged(int viewWidth, int viewHeight, int oldWidth, int oldHeight) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "60")) {
            surgeon.surgeon$dispatch("60", new Object[]{this, viewWidth, viewHeight, oldWidth, oldHeight});
            return;
        }
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        setSeatMapMinRatio();
        if (viewWidth != 0 && viewHeight != 0 && oldWidth != 0 && oldHeight != 0 && (viewWidth != oldWidth || viewHeight != oldHeight)) {
            if (this.lastX > 0.0f && this.lastY > 0.0f) {
                float[] values = new float[9];
                this.matrix.getValues(values);
                // Without exactly one selected seat, the map is slid down only when its top is
                // off-screen by more than the empty gap below its bottom. Example: top −300 and
                // bottom 1500 in a 1700 px view slide it down by 200.
                if (this.selectedSeats.size() != 1) {
                    RectF rectF = new RectF(0.0f, 0.0f, this.flagSeatMap.paddedWidth, this.flagSeatMap.paddedHeight);
                    this.matrix.mapRect(rectF);
                    float height = viewHeight;
                    if (height - rectF.bottom > 0.0f && rectF.top < 0.0f && Math.abs(rectF.top) > height - rectF.bottom) {
                        translateWithAnim(0.0f, height - rectF.bottom);
                    }
                } else {
                    // With exactly one selected seat, the running zoom is cancelled and that
                    // seat's screen rect is computed. The view zooms toward it when far from
                    // densityScale, or otherwise slides up just enough to show its bottom.
                    this.scaleAnimator.cancel();
                    FlagSeatMo selectedSeat = (FlagSeatMo) ListUtils4.getFromEnd(this.selectedSeats, 1);
                    float left = dp2px(selectedSeat.posX);
                    float top = dp2px(selectedSeat.posY);
                    float seatSize = dp2px(this.flagSeatMap.seatWidth);
                    RectF rectF2 = new RectF();
                    if (selectedSeat.isCoupleSeat()) {
                        rectF2.set(left, top, (seatSize * 2.0f) + left, top + seatSize);
                    } else {
                        rectF2.set(left, top, left + seatSize, top + seatSize);
                    }
                    this.matrix.mapRect(rectF2);
                    if (Math.abs(values[0] - this.densityScale) > 0.2f) {
                        scaleToTargetWithAnimation((seatSize / 2.0f) + rectF2.left, rectF2.bottom);
                    } else {
                        float height = viewHeight;
                        if (rectF2.bottom > height) {
                            translateWithAnim(0.0f, height - rectF2.bottom);
                        }
                    }
                }
            }
            if (this.flagSeatMap != null) {
                redrawThumbnail();
            }
        } else {
            // Also runs on the first layout, when the old size is 0, which is how the default
            // transform gets applied once the view has a size.
            setDefaultScaleRatioAndCenter();
        }
        super.onSizeChanged(viewWidth, viewHeight, oldWidth, oldHeight);
    }

    /**
     * Re-applies the default transform without the delayed zoom.
     */
    @Override
    protected void onConfigurationChanged(Configuration configuration) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "78")) {
            surgeon.surgeon$dispatch("78", new Object[]{this, configuration});
            return;
        }
        super.onConfigurationChanged(configuration);
        initSeats(false);
    }

    /**
     * Cancels the pending thumbnail hide and tells the listener with a null bitmap. The scale and
     * translate animators are cancelled, and the thumbnail and hall bitmaps are recycled.
     * drawCinemaHall skips a recycled hall bitmap, while redrawThumbnail and showThumbnail rebuild
     * recycled thumbnails on their next use.
     */
    @Override
    protected void onDetachedFromWindow() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "66")) {
            surgeon.surgeon$dispatch("66", new Object[]{this});
            return;
        }
        super.onDetachedFromWindow();
        this.handler.removeCallbacksAndMessages(null);
        if (this.thumbnailsChangelistener != null) {
            this.thumbnailsChangelistener.thumbnailsChange(null, true);
        }
        if (this.scaleAnimator != null) {
            this.scaleAnimator.cancel();
        }
        if (this.translantAnimator != null) {
            this.translantAnimator.cancel();
        }
        if (this.thumbnailsBitmap != null && !this.thumbnailsBitmap.isRecycled()) {
            this.thumbnailsBitmap.recycle();
        }
        if (this.originalThumbnailsBitmap != null && !this.originalThumbnailsBitmap.isRecycled()) {
            this.originalThumbnailsBitmap.recycle();
        }
        if (this.cinemaHall != null && !this.cinemaHall.isRecycled()) {
            this.cinemaHall.recycle();
        }
    }
}
